/*
 * Wraps one SharedPreferences file named "token" behind a process-wide singleton. createInstance
 * must run once with a Context before getInstance or any instance method, because until then the
 * static preferences field is null and every read or write throws NullPointerException. Each save
 * writes through commit, which blocks until the value is written, and each getter returns "", 0,
 * 0f or false for a key that is absent. A separate pair of methods stores any Serializable object
 * as a Base64 string in a file the caller names.
 */
package com.velmera.bodyhealth.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SPManager {

    /**
     * The instance, the preferences and the context are static, so every caller shares them after
     * createInstance.
     */
    private static SPManager manager;        // *供单例模式调用的SPManager实例
    private static SharedPreferences preferences;
    private static Context mContext;
    private String token;
    private SPManager() {
    }

    /**
     * A second call replaces the instance and preferences, but stored values survive because the
     * same file name is reopened.
     */
    public static void createInstance(Context context) {
        mContext = context;
        manager = new SPManager();
        //创建存储对象
        preferences = mContext.getSharedPreferences("token", Context.MODE_PRIVATE);
    }

    public static SPManager getInstance() {
        return manager;
    }


    /**
     * Each key gets its own edit and commit, so the three values are written one after another
     * rather than as one step.
     */
    public void saveToken(String token, String pwd, String phone) {
        preferences.edit().putString("token", token).commit();
        preferences.edit().putString("pwd", pwd).commit();
        preferences.edit().putString("user_phone", phone).commit();
    }

    /**
     * Returns the stored string for any key, or "" when absent; it does the same lookup as
     * getString and getUploadLogDate.
     */
    public String getUser(String key) {
        String toke = preferences.getString(key, "");
        return toke;
    }

    /**
     * The three log savers use the fixed keys "sms_date", "address_book_date" and "call_date",
     * which callers read back by passing the same key to getUploadLogDate.
     */
    public void saveSmsUpLoadLog(String date) {
        preferences.edit().putString("sms_date", date).commit();
    }

    public void saveAddressUpLoadLog(String date) {
        preferences.edit().putString("address_book_date", date).commit();
    }

    public void saveCallUpLoadLog(String date) {
        preferences.edit().putString("call_date", date).commit();
    }

    public String getUploadLogDate(String key) {
        String toke = preferences.getString(key, "");
        return toke;
    }

    /***************************************** 保存基本类型 *****************************************/
    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public String getString(String key) {
        String value = preferences.getString(key, "");
        return value;
    }

    public void saveInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public int getInt(String key) {
        int value = preferences.getInt(key, 0);
        return value;
    }

    public void saveFloat(String key, float value) {
        preferences.edit().putFloat(key, value).commit();
    }

    /**
     * The primitive result is autoboxed, so this never returns null; an absent key gives 0.0.
     */
    public Float getFloat(String key) {
        float value = preferences.getFloat(key, 0);
        return value;
    }

    public void saveBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key) {
        boolean value = preferences.getBoolean(key, false);
        return value;
    }


    /***************************************** 保存Object *****************************************/

    /**
     * 保存Object对象
     */
    public void saveUser(Context mContext, final String FILENAME, String strkey,
                         Object object) throws Exception {
        // Uses its own preferences file named by FILENAME, not the shared "token" file. An object
        // that is not Serializable makes writeObject throw NotSerializableException, an
        // IOException, which is printed and leaves nothing saved.
        SharedPreferences.Editor sp = mContext.getSharedPreferences(FILENAME,
                Context.MODE_PRIVATE).edit();
        //创建字节输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            //创建对象输出流，并封装字节流
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            //将对象写入字节流
            oos.writeObject(object);
            //将字节流编码成base64的字符串
            String base64Bean = new String(android.util.Base64.encode(
                    baos.toByteArray(), android.util.Base64.DEFAULT));
            sp.putString(strkey, base64Bean);
            sp.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取Object对象
     */
    public Object getUser(Context mContext, final String FILENAME, String strkey) {
        SharedPreferences sp = mContext.getSharedPreferences(FILENAME,
                Context.MODE_PRIVATE);
        // An absent key yields "", which decodes to no bytes, so the ObjectInputStream constructor
        // fails reading its header and the method returns null.
        String userBase64 = sp.getString(strkey, "");

        //读取字节
        byte[] base64 = Base64.decode(userBase64.getBytes(), Base64.DEFAULT);

        //封装到字节流
        ByteArrayInputStream bais = new ByteArrayInputStream(base64);
        try {
            //再次封装
            ObjectInputStream bis = new ObjectInputStream(bais);
            //读取对象
            return bis.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // 读取失败时返回 null
        }
        // null covers an absent key, unreadable data and a class that can no longer be loaded
        // alike.
        return null;
    }

    public String getToken() {
        String toke = preferences.getString("token", "");
        return toke;
    }

    /**
     * Writes "" instead of removing the key, so getToken afterwards returns the same "" as before
     * any login; the pwd and user_phone entries are left as they were.
     */
    public void clearToken() {
        token = "";
        preferences.edit().putString("token", token).commit();
    }
}
