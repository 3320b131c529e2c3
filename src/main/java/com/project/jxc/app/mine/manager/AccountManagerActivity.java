/*
 * Account settings screen with two actions under a title bar. Password reset opens the
 * registration screen and passes this screen's name as a tag. Logging out first asks for
 * confirmation in a popup. On confirm it deletes the stored user, sends a "loginStatus" change
 * with the value "exit" through EventBusUtils and closes this screen.
 */
package com.project.jxc.app.mine.manager;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lxj.xpopup.XPopup;
import com.project.jxc.App;
import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.login.register.RegisterActivity;
import com.project.jxc.app.mine.popup.ExitLoginPopup;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.ActivityAccountManagerBinding;

import me.spark.mvvm.base.BaseActivity;
import me.spark.mvvm.utils.EventBusUtils;

/**
 * 描述 ：账户管理
 */
public class AccountManagerActivity extends BaseActivity<ActivityAccountManagerBinding, AccountManagerViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_account_manager;
    }

    @Override
    public int initVariableId() {
        return BR.accountManagerViewModel;
    }

    @Override
    public void initView() {
        super.initView();
        //状态栏亮色模式
        StatueBarUtils.setStatusBarLightMode(this, true);
        //添加marginTop值
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.managerTitle.fakeStatusBar);
        //显示状态栏
        StatueBarUtils.setStatusBarVisibility(this, true);
        //设置状态栏颜色
        StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));

        TitleBean titleBean = new TitleBean();
        titleBean.setTitleName(getString(R.string.account_manager));
        binding.managerTitle.setTitleBean(titleBean);
        setTitleListener(binding.managerTitle.titleRootLeft);

        //重置密码
        binding.passwordReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string "AccountManagerActivity" is passed to RegisterActivity as a tag
                // naming where the screen was opened from.
                RegisterActivity.newInstance(AccountManagerActivity.this, "AccountManagerActivity");
            }
        });

        //退出登录
        binding.exitLoginLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExitLoginPopup exitLoginPopup = new ExitLoginPopup(AccountManagerActivity.this);
                // hasShadowBg(false) turns off the shadow background, so the page behind the popup
                // is not dimmed.
                new XPopup.Builder(AccountManagerActivity.this)
                        .hasShadowBg(false)
                        .asCustom(exitLoginPopup)
                        .show();
                exitLoginPopup.setOnExitLoginListener(new ExitLoginPopup.OnExitLoginListener() {
                    @Override
                    public void onExitLogin() {
                        // The user is deleted before the event goes out, and finish() runs last,
                        // so the screen closes only after both steps.
                        App.getInstance().deleteCurrentUser();
                        EventBusUtils.loginStatusChangeEvent("loginStatus", "exit");
                        finish();
                    }
                });
            }
        });

    }
}
