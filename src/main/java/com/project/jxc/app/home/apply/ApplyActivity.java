/*
 * Shows a sign-up page for one of two offerings, chosen by an integer type in the launching
 * intent. The user submits a name and phone number through a bottom popup, and a QR-code fragment
 * is stacked over the page once the view model reports success. newInstance writes the type extra
 * and initParam reads it before initView uses it to pick the banner image and the submission
 * label. initViewObservable ties the success event to the fragment transaction.
 */
package com.project.jxc.app.home.apply;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.lxj.xpopup.XPopup;
import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.home.apply.bean.ApplyBean;
import com.project.jxc.app.home.apply.popup.ApplyPopup;
import com.project.jxc.app.image.LoadImage;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.ActivityApplyBinding;

import me.spark.mvvm.base.BaseActivity;

public class ApplyActivity extends BaseActivity<ActivityApplyBinding, ApplyViewModel> {

    /**
     * Defaults to 0 when the extra is absent, so a launch that skips newInstance behaves as type
     * 0.
     */
    private int mType = 0;

    /**
     * Only types 0 and 1 get a banner image; any other value shows no image but still submits with
     * the type-1 label.
     */
    public static void newInstance(Context context, int type) {
        Intent intent = new Intent(context, ApplyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initParam() {
        super.initParam();
        mType = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initView() {
        super.initView();
        StatueBarUtils.setStatusBarLightMode(this, true);
        // Pads the placeholder view by the status bar height so the layout starts below the status
        // bar.
        StatueBarUtils.addMarginTopEqualStatusBarHeight
                (binding.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(this, true);
        StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_00000));

        if (mType == 0) {
            LoadImage.loadLongImage(this, "https://oss.media-cdn.example/appMaterial/img/foreign_language_teacher.jpg", binding.applyImageView);
        } else if (mType == 1) {
            LoadImage.loadLongImage(this, "https://oss.media-cdn.example/appMaterial/img/one_vs_one.jpg", binding.applyImageView);
        }

        binding.goApplyRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplyPopup applyPopup = new ApplyPopup(ApplyActivity.this);
                // The popup calls this only after its own checks pass, so the view model receives
                // a non-empty name and an 11-character number starting with 1.
                applyPopup.setOnConfirmListener(new ApplyPopup.OnConfirmListener() {
                    @Override
                    public void onConfirm(String name, String phoneNumber) {
                        // The message label sent with the form is the only thing that tells the
                        // two offerings apart on submission.
                        if (mType == 0) {
                            viewModel.saveNoSCCrmUserRequest(name, phoneNumber, "App外教定制");
                        } else {
                            viewModel.saveNoSCCrmUserRequest(name, phoneNumber, "App直播尖刀特训");
                        }

                    }
                });
                new XPopup.Builder(ApplyActivity.this)
                        .asCustom(applyPopup)
                        .show();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Fires for each successful submission reported by ApplyViewModel, and each one adds
        // another SaveQRCodeFragment into fragment_content.
        viewModel.uc.applyBeanEvent.observe(this, new Observer<ApplyBean>() {
            @Override
            public void onChanged(ApplyBean applyBean) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                // 开启一个Fragment事务
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.fragment_content, SaveQRCodeFragment.newInstance(mType));
                // Recording the add on the back stack lets a back-stack pop remove the QR-code
                // fragment and return to the form.
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_apply;
    }

    @Override
    public int initVariableId() {
        return BR.applyViewModel;
    }
}
