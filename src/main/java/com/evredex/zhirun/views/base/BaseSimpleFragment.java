/*
 * Base for fragments. onAttach keeps the host as a BaseActivity together with a disk cache.
 * onCreateView inflates the layout given by getLayoutId, and onViewCreated then runs the setup
 * hooks in order. Loading dialogs are delegated to the host.
 */
package com.evredex.zhirun.views.base;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evredex.zhirun.utils.ACache;

/**
 * Fragment基类：只负责加载布局，子类在super.onCreateView之后绑定控件，
 * 绑定完成后(onViewCreated)再依次调用initView、initData、setListener
 */
public abstract class BaseSimpleFragment extends Fragment {
    protected BaseActivity mActivity;
    protected ACache mCache;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        mActivity = (BaseActivity) context;
        mCache = ACache.get(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
        initData();
        setListener();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void setListener();

    protected void showLoading(String msg) {
        mActivity.showLoading(msg);
    }

    protected void dismissLoading() {
        mActivity.dismissLoading();
    }
}
