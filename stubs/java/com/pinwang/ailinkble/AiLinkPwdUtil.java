// Stand-in for AILink's AiLinkPwdUtil: XOR-decrypts a scale's broadcast payload with the bound key.
package com.pinwang.ailinkble;

public class AiLinkPwdUtil {

    /** Byte i is XORed with key[i % key.length]; without a key, or with decrypt false, the payload comes back as it is. */
    public static byte[] decryptKeyInt(int[] key, byte[] data, boolean decrypt) {
        byte[] out = data.clone();
        if (!decrypt || key == null || key.length == 0) return out;
        for (int i = 0; i < out.length; i++) out[i] = (byte) (out[i] ^ key[i % key.length]);
        return out;
    }
}
