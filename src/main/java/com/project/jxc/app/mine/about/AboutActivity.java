/*
 * Shows the about screen with a fixed title and four entries, each of which, when tapped, stacks a
 * detail fragment over the screen. The entries differ only in the type code they pass to
 * AboutDetailFragment.newInstance. The fragment uses that code both to pick its title and as the
 * argument of its content request. Each tap adds a new fragment to R.id.fragment_content and
 * records it on the back stack, so the back button removes it again.
 */
package com.project.jxc.app.mine.about;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.mine.about.detail.AboutDetailFragment;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.ActivityAboutBinding;

import me.spark.mvvm.base.BaseActivity;

public class AboutActivity extends BaseActivity<ActivityAboutBinding, AboutViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public int initVariableId() {
        // The layout must declare a data binding variable named aboutViewModel for this id to
        // exist in BR.
        return BR.aboutViewModel;
    }

    @Override
    public void initView() {
        super.initView();
        StatueBarUtils.setStatusBarLightMode(this, true);
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.aboutTitle.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(this, true);
        StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        TitleBean titleBean = new TitleBean();
        titleBean.setTitleName("关于我们");
        binding.aboutTitle.setTitleBean(titleBean);
        setTitleListener(binding.aboutTitle.titleRootLeft);

        // The four listeners are the same apart from the code they pass. Contact us passes "6",
        // user agreement "7", privacy policy "8" and information certificate "9", and
        // AboutDetailFragment maps these same codes back to titles.
        binding.contactUsLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Using add rather than replace keeps the activity's own views in place beneath
                // the fragment, and a second tap before going back stacks another fragment on top.
                transaction.add(R.id.fragment_content, AboutDetailFragment.newInstance("6"));
                // The back stack entry has no name, so it is popped in order; pressing back
                // reverses this add and returns to the list of entries.
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        binding.userAgreementLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.fragment_content, AboutDetailFragment.newInstance("7"));
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        binding.privacyPolicyLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.fragment_content, AboutDetailFragment.newInstance("8"));
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        binding.informationCertificateLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.fragment_content, AboutDetailFragment.newInstance("9"));
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
    }
}
