/*
 * Binds views from an inflated layout into a FileCollectFragment's fields and routes clicks on the
 * select-all and delete buttons to its onViewClicked method. The constructor looks up each
 * required view by id; ButterKnife's Utils throws if a view is missing or has another type, and
 * the message names the field for the error. The two clickable views are also kept here, so unbind
 * can detach their listeners after the fragment's fields are nulled. unbind may run only once per
 * binding, because it clears target and a second call throws.
 */
package com.evredex.zhirun.views.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evredex.zhirun.R;

public class FileCollectFragment_ViewBinding implements Unbinder {
    private FileCollectFragment target;

    /**
     * Raw clickable views kept apart from the fragment's typed fields, so the listeners can still
     * be removed after those fields are set to null.
     */
    private View btnAllselectView;
    private View btnDeleteView;

    @UiThread
    public FileCollectFragment_ViewBinding(final FileCollectFragment target, View source) {
        this.target = target;

        target.rvCommonGroup = Utils.findRequiredViewAsType(source, R.id.rv_common_group, "field 'rvCommonGroup'", RecyclerView.class);
        target.srCommon = Utils.findRequiredViewAsType(source, R.id.sr_common, "field 'srCommon'", SwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_allselect, "field 'btnAllselect' and method 'onViewClicked'");
        target.btnAllselect = Utils.castView(view, R.id.btn_allselect, "field 'btnAllselect'", ImageView.class);
        btnAllselectView = view;
        // The debouncing listener drops a click that arrives while an earlier click is still
        // pending, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", TextView.class);
        btnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.manageLy = Utils.findRequiredViewAsType(source, R.id.manage_ly, "field 'manageLy'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FileCollectFragment target = this.target;
        // A null target means unbind already ran, so a repeat call fails instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCommonGroup = null;
        target.srCommon = null;
        target.btnAllselect = null;
        target.btnDelete = null;
        target.manageLy = null;

        // Listeners are removed so the views no longer hold the anonymous classes, which capture
        // the fragment.
        btnAllselectView.setOnClickListener(null);
        btnAllselectView = null;
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
    }
}
