/*
 * Base for the app's screens. onCreate sets the layout, binds views with ButterKnife, records the
 * screen in ActivityManager and then calls initData, and onDestroy removes it again.
 * getPermissions, onRequestPermissionsResult and doSomeThings share a request code: the code
 * passed in comes back to doSomeThings once every permission is granted, whether right away or
 * after the system dialog.
 */
package com.dalvonix.facaiwuliu.Base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

import com.dalvonix.facaiwuliu.Utils.ToastUtils;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the views in
        // the content view.
        setContentView(bindLayout());
        ButterKnife.bind(this);
        mContext = this;
        ActivityManager.getInstance().addActivity(this);
        // initData runs last, so subclasses can rely on bound views and mContext inside it.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
    }

    public abstract int bindLayout();

    public abstract void initData();

    /**
     * Asks for the permissions not granted yet; doSomeThings(requestCode) runs once all are granted.
     */
    public void getPermissions(int requestCode, List<String> permissions) {
        // Only permissions not yet granted are requested. For example, if camera is granted and
        // storage is not, the dialog asks for storage alone.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            // When nothing is missing, the action runs at once and synchronously, with no dialog
            // and no call to onRequestPermissionsResult.
            doSomeThings(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denied permission shows the settings message and returns, so doSomeThings does
        // not run.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                showPermissionsDialog();
                return;
            }
        }
        doSomeThings(requestCode);
    }

    /**
     * Does nothing by default. Subclasses override it and branch on the code they passed to
     * getPermissions.
     */
    public void doSomeThings(int code) {
    }

    public void showPermissionsDialog() {
        ToastUtils.showShortToast(mContext, "请在设置中开启所需权限");
    }
}
