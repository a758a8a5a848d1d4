package com.velmera.bodyhealth.customview.recording;

public class AudioBuff {

        public int audioFormat = -1;
        public byte[] buff;
        public boolean isReadyToFill = true;

        /**
         * buff is sized to bufferSize bytes, and each new buffer starts ready to fill.
         */
        public AudioBuff(int audioFormat, int bufferSize) {
            this.audioFormat = audioFormat;
            this.buff = new byte[bufferSize];
        }
    }
