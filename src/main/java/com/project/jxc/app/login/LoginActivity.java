/*
 * Entry screen that offers password or phone-code login behind an agreement toggle. The toggle
 * flips the agreement field between 0 and 1 and swaps its icon. While the field is 1, both login
 * buttons show a toast and stop; otherwise they open GoLoginActivity with mode 1 for password or
 * mode 0 for code. Tapping the agreement text stacks an AboutDetailFragment over the
 * fragment_content container.
 */
package com.project.jxc.app.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.mine.about.detail.AboutDetailFragment;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.ActivityLoginBinding;

import me.spark.mvvm.base.BaseActivity;

public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {


    public static void getInstance(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public int initVariableId() {
        return BR.loginViewModel;
    }

    /**
     * A value of 0 lets the login buttons proceed and 1 blocks them. Because it starts at 0, login
     * works until the toggle has been tapped an odd number of times.
     */
    private int agreement = 0;
    @Override
    public void initView() {
        super.initView();

        StatueBarUtils.setStatusBarLightMode(this,true);
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.loginTitle.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(this, true);
        StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        setTitleListener(binding.loginTitle.titleRootLeft);

        TitleBean titleBean = new TitleBean();
        titleBean.setShowLeftImg(true);
        binding.loginTitle.setTitleBean(titleBean);


        binding.passLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // While the toggle is in state 1 this button is blocked; otherwise it opens the
                // form in password mode, 1.
                if (agreement == 1){
                    Toast.makeText(LoginActivity.this,"请勾选协议",Toast.LENGTH_SHORT).show();
                    return;
                }
                GoLoginActivity.getInstance(LoginActivity.this,1);
            }
        });

        binding.phoneLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the same gate as the password button but opens the form in code mode,
                // 0.
                if (agreement == 1){
                    Toast.makeText(LoginActivity.this,"请勾选协议",Toast.LENGTH_SHORT).show();
                    return;
                }
                GoLoginActivity.getInstance(LoginActivity.this,0);
            }
        });

        binding.agreementTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();

                transaction.add(R.id.fragment_content, AboutDetailFragment.newInstance("7"));
                // With the back stack entry, the back key removes the fragment instead of closing
                // the activity.
                transaction.addToBackStack(null);
                transaction.commit();
            
            }
        });

        binding.selectorAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap flips the state: going from 0 to 1 shows the unselect icon, and going
                // from 1 to 0 shows the select icon.
                if (agreement == 0){

                    agreement = 1;
                    binding.iconAgreementIv.setImageResource(R.mipmap.icon_login_unselect_agreement);
                }else if (agreement ==1 ){

                    agreement = 0;
                    binding.iconAgreementIv.setImageResource(R.mipmap.icon_login_select_agreement);
                }
            }
        });

    }
}
