package com.velmera.bodyhealth.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 申请权限工具类
 */
public class PermissionUtil {
    private RequestPermissionCallBack mRequestPermissionCallBack;
    private static PermissionUtil instance;
    /**
     * Lazily creates one shared instance, and every caller then goes through the same callback
     * field.
     */
    public static PermissionUtil getAppManager() {
        if (instance == null) {
            instance = new PermissionUtil();
        }
        return instance;
    }
    /**
     * Results for any request sent from here come back to the activity with this code, so its
     * result handler has to match on 1024.
     */
    private final int mRequestCode = 1024; // 权限请求码
    /**
     * 请求权限回调接口
     */
    public interface RequestPermissionCallBack {
        void granted(); // 成功获取权限
        void denied(); // 权限被拒绝
    }

    /**
     * context must be an Activity, because it is cast for the rationale check and the request.
     * Only the first permission that is not granted is inspected. The whole array is then
     * requested and no callback fires here. An empty array reports granted().
     */
    public void requestPermissions(final Context context, // 用于检查权限
                                   final String[] permissions, // 请求的权限数组
                                   String show, // 提示文案 可为示例文案 也可作废
                                   RequestPermissionCallBack callBack) { // 请求权限回调结果
        // Stores the callback before the checks, because granted() or denied() may be invoked
        // synchronously below.
        mRequestPermissionCallBack = callBack; // 初始化接口实例
        boolean isAllGranted = true; // 判断是否已经获得权限的标志
        boolean isRequested = false; // 是否已重新发起权限请求，此时不回调结果

        // 遍历每个申请的权限，遇到第一个未授予的权限即停止
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) { // 权限没有被授予
                isAllGranted = false;
                    Activity activity = (Activity) context;
                    if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                        Log.d("sssssssssssss","没有勾选不再提醒时");
                        ActivityCompat.requestPermissions((Activity) context, permissions, mRequestCode);
                        isRequested = true;
                    } else {
                        Log.d("sssssssssssss", " 勾选了 不再提醒");
                        ActivityCompat.requestPermissions(activity, permissions, mRequestCode);
                        isRequested = true;
                    }
                break;
            }
        }

        if (isAllGranted) { // 获取通过
            mRequestPermissionCallBack.granted();
        }
        if (!isAllGranted && !isRequested){
            mRequestPermissionCallBack.denied();
        }

    }

    /**
     * Like the overload above, but it requests the whole array as soon as one permission is
     * missing, whatever the rationale state. denied() is then called in the same pass.
     */
    public void requestPermissions(final Context context, // 用于检查权限
                                   final String[] permissions, // 请求的权限数组
                                   RequestPermissionCallBack callBack) { // 请求权限回调结果
        mRequestPermissionCallBack = callBack; // 初始化接口实例
        boolean isAllGranted = true; // 判断是否已经获得权限的标志
        // 遍历每个申请的权限，遇到第一个未授予的权限即发起请求
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) { // 权限没有被授予
                isAllGranted = false;
                ActivityCompat.requestPermissions((Activity) context, permissions, mRequestCode);
                break;
            }
        }

        if (isAllGranted) { // 获取通过
            mRequestPermissionCallBack.granted();
        }
        if (!isAllGranted){
            mRequestPermissionCallBack.denied();
        }

    }
}
