/*
 * Base activity whose onCreate creates the presenter and then runs the setup steps in a fixed
 * order, so subclasses only fill in the steps.
 */
package com.norladex.brainteaser.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.brainteaser.core.presenter.BasePresenter;

public abstract class BaseActivity<P extends BasePresenter> extends FragmentActivity {

    public P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        // initViews runs before initLayout, so views from the layout can only be found from
        // initLayout onwards.
        initViews();
        initLayout();
        initData();
        initListener();
        initAdapter();
    }

    public abstract P createPresenter();

    public abstract void initViews();

    public abstract void initLayout();

    public abstract void initData();

    public void initListener() {
    }

    public void initAdapter() {
    }
}
