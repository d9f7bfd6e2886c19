/*
 * Main screen holding a ViewPager with two TiKuFragment pages: page 0 lists every question and
 * page 1 only the collected ones. It fills in the BaseActivity steps and uses no presenter.
 */
package com.norladex.brainteaser.activity;

import androidx.viewpager.widget.ViewPager;

import com.norladex.brainteaser.R;
import com.norladex.brainteaser.adapter.ViewpagerAdapter;
import com.norladex.brainteaser.base.BaseActivity;
import com.norladex.brainteaser.fragment.TiKuFragment;

import java.util.Arrays;

import app.brainteaser.core.presenter.BasePresenter;

public class MainActivity extends BaseActivity<BasePresenter> {

    public ViewPager viewPager;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_main);
        // Found here because initLayout is the step that sets the content view; initAdapter runs
        // later and relies on this field.
        viewPager = findViewById(R.id.view_pager);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initAdapter() {
        viewPager.setAdapter(new ViewpagerAdapter(getSupportFragmentManager(),
                Arrays.asList(TiKuFragment.newInstance(false), TiKuFragment.newInstance(true))));
    }
}
