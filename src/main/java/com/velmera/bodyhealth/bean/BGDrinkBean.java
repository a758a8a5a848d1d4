/*
 * Nests the day's volumes in DrinkInfo. Nothing here sets its fields, so they come only from
 * deserialization.
 */
package com.velmera.bodyhealth.bean;

import java.io.Serializable;

/**
 * Response wrapper for one day's drinking, in ml; data is null for a day with no record.
 */
public class BGDrinkBean extends BaseBean implements Serializable {
    private DrinkInfo data;

    public DrinkInfo getData() {
        return data;
    }

    /**
     * Three whole-number volumes; any the reply omits stay 0.
     */
    public class DrinkInfo implements Serializable {
        private int currentVolume;
        private int targetVolume;
        private int volume;

        public int getCurrentVolume() {
            return currentVolume;
        }

        public int getTargetVolume() {
            return targetVolume;
        }

        public int getVolume() {
            return volume;
        }
    }
}
