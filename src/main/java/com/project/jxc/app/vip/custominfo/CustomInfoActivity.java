/*
 * Customisation info screen with a light white status bar and a titled header. Its modify text
 * opens PlansActivity and finishes this screen. PlansActivity does the reverse when it completes,
 * so the two screens replace each other instead of stacking up.
 */
package com.project.jxc.app.vip.custominfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.app.vip.custom.plans.PlansActivity;
import com.project.jxc.databinding.ActivityCustomInfoBinding;

import me.spark.mvvm.base.BaseActivity;

public class CustomInfoActivity extends BaseActivity<ActivityCustomInfoBinding, CustomInfoViewModel> {

    @Override
    public void initView() {
        super.initView();
        StatueBarUtils.setStatusBarLightMode(this, true);
        // The fake status bar view gets a top margin equal to the status bar height, so the title
        // is not drawn underneath the bar.
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.customInfoTitle.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(this, true);
        StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));

        TitleBean titleBean = new TitleBean();
        titleBean.setTitleName(getString(R.string.custom_info));
        binding.customInfoTitle.setTitleBean(titleBean);
        setTitleListener(binding.customInfoTitle.titleRootLeft);

        binding.modificationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing right after starting the plans screen keeps only one of the two
                // screens alive, so pressing back from PlansActivity leaves instead of coming
                // here.
                startActivity(new Intent(CustomInfoActivity.this, PlansActivity.class));
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_custom_info;
    }

    @Override
    public int initVariableId() {
        return BR.customInfoViewModel;
    }
}
