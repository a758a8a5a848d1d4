/*
 * Binds the Bluetooth LE service when the activity is created, registers a scan filter and a
 * scan-timeout callback on it, and turns scan records into onBroadCastData calls for subclasses.
 * Broadcast-module records must pass a sum check over bytes 10–19 against byte 9 and are decrypted
 * with the key given to startScanBle. Other records are passed on raw only when bytes 6–7 hold
 * product code 2. mBluetoothService stays null until onServiceSuccess, so scanning started before
 * then does nothing. onDestroy calls the subclass's unbindServices before unbinding the service
 * connection.
 */
package com.normevik.bluetoothlib;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import androidx.appcompat.app.AppCompatActivity;

import com.normevik.bluetoothlib.bean.BleValueBean;
import com.normevik.bluetoothlib.listener.OnCallbackBle;
import com.normevik.bluetoothlib.listener.OnScanFilterListener;
import com.normevik.bluetoothlib.server.ELinkBleServer;
import com.normevik.bluetoothlib.utils.BleLog;
import com.normevik.bluetoothlib.utils.BleStrUtils;
import com.pinwang.ailinkble.AiLinkPwdUtil;

public abstract class BaseBlueToothActivity extends AppCompatActivity {
    private static String TAG = BaseBlueToothActivity.class.getName();
    protected ELinkBleServer mBluetoothService;
    private Intent bindIntent;
    /**
     * Key used to decrypt broadcast-module payloads; it stays null until startScanBle sets it.
     */
    private int[] decryptKey = null;
    public static final int WEIGHT_BODY_FAT_SCALE_BROAD_CAST = 1;
    public static final int WEIGHT_BODY_FAT_SCALE_BROAD_CAST_LeONE = 2;
    /**
     * 注册服务
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            //Service 与 Ui绑定成功
            BleLog.i(TAG, "服务与界面建立连接成功");
            // The binder is cast to ELinkBleServer.BluetoothBinder, so binding to a service that
            // returns a different binder would throw here.
            mBluetoothService = ((ELinkBleServer.BluetoothBinder) service).getService();
            //设置扫描过滤监听
            mBluetoothService.setOnScanFilterListener(mOnScanFilterListener);
            //设置超时回调
            mBluetoothService.setOnCallback(mOnCallbackBle);
            //服务启动成功
            onServiceSuccess();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            //Service 与 ui 断开连接
            BleLog.e(TAG, "服务与界面连接断开");
            // The reference is cleared so that startScanBle and stopScanBle skip their calls until
            // the service reconnects.
            mBluetoothService = null;
            onServiceErr();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AILinkSDK.getInstance().init(this);
        init();
    }

    private void init() {
        bindService();
    }

    protected abstract void onScanTimeOut();//扫描超时

    public abstract void onServiceErr();//服务意外断开

    public abstract void onServiceSuccess();// 服务启动成功

    protected void onErrorString(String errorString) {

    }

    /**
     * 广播数据监听
     *
     * @param mac               设备mac地址
     * @param hexString         广播数据HexString
     * @param weightData        广播数据（广播模块为解密后的数据）
     * @param isBroadcastModule 是否为广播模块数据
     */
    public abstract void onBroadCastData(String mac, String hexString, byte[] weightData, boolean isBroadcastModule);

    private OnScanFilterListener mOnScanFilterListener = new OnScanFilterListener() {
        @Override
        public boolean onFilter(BleValueBean bean) {
            // Every record is accepted, so all scan results reach onScanRecord.
            return true;
        }

        @Override
        public void onScanRecord(BleValueBean bleValueBean) {
            if (bleValueBean.isBroadcastModule()) {
                int cid = bleValueBean.getCid();
                int vid = bleValueBean.getVid();
                int pid = bleValueBean.getPid();
                byte[] manufacturerData = bleValueBean.getManufacturerData();
                // Requiring at least 20 bytes keeps byte 9 and the copied range, bytes 10–19,
                // inside the array.
                if (manufacturerData != null && manufacturerData.length >= 20) {
                    byte crc = manufacturerData[9];
                    byte[] bs = new byte[10];
                    System.arraycopy(manufacturerData, 10, bs, 0, bs.length);
                    // The checksum is the byte-wrapped sum of the ten payload bytes and must equal
                    // byte 9; on a mismatch the error is reported and nothing is forwarded.
                    byte sum = cmdSum(bs);
                    if (sum == crc) {
                        // Only this cid/vid/pid combination is decrypted and forwarded; other
                        // broadcast-module records that pass the check are dropped without a
                        // callback.
                        if (cid == 1 && vid == 16 && pid == 2) {
                            if (decryptKey == null) {
                                onErrorString("没有传密钥");
                            }
                            byte[] decrypt = AiLinkPwdUtil.decryptKeyInt(decryptKey, bs, true);
                            onBroadCastData(bleValueBean.getMac(), BleStrUtils.byte2HexStr(bs), decrypt, true);
                        }
                    } else {
                        onErrorString("校验和错误");
                    }
                }
            } else {
                byte[] manufacturerData = bleValueBean.getManufacturerData();
                // The product code is big-endian in bytes 6–7, so bytes 0x00,0x02 give 2; any
                // other value is ignored.
                if (manufacturerData != null && manufacturerData.length >= 15) {

                    //如果是体脂秤广播包
                    int product = ((manufacturerData[6] & 0xFF) << 8) | (manufacturerData[7] & 0xFF);
                    boolean isFlag = false;
                    if (product == 2) {
                        //Product Code
                        isFlag = true;
                    }
                    if (isFlag) {
                        String scanRecord = BleStrUtils.byte2HexStr(manufacturerData);
                        onBroadCastData(bleValueBean.getMac(), scanRecord, manufacturerData, false);
                    }

                }
            }
        }
    };
    private OnCallbackBle mOnCallbackBle = new OnCallbackBle() {

        @Override
        public void onScanTimeOut() {
            BaseBlueToothActivity.this.onScanTimeOut();
        }
    };

    /**
     * 累加和校验
     *
     * @param bs
     * @return
     */
    private static byte cmdSum(byte[] bs) {
        // The sum is kept in a byte and wraps modulo 256, so 0x7F + 0x02 gives 0x81, which is
        // -127.
        byte i = 0;
        for (byte b : bs) {
            i += b;
        }
        return i;
    }

    /**
     * 扫描设备
     *
     * @param scanPeriod 扫描时长
     * @param decryptKey 绑定秤用到的解码
     */
    public void startScanBle(long scanPeriod, int[] decryptKey) {
        // The key is stored even when the service is not yet bound, so it is in place for later
        // records, but in that case no scan starts.
        this.decryptKey = decryptKey;
        if (mBluetoothService != null) {
            mBluetoothService.scanLeDevice(scanPeriod);
        }

    }

    /**
     * 停止扫描设备
     */
    protected void stopScanBle() {
        if (mBluetoothService != null) {
            mBluetoothService.stopScan();
        }
    }

    /**
     * 绑定ELINK服务
     */
    private void bindService() {
        BleLog.i(TAG, "绑定服务");
        // The null check on bindIntent stops a second bind while one is active; unbindService
        // resets it afterwards.
        if (bindIntent == null) {
            bindIntent = new Intent(this, ELinkBleServer.class);
            if (mServiceConnection != null) {
                bindService(bindIntent, mServiceConnection, Service.BIND_AUTO_CREATE);
            }
        }
    }

    /**
     * 解绑ELINK服务
     */
    private void unbindService() {
        // Subclass cleanup runs before the service connection is released.
        unbindServices();

        if (mServiceConnection != null) {
            unbindService(mServiceConnection);
        }
        // Clearing the intent lets bindService bind again later.
        bindIntent = null;
    }

    public abstract void unbindServices();//解绑服务逻辑

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BleLog.i(TAG, "onDestroy");
        unbindService();
    }

}
