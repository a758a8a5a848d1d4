/*
 * onFilter sees every scan result; onScanRecord then gets that same bean only if onFilter returned
 * true.
 */
package com.normevik.bluetoothlib.listener;

import com.normevik.bluetoothlib.bean.BleValueBean;

/**
 * Scan results of ELinkBleServer: onFilter decides whether a record is passed on to onScanRecord.
 */
public interface OnScanFilterListener {

    boolean onFilter(BleValueBean bean);

    void onScanRecord(BleValueBean bean);
}
