/*
 * Drives the profile tab. refreshInfo fills the header and countdown fields from the login state
 * and the stored app-info JSON. It runs from initView, onResume, when the fragment is unhidden,
 * and whenever the view model fires refreshEvent. Most menu rows open their screen only after a
 * login check. The exercise row opens the clock detail for the stored user and the current month.
 */
package com.project.jxc.app.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.project.jxc.App;
import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.friend.clock.ClockDetailActivity;
import com.project.jxc.app.image.LoadImage;
import com.project.jxc.app.login.LoginActivity;
import com.project.jxc.app.login.bean.VerificationRegisterBean;
import com.project.jxc.app.mine.about.AboutActivity;
import com.project.jxc.app.mine.comment.TeacherCommentActivity;
import com.project.jxc.app.mine.contract.MyContractActivity;
import com.project.jxc.app.mine.manager.AccountManagerActivity;
import com.project.jxc.app.mine.newword.NewWordActivity;
import com.project.jxc.databinding.MineFragmentBinding;

import java.util.Calendar;

import me.spark.mvvm.base.BaseFragment;
import me.spark.mvvm.utils.SPUtils;
import me.spark.mvvm.utils.StringUtils;

public class MineFragment extends BaseFragment<MineFragmentBinding, MineViewModel> {
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            refreshInfo();
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.mine_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.mineViewModel;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void initView() {
        super.initView();
        refreshInfo();

        binding.newWordLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each guarded row repeats this check: a logged-out user gets a toast and no
                // screen is opened.
                if(!App.getInstance().isAppLogin()){
                    Toast.makeText(getActivity(),"您还未登陆～",Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(getActivity(), NewWordActivity.class));
            }
        });

        binding.commentLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!App.getInstance().isAppLogin()){
                    Toast.makeText(getActivity(),"您还未登陆～",Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(getActivity(), TeacherCommentActivity.class));
            }
        });

        binding.contractLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!App.getInstance().isAppLogin()){
                    Toast.makeText(getActivity(),"您还未登陆～",Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(getActivity(), MyContractActivity.class));
            }
        });

        binding.myExercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This row has no login check and depends only on the stored app info. If that
                // info is empty, or parses without data, the click does nothing.
                String appInfo = SPUtils.getInstance().getAppInfo();
                if(StringUtils.isNotEmpty(appInfo)){
                    VerificationRegisterBean verificationRegisterBean = App.gson.fromJson(appInfo,VerificationRegisterBean.class);
                    if(verificationRegisterBean.getData() == null){
                        return;
                    }
                    Calendar calendar = Calendar.getInstance();
                    // Month from Calendar is zero-based, so one is added; padded to two digits
                    // ("2024-03"), the "yyyy-MM" form the clock detail expects.
                    String date = String.valueOf(calendar.get(Calendar.YEAR)) + "-" + String.format("%02d", calendar.get(Calendar.MONTH) + 1);
                    // The arguments are passed in this order: nickname, portrait, user id, the
                    // "yyyy-MM" month, unionid, and the origin tag "MineFragment".
                    ClockDetailActivity.newInstance(getActivity(),verificationRegisterBean.getData().getNickname(),verificationRegisterBean.getData().getPortrait(),verificationRegisterBean.getData().getUserid(),date,verificationRegisterBean.getData().getUnionid(),"MineFragment");
                }
            }
        });

        binding.accountManagerLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!App.getInstance().isAppLogin()){
                    Toast.makeText(getActivity(),"您还未登陆～",Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(getActivity(), AccountManagerActivity.class));
            }
        });

        binding.aboutLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!App.getInstance().isAppLogin()){
                    Toast.makeText(getActivity(),"您还未登陆～",Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(getActivity(), AboutActivity.class));
            }
        });

        // Lets the view model trigger the same refresh as resume and unhide, so the header matches
        // the current login state.
        viewModel.uc.refreshEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                refreshInfo();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs after returning from screens such as login or account management, so changes made
        // there show without a restart.
        refreshInfo();

    }

    /**
     * Has two paths. A logged-out pass resets the display and turns the header into a login
     * button. A logged-in pass fills the header from stored data and asks for fresh user and
     * course data.
     */
    private void refreshInfo(){
        if(!App.getInstance().isAppLogin()){
            //倒计时
            viewModel.signinDay.set("00");
            viewModel.hourObs.set("00");
            viewModel.minuteObs.set("00");
            //显示内容
            binding.nickName.setText("立即登录");
            viewModel.expirationTime.set("登录体验更多学习功能");
            binding.headerIv.setImageResource(R.mipmap.icon_mine_default_header);
            binding.headerLl.setClickable(true);
            // The listener is attached again on each logged-out refresh; tapping the header opens
            // the login screen.
            binding.headerLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginActivity.getInstance(getActivity());
                }
            });
            return;
        }

        // While logged in, header clicks are disabled, so the login listener from an earlier
        // logged-out pass no longer fires.
        binding.headerLl.setClickable(false);

        String verInfo = SPUtils.getInstance().getAppInfo();
        if(StringUtils.isNotEmpty(verInfo)){
            VerificationRegisterBean verificationRegisterBean = App.gson.fromJson(verInfo,VerificationRegisterBean.class);
            // Missing data ends the refresh early, so neither the header update nor the two
            // requests happen.
            if(verificationRegisterBean.getData() == null){
                return;
            }
            // An empty nickname or portrait leaves the current text or image unchanged instead of
            // clearing it.
            if(StringUtils.isNotEmpty(verificationRegisterBean.getData().getNickname())){
                binding.nickName.setText(verificationRegisterBean.getData().getNickname());
            }

            if(StringUtils.isNotEmpty(verificationRegisterBean.getData().getPortrait())){
                LoadImage.circleImageView(this,verificationRegisterBean.getData().getPortrait(),binding.headerIv);
            }
            // Both requests are sent on every logged-in refresh with stored data, so each resume
            // or unhide fetches the user info and course permissions again.
            viewModel.getUserInfoByUserIdRequest();
            viewModel.courseJurisdictionRequest();
        }
    }
}
