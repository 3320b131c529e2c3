/*
 * Shows the level-test guide screen with a white status bar, a titled header whose left element
 * gets the base class's title listener, and a button that opens TestAnswerActivity.
 */
package com.project.jxc.app.home.answer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.ActivityTestGuideBinding;

import me.spark.mvvm.base.BaseActivity;

/*******
 * @abstract 开始测试引导页面
 */
public class TestGuideActivity extends BaseActivity<ActivityTestGuideBinding, TestGuideViewModel> {

    /**
     * Opens the guide without extras, unlike the result screen, which carries a from value.
     */
    public static void getInstance(Context context) {
        Intent intent = new Intent(context, TestGuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_test_guide;
    }

    @Override
    public int initVariableId() {
        return BR.testGuideViewModel;
    }

    @Override
    public void initView() {
        super.initView();

        // The same status bar setup as the result screen, applied before the title is bound.
        StatueBarUtils.setStatusBarLightMode(this, true);
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.testGuideTitle.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(this, true);
        StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));

        TitleBean titleBean = new TitleBean();
        titleBean.setTitleName("水平测试");

        binding.testGuideTitle.setTitleBean(titleBean);

        setTitleListener(binding.testGuideTitle.titleRootLeft);

        // The test button starts TestAnswerActivity without calling finish, so this guide stays in
        // the back stack.
        binding.testBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TestAnswerActivity.getInstance(TestGuideActivity.this);
            }
        });
    }
}
