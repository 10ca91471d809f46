/*
 * Base for the app's activities. onCreate registers the activity with ActivityManagerUtil and with
 * EventBus, and onDestroy undoes both and closes any loading dialog. In between it offers
 * navigation, toasts, one loading dialog and a dialog that explains a permission before requesting
 * it.
 */
package com.evredex.zhirun.views.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.evredex.zhirun.framework.util.ActivityManagerUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * 所有页面的基类：跳转、提示、加载框、权限说明，以及EventBus的注册
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Only the most recent dialog is tracked; dismissLoading clears it.
     */
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManagerUtil.getInstance().addActivity(this);
        try {
            // 子类有@Subscribe方法时才能注册，没有时EventBus抛出异常
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
        }
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog before the activity is destroyed avoids a leaked window.
        dismissLoading();
        // Registration may have failed in onCreate, so registration is checked before
        // unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        ActivityManagerUtil.getInstance().removeActivity(this);
        // super.onDestroy runs last, after the activity has left the manager.
        super.onDestroy();
    }

    public void jumpToOtherActivity(Intent intent, boolean finishSelf) {
        startActivity(intent);
        if (finishSelf) {
            finish();
        }
    }

    public void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showLoading(String msg) {
        // Skips when the activity is finishing or when a dialog is already showing, so repeated
        // calls keep the first message.
        if (isFinishing() || (loadingDialog != null && loadingDialog.isShowing())) {
            return;
        }
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The field is cleared even when nothing was showing, so the next showLoading builds a
        // fresh dialog.
        loadingDialog = null;
    }

    public void doBack() {
        finish();
    }

    /**
     * 说明为什么需要权限，同意后申请；用户授权后再点一次即可
     */
    public void showPowerDialog(String message, final String[] permissions) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses request code 0.
                        ActivityCompat.requestPermissions(BaseActivity.this, permissions, 0);
                    }
                })
                .show();
    }
}
