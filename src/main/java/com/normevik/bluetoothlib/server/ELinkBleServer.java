/*
 * Clients bind to get the service, set the filter listener and callback, then call scanLeDevice;
 * each result is wrapped in a BleValueBean and passed through the filter listener. A timed scan
 * posts a timeout that stops scanning and then calls onScanTimeOut. stopScan, unbinding and every
 * new scan cancel any pending timeout and the running scan.
 */
package com.normevik.bluetoothlib.server;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.normevik.bluetoothlib.bean.BleValueBean;
import com.normevik.bluetoothlib.listener.OnCallbackBle;
import com.normevik.bluetoothlib.listener.OnScanFilterListener;
import com.normevik.bluetoothlib.utils.BleLog;

/**
 * Bound service that scans for BLE advertisements and reports each one through the scan filter
 * listener; a scan with a period above 0 stops after it and reports the timeout.
 */
@SuppressLint("MissingPermission")
public class ELinkBleServer extends Service {
    private static final String TAG = ELinkBleServer.class.getName();
    private final IBinder mBinder = new BluetoothBinder();
    /**
     * Main-looper handler, so the timeout and its onScanTimeOut callback run on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnScanFilterListener mOnScanFilterListener;
    private OnCallbackBle mOnCallbackBle;
    private BluetoothLeScanner mScanner;

    public class BluetoothBinder extends Binder {
        public ELinkBleServer getService() {
            return ELinkBleServer.this;
        }
    }

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BleValueBean bean = new BleValueBean(result);
            // Without a listener, results are dropped; a bean is still built for every result,
            // even one that is filtered out.
            if (mOnScanFilterListener != null && mOnScanFilterListener.onFilter(bean)) {
                mOnScanFilterListener.onScanRecord(bean);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            BleLog.e(TAG, "扫描失败:" + errorCode);
        }
    };

    private final Runnable mScanTimeOut = new Runnable() {
        @Override
        public void run() {
            stopScan();
            if (mOnCallbackBle != null) {
                mOnCallbackBle.onScanTimeOut();
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Stops the scan and its pending timeout when the last client unbinds.
        stopScan();
        return super.onUnbind(intent);
    }

    public void setOnScanFilterListener(OnScanFilterListener listener) {
        mOnScanFilterListener = listener;
    }

    public void setOnCallback(OnCallbackBle callback) {
        mOnCallbackBle = callback;
    }

    /**
     * 扫描设备
     *
     * @param scanPeriod 扫描时长（毫秒），0为一直扫描直到stopScan
     */
    public void scanLeDevice(long scanPeriod) {
        BluetoothManager manager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            BleLog.e(TAG, "蓝牙未开启");
            return;
        }
        // Stopping first cancels an earlier timeout, so an old timer cannot cut short a new scan
        // with period 0.
        stopScan();
        mScanner = adapter.getBluetoothLeScanner();
        mScanner.startScan(mScanCallback);
        if (scanPeriod > 0) {
            // Example: scanPeriod 10000 stops the scan 10 s later and reports the timeout; 0 or a
            // negative value scans until stopScan.
            mHandler.postDelayed(mScanTimeOut, scanPeriod);
        }
    }

    public void stopScan() {
        mHandler.removeCallbacks(mScanTimeOut);
        if (mScanner != null) {
            mScanner.stopScan(mScanCallback);
            // Clearing the scanner makes a repeated stopScan do nothing beyond removing callbacks.
            mScanner = null;
        }
    }
}
