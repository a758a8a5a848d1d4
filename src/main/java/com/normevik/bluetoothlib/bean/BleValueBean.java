/*
 * Extracts the manufacturer data from the scan record's raw bytes when the bean is built, then
 * reads big-endian 16-bit fields from it on request.
 */
package com.normevik.bluetoothlib.bean;

import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

/**
 * One scanned advertisement. manufacturerData is the payload of the manufacturer specific AD
 * structure (type 0xFF) as advertised, company id bytes included. A payload of 20 bytes or more
 * comes from a broadcast module: bytes 0-1, 2-3 and 4-5 are its cid, vid and pid (big-endian),
 * byte 9 the checksum of the encrypted bytes 10-19. Shorter payloads are plain scale packets.
 */
public class BleValueBean {

    private String mac;
    private byte[] manufacturerData;

    public BleValueBean(ScanResult result) {
        mac = result.getDevice().getAddress();
        ScanRecord record = result.getScanRecord();
        manufacturerData = record == null ? null : findManufacturerData(record.getBytes());
    }

    private static byte[] findManufacturerData(byte[] scanRecord) {
        int i = 0;
        while (scanRecord != null && i < scanRecord.length) {
            int length = scanRecord[i] & 0xFF;
            // Each AD structure is a length byte, a type byte and length - 1 data bytes; a zero
            // length ends the record, and a structure running past the end is dropped.
            if (length == 0 || i + length >= scanRecord.length) {
                break;
            }
            if ((scanRecord[i + 1] & 0xFF) == 0xFF) {
                byte[] data = new byte[length - 1];
                System.arraycopy(scanRecord, i + 2, data, 0, data.length);
                return data;
            }
            // Skips the length byte plus length bytes, e.g. at i = 0 with length 2 the next
            // structure starts at 3.
            i += length + 1;
        }
        return null;
    }

    public boolean isBroadcastModule() {
        return manufacturerData != null && manufacturerData.length >= 20;
    }

    public int getCid() {
        return word(0);
    }

    public int getVid() {
        return word(2);
    }

    public int getPid() {
        return word(4);
    }

    private int word(int index) {
        // Returns -1 when the payload is absent or too short, e.g. getPid on a 5-byte payload.
        if (manufacturerData == null || manufacturerData.length < index + 2) {
            return -1;
        }
        // Example: bytes 0x12, 0x34 give 0x1234 = 4660.
        return ((manufacturerData[index] & 0xFF) << 8) | (manufacturerData[index + 1] & 0xFF);
    }

    public String getMac() {
        return mac;
    }

    public byte[] getManufacturerData() {
        return manufacturerData;
    }
}
