/*
 * Parses weighing-scale broadcast payloads in one of two byte layouts and passes the decoded
 * fields to an OnBroadcastDataParsing listener. A payload that repeats the previous one, judged by
 * its number (and by its status in the versioned layout), is dropped, so each reading is delivered
 * once. The remembered values are shared by both layouts and kept only by this instance.
 */
package com.normevik.bluetoothlib;

import android.util.Log;

import com.normevik.bluetoothlib.utils.BleStrUtils;

/*
 * 广播秤数据解析
 * 根据秤的编号 + 状态判断是否为同一笔数据，同一笔数据不重复回调。
 */
public class BroadcastDataParsing {

    /**
     * -1 never matches a decoded value, which lies between 0 and 255, so the first payload is
     * never treated as a repeat.
     */
    private int mOldNumberId = -1;//广播数据编号
    private int mOldStatus = -1;  //状态
    private OnBroadcastDataParsing onBroadcastDataParsing;

    public BroadcastDataParsing(OnBroadcastDataParsing onBroadcastDataParsing) {
        this.onBroadcastDataParsing = onBroadcastDataParsing;
    }


    /**
     * isVersions selects the 10-byte layout; otherwise the 15-byte layout is used. Arrays that are
     * too short are ignored without a callback.
     */
    public void dataParsing(byte[] bytes, boolean isVersions) {
        if (bytes == null) {
            return;
        }
        if (isVersions) {
            if (bytes.length >= 10) {
                //编号
                int num = bytes[0] & 0xFF;
                //测量状态
                int status = bytes[1] & 0xFF;
                //编号和状态都相同则为同一笔数据，不再处理
                if (!(mOldNumberId == num && mOldStatus == status)) {
                    // A payload is a repeat only when both number and status match; for example,
                    // 5/1 followed by 5/2 delivers both, but a second 5/2 is dropped.
                    mOldNumberId = num;
                    mOldStatus = status;
                } else {
                    return;
                }
                //订阅顺序预留
                int codeOrder = BleStrUtils.getBits(bytes[2], 6, 1);
                //预留设置1
                int codeReserved = BleStrUtils.getBits(bytes[2], 3, 3);
                //服务端预留码
                int codeServer = BleStrUtils.getBits(bytes[2], 1, 2);
                //预留设置2
                int codeReserved2 = BleStrUtils.getBits(bytes[2], 0, 1);
                //重量单位
                int weightUnit = BleStrUtils.getBits(bytes[3], 7, 1);
                //重量
                int weight = ((bytes[3] & 0x7F) << 8) | (bytes[4] & 0xFF);
                //阻抗值
                int impedance = ((bytes[5] & 0xFF) << 8) + (bytes[6] & 0xFF);
                //心率
                int heartRate = bytes[7] & 0xFF;
                //第8字节最高位标记
                int isMax = BleStrUtils.getBits(bytes[8], 7, 1);
                //第8、9字节低15位的值，标记位为1且值为4095时视为无效
                int impedance2 = ((bytes[8] & 0x7f) << 8) + (bytes[9] & 0xFF);
                // The top bit of byte 8 is the flag and the low 15 bits of bytes 8–9 form the
                // value; bytes 0x8F,0xFF give flag 1 and 4095, so both are reported as -1.
                if (isMax == 1 && impedance2 == 4095) {
                    isMax = -1;
                    impedance2 = -1;
                }
                if (onBroadcastDataParsing != null) {
                    onBroadcastDataParsing.getWeightData(status, codeOrder, codeReserved, codeServer, codeReserved2, weightUnit, weight, impedance, heartRate, isMax, impedance2);
                }
            }
        } else {
            if (bytes.length >= 15) {
                //编号
                int num = bytes[1] & 0xFF;
                //编号不为0时，编号相同则为同一笔数据，不再处理
                if (num != 0) {
                    // A number of 0 skips the repeat check, so such payloads are always delivered
                    // and leave the stored number unchanged.
                    if (mOldNumberId != num) {
                        mOldNumberId = num;
                    } else {
                        return;
                    }
                }
                //体重
                int weight = ((bytes[2] & 0xFF) << 8) | (bytes[3] & 0xFF);
                //体重小数位
                int decimal = 0;
                // Bits 1–2 of byte 8 choose the decimal places: pattern 01 gives 0, pattern 10
                // gives 2, and anything else gives 1. For example, byte 8 = 0x0B gives 0 here, 1
                // from the stability bits, and lock 0xFF.
                if ((bytes[8] & 0x06) == 0x2) {
                    decimal = 0;
                } else if ((bytes[8] & 0x06) == 0x4) {
                    decimal = 2;
                } else {
                    decimal = 1;
                }
                //单位
                int unit = 0;
                //稳定性
                int stability = (bytes[8] & 0x18) >> 3;
                // Stability 0 leaves unit at 0; values 1, 2 and 3 map to units 1, 6 and 4.
                if (stability != 0) {
                    if (stability == 1) {
                        unit = 1;
                    } else if (stability == 2) {
                        unit = 6;
                    } else if (stability == 3) {
                        unit = 4;
                        // For stability 3 the weight is recomputed as the high byte times 140 plus
                        // the low byte, so 0x01,0x05 gives 145, with one decimal place.
                        weight = ((bytes[2] & 0xFF) * 140) + (bytes[3] & 0xFF);
                        decimal = 1;
                    }
                }
                //心率
                int heartRate = ((bytes[4] & 0xFF) << 8) + (bytes[5] & 0xFF);
                //锁定数据标记位
                int isLock = 0;
                //第0位
                if ((bytes[8] & 0x01) == 1) {
                    // Bit 0 of byte 8 sets isLock to 0xFF, which is passed in two argument
                    // positions below.
                    isLock = 0xFF;
                }
                Log.e("WeightLog", "体重:" + weight + " 小数位:" + decimal);
                if (onBroadcastDataParsing != null) {
                    // Heart rate is divided by ten using integer division, so bytes 0x02,0x5D
                    // (605) give 60.
                    onBroadcastDataParsing.getWeightData(isLock, 0, unit, decimal, isLock, 0, weight, heartRate / 10, 1, 0, 0);
                }
            }
        }

    }

    public interface OnBroadcastDataParsing {
        /**
         * 获取重量数据
         */
        void getWeightData(int weight1, int weightType, int decimal, int unit, int heartRate, int zeroPoint, int zeroPointType, int reserved, int impedanceFlag, int impedance, int num);
    }
}
