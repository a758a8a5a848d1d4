/*
 * Keeps the running Application in a static field and, once per process start, sets up the
 * preferences manager and the utility library; the database manager is fetched on demand from its
 * companion singleton.
 */
package com.velmera.bodyhealth;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.valvirel.dblib.DBManager;
import com.velmera.bodyhealth.core.SPManager;

public class MyApplication extends Application {

    private static MyApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        // getApp() returns null until this line has run.
        app = this;
        SPManager.createInstance(this);
        Utils.init(this);
    }

    public static MyApplication getApp() {
        return app;
    }

    public DBManager getDbManager() {
        return DBManager.Companion.getInstance(this);
    }
}
