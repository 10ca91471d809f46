/*
 * Declares the dialog and toast calls an Activity or Fragment offers to shared code: show and
 * dismiss a progress dialog, show an alert with positive and negative buttons, and show a toast.
 * The two alert overloads differ only by the trailing Boolean isForce.
 */
package com.evredex.zhirun.framework.util;

import android.content.DialogInterface;

/**
 * ProgressDialog和AlertDialog在Activity或Fragment中的通用接口
 */
public interface ActivityResponsable {
    public void showProgressDialog(String message);

    public void showProgressDialog(String message, boolean cancelable, DialogInterface.OnCancelListener cancelListener);

    public void alert(String title, String content, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText, DialogInterface.OnClickListener negativeListener, Boolean isForce);
    public void alert(String title, String content, String positiveText, DialogInterface.OnClickListener positiveListener, String negativeText, DialogInterface.OnClickListener negativeListener);

    public void toast(String text);

    public void dismissProgressDialog();
}
