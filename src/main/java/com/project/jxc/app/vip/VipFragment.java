/*
 * Builds the VIP screen: a title bar and three tabbed pages (custom, special, advanced) shown in a
 * ViewPager that is linked to a TabLayout. initView sets the title at once but fills the page list
 * and titles inside a Runnable posted to the app bar, so both stay empty until that Runnable runs.
 * Each time the fragment becomes visible again, onHiddenChanged takes the first page and, if it is
 * the custom page, asks it to reload its schedule. filterData turns banner items into a list of
 * picture paths.
 */
package com.project.jxc.app.vip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.home.bean.BannerBean;
import com.project.jxc.app.vip.advanced.AdvancedFragment;
import com.project.jxc.app.vip.custom.VipCustomFragment;
import com.project.jxc.app.vip.special.SpecialFragment;
import com.project.jxc.databinding.FragmentVipBinding;

import java.util.ArrayList;
import java.util.List;

import me.spark.mvvm.base.BaseFragment;
import me.spark.mvvm.utils.StringUtils;

/**
 * <pre>
 *     desc   : VIP
 * </pre>
 */
public class VipFragment extends BaseFragment<FragmentVipBinding, VipViewModel> {
    /**
     * Holds the three pages in tab order, and index 0 is the page that onHiddenChanged refreshes.
     * It stays empty until the posted Runnable in initView runs.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles, kept in the same index order as mFragments; getPageTitle reads
     * mTitles[position].
     */
    private String[] mTitles = new String[3];

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Guards the case where the fragment is shown before the posted Runnable has filled
            // the list, since get(0) on an empty list would throw.
            if (mFragments.size()>0){
                Fragment f = mFragments.get(0);
                if (f instanceof  VipCustomFragment){
                    ((VipCustomFragment) f).getCustomScheduleEv();
                }

            }
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_vip;
    }

    @Override
    public int initVariableId() {
        return BR.vipViewModel;
    }

    @Override
    public void initView() {
        super.initView();
        // The posted Runnable appends three pages each time initView runs, so clearing first stops
        // a second run from leaving six entries.
        mFragments.clear();
        TitleBean titleBean = new TitleBean();
        titleBean.setTitleName(getString(R.string.navigation_vip));
        titleBean.setShowLeftImg(false);
        binding.vipTitle.setTitleBean(titleBean);
        // The pages and adapter are set up only after the work already queued on the main thread
        // has finished, and until then onHiddenChanged finds no pages.
        binding.mainAppbar.post(new Runnable() {
            @Override
            public void run() {
                mTitles[0] = getString(R.string.vip_custom_title);
                mTitles[1] = getString(R.string.special_promotion);
                mTitles[2] = getString(R.string.enjoy_advanced);
                mFragments.add(VipCustomFragment.newInstance());
                mFragments.add(SpecialFragment.newInstance());
                mFragments.add(AdvancedFragment.newInstance());
                binding.vpContent.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        // Returns the instances that were built in advance, so the adapter always
                        // hands out the same three objects.
                        return mFragments.get(position);
                    }

                    @Override
                    public int getCount() {
                        return mFragments.size();
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return mTitles[position];
                    }
                });

                // A limit of 3 covers all the other pages, so each of the three pages is kept once
                // created instead of being destroyed as the user swipes.
                binding.vpContent.setOffscreenPageLimit(3);
                // Tabs are built from the adapter's page titles, so this call has to come after
                // setAdapter.
                binding.tlTabs.setupWithViewPager(binding.vpContent);
            }
        });

    }


    @Override
    public void initData() {
        super.initData();
    }

    //轮播图片数据转换
    private List<String> filterData(List<BannerBean.DataBean.ListBean> datas) {
        List<String> data = new ArrayList<>();
        // Items with an empty picture path are skipped, so three items with one empty path give
        // two paths; a null datas makes the loop throw.
        for (BannerBean.DataBean.ListBean item : datas) {
            if (StringUtils.isNotEmpty(item.getPicturePath())) {
                data.add(item.getPicturePath());
            }
        }
        return data;
    }

}
