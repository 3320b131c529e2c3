/*
 * Plan customisation screen that sets up a light white status bar and a titled header, asks the
 * view model for the user's target in initData, and then waits for its complete event. When that
 * event fires, whatever its Boolean value, the screen opens CustomInfoActivity and finishes
 * itself. Pressing back from the info screen therefore does not return here.
 */
package com.project.jxc.app.vip.custom.plans;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.app.vip.custominfo.CustomInfoActivity;
import com.project.jxc.databinding.ActivityPlansBinding;

import me.spark.mvvm.base.BaseActivity;

public class PlansActivity extends BaseActivity<ActivityPlansBinding, PlansViewModel> {

    @Override
    public void initView() {
        super.initView();
        StatueBarUtils.setStatusBarLightMode(this, true);
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.plansTitle.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(this, true);
        StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));

        TitleBean titleBean = new TitleBean();
        titleBean.setTitleName(getString(R.string.plans_customize));
        binding.plansTitle.setTitleBean(titleBean);
        setTitleListener(binding.plansTitle.titleRootLeft);

    }

    @Override
    public void initData() {
        super.initData();
        // The request starts after the view is built, and its outcome reaches this screen only
        // through uc.complete, which is observed in initViewObservable.
        viewModel.getUserTargetRequest(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.complete.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The Boolean is never inspected, so a false value navigates exactly like true.
                startActivity(new Intent(PlansActivity.this, CustomInfoActivity.class));
                finish();
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_plans;
    }

    @Override
    public int initVariableId() {
        return BR.plansViewModel;
    }
}
