/*
 * Hosts a navigation graph as the single page of a ViewPager and routes hardware keys, back
 * presses and permission results to the fragments inside it. The menu key is sent to the app's own
 * receivers as a broadcast. So is a back press that the graph cannot pop. Granted permissions are
 * passed on to PermissionManager.
 */
package com.velmera.bodyhealth.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.lanrivo.lionel.z.util.PermissionManager;
import com.velmera.bodyhealth.R;
import com.velmera.bodyhealth.adapter.ViewPagerAdapter;
import com.velmera.bodyhealth.base.BaseActivity;
import com.velmera.bodyhealth.customview.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 生理监测: hosts HomeFragment and its settings screen through the mobile_navigation graph. HomeFragment
 * draws its own title bar, so the base one is hidden.
 */
public class SXActivity extends BaseActivity {

    private NavHostFragment navHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sxactivity);
    }

    @Override
    protected void initView() {
        findViewById(R.id.title_layout).setVisibility(View.GONE);
        navHost = NavHostFragment.create(R.xml.mobile_navigation);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(navHost);
        CustomViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
    }

    @Override
    protected void initData() {

    }

    /**
     * The menu key opens the settings screen through HomeFragment's "navToSettingFragment" receiver.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            // setPackage keeps the broadcast inside this app.
            sendBroadcast(new Intent("navToSettingFragment").setPackage(getPackageName()));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Permissions granted here reach HomeFragment, which asked for them through PermissionManager.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only granted permissions are reported; a denied one produces no call. Each index of
        // permissions pairs with the same index of grantResults.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                PermissionManager.INSTANCE.permissionNotify(permissions[i]);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // isAdded guards getNavController, which needs the fragment attached; a successful pop
        // goes back only one screen inside the graph.
        if (navHost.isAdded() && navHost.getNavController().popBackStack()) {
            return;
        }
        // Reached only when the graph has nothing left to pop, so listeners hear of the back press
        // before the activity finishes.
        sendBroadcast(new Intent("actionBackPressed").setPackage(getPackageName()));
        super.onBackPressed();
    }

    @Override
    public void onNoDoubleClick(View v) {

    }
}
