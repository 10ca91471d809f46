/*
 * A plain Dialog subclass that only passes the context on to Dialog.
 */
package com.evredex.zhirun.tools.view;

import android.app.Dialog;
import android.content.Context;

public class ComDialog extends Dialog {
    public ComDialog(Context context) {
        super(context);
    }
}
