/*
 * Stateless static helpers for bytes.
 */
package com.normevik.bluetoothlib.utils;

public class BleStrUtils {

    /**
     * 字节数组转十六进制字符串，如{0x0A, (byte) 0xFF}为"0AFF"
     */
    public static String byte2HexStr(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // b & 0xFF makes negative bytes print as two digits, e.g. -1 as FF.
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * 取字节中从第start位（0为最低位）起的length位
     */
    public static int getBits(byte b, int start, int length) {
        // Example: 0xB4, start 2, length 3 gives 5; the byte is sign-extended, so bits past 7 read
        // as 1 for negative bytes.
        return (b >> start) & ((1 << length) - 1);
    }
}
