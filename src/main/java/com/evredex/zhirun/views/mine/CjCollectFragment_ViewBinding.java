/*
 * Connects CjCollectFragment's view fields to views found in its layout, sends clicks on the
 * all-select and delete buttons to onViewClicked, and undoes all of this in unbind. Each lookup is
 * required, so a missing id or a view of the wrong type fails during construction with the quoted
 * field description. The two clickable views are kept in their own fields so unbind can remove
 * their listeners.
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

public class CjCollectFragment_ViewBinding implements Unbinder {

    /**
     * Kept until unbind; once it is null, the bindings count as cleared.
     */
    private CjCollectFragment target;

    @UiThread
    public CjCollectFragment_ViewBinding(CjCollectFragment target, View source) {

        this.target = target;

        target.mRvCommonGroup = Utils.findRequiredViewAsType(source, R.id.rv_common_group, "field 'mRvCommonGroup'", RecyclerView.class);

        target.mSrCommon = Utils.findRequiredViewAsType(source,  R.id.sr_common, "field 'mSrCommon'", SwipeRefreshLayout.class);

        View view;

        view = Utils.findRequiredView(source,  R.id.btn_allselect,  "field 'btnAllselect' and method 'onViewClicked'");

        target.btnAllselect=Utils.castView(view, R.id.btn_allselect, "field 'btnAllselect'", ImageView.class);

        allSelectClickView = view;

        // The debouncing listener ignores repeated clicks that come in quick succession, so one
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override public void doClick(View p0) {

                target.onViewClicked(p0);

            }

        });

        view = Utils.findRequiredView(source,  R.id.btn_delete,  "field 'btnDelete' and method 'onViewClicked'");

        target.btnDelete=Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", TextView.class);

        deleteClickView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override public void doClick(View p0) {

                target.onViewClicked(p0);

            }

        });

        target.manageLy = Utils.findRequiredViewAsType(source,  R.id.manage_ly, "field 'manageLy'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {

        CjCollectFragment target = this.target;

        // unbind may run only once; a second call throws.
        if (target == null)

            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Setting the fields to null is what lets the fragment's null checks detect that its views
        // are gone.
        target.mRvCommonGroup = null;

        target.mSrCommon = null;

        target.btnAllselect = null;

        target.btnDelete = null;

        target.manageLy = null;

        // Removes the listeners so these views no longer call into the fragment.
        allSelectClickView.setOnClickListener(null);

        allSelectClickView = null;

        deleteClickView.setOnClickListener(null);

        deleteClickView = null;

    }

    private View allSelectClickView;

    private View deleteClickView;

}
