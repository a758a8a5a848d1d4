package com.normevik.bluetoothlib.listener;

/**
 * State callbacks of ELinkBleServer.
 */
public interface OnCallbackBle {

    /**
     * 扫描超时
     */
    void onScanTimeOut();
}
