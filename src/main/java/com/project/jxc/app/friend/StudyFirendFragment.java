/*
 * Shows two child pages, teacher comments and all check-ins, in a tabbed ViewPager, plus a button
 * that opens the student filter screen. When this fragment is hidden, when a page scrolls, or when
 * the button is tapped, it calls stopPlayer on the affected child. The button's visibility comes
 * from refreshStatus, which reads login state and stored user info. It runs at view setup, on
 * every hide or show, and whenever the view model's refresh event fires.
 */
package com.project.jxc.app.friend;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.project.jxc.App;
import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.friend.clock.ClockInFragment;
import com.project.jxc.app.friend.comment.TeacherCommentFragment;
import com.project.jxc.app.friend.filterstudent.FilterStudentActivity;
import com.project.jxc.app.login.bean.VerificationRegisterBean;
import com.project.jxc.databinding.FragmentStudyFirendBinding;

import java.util.ArrayList;
import java.util.List;

import me.spark.mvvm.base.BaseFragment;
import me.spark.mvvm.utils.SPUtils;
import me.spark.mvvm.utils.StringUtils;

/**
 * 学友页面：老师点评与全部打卡
 */
public class StudyFirendFragment extends BaseFragment<FragmentStudyFirendBinding, StudyFirendViewModel> {

    /**
     * Index 0 is TeacherCommentFragment and index 1 is ClockInFragment. Adapter positions and
     * mTitle entries map to these indices, so both must keep the same length and order.
     */
    private List<Fragment> mListFragments = new ArrayList<>();

    /**
     * Tab labels read by getPageTitle, where entry i labels page i.
     */
    private String[] mTitle = {"老师点评", "全部打卡"};

    public StudyFirendFragment() {
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Playback is stopped only when hiding, but refreshStatus runs on both hide and show, so
        // returning to this page re-checks the teacher flag.
        if (hidden) {
            Fragment fragment = mListFragments.get(binding.viewPager.getCurrentItem());
            if (fragment != null) {
                if (fragment instanceof TeacherCommentFragment) {
                    ((TeacherCommentFragment) fragment).stopPlayer();
                } else if (fragment instanceof ClockInFragment) {
                    ((ClockInFragment) fragment).stopPlayer();
                }
            }
        }
        refreshStatus();
    }

    @Override
    public void initView() {
        super.initView();

        // Sets the button's visibility from login and stored info as soon as the view exists.
        refreshStatus();


        TitleBean titleBean = new TitleBean();
        titleBean.setTitleName(getString(R.string.navigation_study_firend));

        // Hides the back button, which TitleBean shows by default.
        titleBean.setShowLeftImg(false);
        binding.firendTitle.setTitleBean(titleBean);

        // Clearing first keeps exactly two entries if initView runs again on this instance, since
        // the field outlives the view.
        mListFragments.clear();

        mListFragments.add(TeacherCommentFragment.newInstance());
        mListFragments.add(ClockInFragment.newInstance());

        // Uses the child fragment manager so the pages belong to this fragment. getItem hands back
        // the held instances rather than creating new ones.
        binding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mListFragments.get(position);
            }

            @Override
            public int getCount() {
                return mListFragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle[position];
            }
        });

        // With two pages and a limit of 1, the page beside the visible one is kept, so both
        // children stay created.
        binding.viewPager.setOffscreenPageLimit(1);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // All three methods are empty. Switching tabs already works through setupWithViewPager.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {

            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Fires many times during each drag and settle, so stopPlayer can run repeatedly.
                // position is the page at the left edge: for example, while moving between pages 0
                // and 1 it reports 0 at any offset.
                Fragment fragment = mListFragments.get(position);
                if (fragment != null) {
                    if (fragment instanceof TeacherCommentFragment) {
                        ((TeacherCommentFragment) fragment).stopPlayer();
                    } else if (fragment instanceof ClockInFragment) {
                        ((ClockInFragment) fragment).stopPlayer();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });


        binding.commentRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the visible child before launching the filter screen, which is started
                // with no extras.
                Fragment fragment = mListFragments.get(binding.viewPager.getCurrentItem());
                if (fragment != null) {
                    if (fragment instanceof TeacherCommentFragment) {
                        ((TeacherCommentFragment) fragment).stopPlayer();
                    } else if (fragment instanceof ClockInFragment) {
                        ((ClockInFragment) fragment).stopPlayer();
                    }
                }
                startActivity(new Intent(getActivity(), FilterStudentActivity.class));
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Any emitted value, true or false, triggers a re-check. The Boolean itself is ignored.
        viewModel.uc.refreshEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                refreshStatus();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    private void refreshStatus() {
        // Logged out: INVISIBLE keeps the button's layout space, unlike GONE.
        if (!App.getInstance().isAppLogin()) {
            binding.commentRl.setVisibility(View.INVISIBLE);
        } else {
            //只有老师身份才展示
            String appInfo = SPUtils.getInstance().getAppInfo();
            // Empty stored info, or a parsed result with null data below, leaves the current
            // visibility unchanged.
            if (StringUtils.isNotEmpty(appInfo)) {
                // Parses the stored JSON on each call. Only the exact string "true" in isTeacher
                // shows the button; "TRUE" or "1" hide it.
                VerificationRegisterBean verificationRegisterBean = App.gson.fromJson(appInfo, VerificationRegisterBean.class);
                if (verificationRegisterBean.getData() == null) {
                    return;
                }
                if (verificationRegisterBean.getData() != null && StringUtils.isNotEmpty(verificationRegisterBean.getData().getIsTeacher()) && "true".equals(verificationRegisterBean.getData().getIsTeacher())) {
                    binding.commentRl.setVisibility(View.VISIBLE);
                } else {
                    binding.commentRl.setVisibility(View.INVISIBLE);
                }
            }
        }
    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_study_firend;
    }

    @Override
    public int initVariableId() {
        // Binding variable through which the layout reaches the view model.
        return BR.studyFirendViewModel;
    }
}
