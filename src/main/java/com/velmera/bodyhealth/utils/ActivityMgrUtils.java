package com.velmera.bodyhealth.utils;

import android.app.Activity;
import android.content.Intent;

import com.velmera.bodyhealth.activity.LoginActivity;
import com.velmera.bodyhealth.core.SPManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities that are open (BaseActivity adds and removes them), so that leaving the app
 * or a lost login can close them all.
 */
public class ActivityMgrUtils {

    private static final ActivityMgrUtils instance = new ActivityMgrUtils();
    private final List<Activity> activities = new ArrayList<>();

    private ActivityMgrUtils() {
    }

    public static ActivityMgrUtils getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * The login has expired: the saved token is cleared, every open screen closes and the login
     * screen opens.
     */
    public void gotoLoginAc(Activity activity) {
        SPManager.getInstance().clearToken();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        finishAllActivity();
    }
}
