/*
 * Shows one course's banner image above a two-tab pager with an introduction page and a paged
 * chapter list. initParam copies the intent extras into fields that initView and the pager use.
 * The list is fetched through CourseDetailViewModel: first by a delayed request when the pager
 * creates the list page, then by the refresh layout's pull-to-refresh and load-more. Each response
 * arrives on courseEvent and goes to the list fragment together with mIsRefresh, and a login event
 * starts an automatic refresh. Both refresh gestures are enabled only while the list tab is
 * selected.
 */
package com.project.jxc.app.home.course;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.home.course.bean.CourseListBean;
import com.project.jxc.app.home.course.introduce.IntroduceFragment;
import com.project.jxc.app.image.LoadImage;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.app.util.TabLayoutMediator;
import com.project.jxc.databinding.ActivityCourseDetailBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import me.spark.mvvm.base.BaseActivity;
import me.spark.mvvm.base.BaseHost;

public class CourseDetailActivity extends BaseActivity<ActivityCourseDetailBinding, CourseDetailViewModel> {

    /**
     * Tab titles; the array length sets the pager's page count, and index 1 is the list tab, whose
     * title gets the total chapter count appended.
     */
    private String[] titlePager = new String[]{"简介","列表"};
    private String mDetailBannerImg;//详情头部图片
    private String mIntroduceImg;//简介
    private String mTotal;//总节数
    private String mCategoryId;
    /**
     * Set only when the pager creates the list page; a courseEvent page that arrives before then
     * is dropped.
     */
    private CourseListFragment mCourseListFragment;

    /**
     * Next page to request: reset to 1 on refresh and incremented on load more, so after the first
     * page a load more asks for page 2.
     */
    private int mPageNum = 1;
    /**
     * Passed to the list fragment with each page: true after a page-1 refresh, false after a load
     * more.
     */
    private boolean mIsRefresh = true;

    @Override
    public void initParam() {
        super.initParam();

        // Each extra is read only if present, so a missing one leaves its field null.
        if (getIntent().hasExtra("categoryId")){
            mCategoryId = getIntent().getStringExtra("categoryId");
        }
        if (getIntent().hasExtra("detailBannerImg")){
            mDetailBannerImg = getIntent().getStringExtra("detailBannerImg");
        }
        if (getIntent().hasExtra("introduceImg")){
            mIntroduceImg = getIntent().getStringExtra("introduceImg");
        }
        if (getIntent().hasExtra("total")){
            mTotal = getIntent().getStringExtra("total");
        }

    }

    @Override
    public void initView() {
        super.initView();
        StatueBarUtils.setStatusBarLightMode(this,true);
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.courseTitle.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(this,true);
        StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this,R.color.white));
        initViewPager();
        LoadImage.loadImage(this,BaseHost.HOST_IMAGE+mDetailBannerImg,binding.courseImage);
        TitleBean titleBean = new TitleBean();
        titleBean.setTitleName(getString(R.string.course_title));
        binding.courseTitle.setTitleBean(titleBean);
        //返回监听
        setTitleListener(binding.courseTitle.titleRootLeft);
    }

    @Override
    public void initData() {
        super.initData();
        // Only installs the refresh listeners with both gestures off; the first page is requested
        // by the pager when it creates the list page, not here.
        refreshLoadMore();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.courseEvent.observe(this,courseListBeanData -> {
            // The other gesture stays off until this page comes in (on the list tab it is on again).
            if (binding.tabLayout.getSelectedTabPosition() == 1){
                binding.refreshLayout.setEnableLoadMore(true);
                binding.refreshLayout.setEnableRefresh(true);
            }
            if (mCourseListFragment != null){
                // On the last page the footer switches to no-more-data, which blocks further load
                // more until onRefresh calls resetNoMoreData.
                if (courseListBeanData.isIsLastPage()){
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
                mCourseListFragment.requestData(courseListBeanData.getList(),mIsRefresh);
            }
        });
        viewModel.uc.refreshEvent.observe(this,aBoolean -> {
            //登陆之后刷新获取登录状态下详情
            binding.refreshLayout.autoRefresh();
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_course_detail;
    }

    @Override
    public int initVariableId() {
        return BR.courseDetailViewModel;
    }

    private void refreshLoadMore(){
        // Both gestures start disabled; the tab listener and courseEvent turn them on for the list
        // tab.
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                    //加载更多
                    mPageNum++;
                    mIsRefresh = false;
                    request(mPageNum);
                    // Load more is closed right away, before the response arrives, and refresh
                    // stays off until it arrives; the no-more-data state is set later when the
                    // response says it is the last page.
                    binding.refreshLayout.setEnableRefresh(false);
                    refreshLayout.finishLoadMore();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                    //刷新
                    mPageNum = 1;
                    mIsRefresh = true;
                    request(mPageNum);
                    // Refresh is closed after a fixed 1500 ms delay rather than on the response,
                    // load more stays off until the response, and the no-more-data state is reset
                    // so paging can continue.
                    binding.refreshLayout.setEnableLoadMore(false);
                    binding.refreshLayout.finishRefresh(1500);
                    binding.refreshLayout.resetNoMoreData();

            }
        });
    }

    /**
     * Sends a request only when the categoryId extra is present, reading the extras again on each
     * call; the view model turns an empty isAuth into false.
     */
    private void request(int pageNum){
        if (getIntent().hasExtra("categoryId")){
            viewModel.getAdvancedClassRequest(getIntent().getStringExtra("categoryId"),pageNum,getIntent().getStringExtra("isAuth"));
        }
    }

    /**
     * 初始化viewPager
     */
    private void initViewPager() {
        binding.courseViewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                // Position 0 is the introduction. Any other position creates the list fragment,
                // keeps it in mCourseListFragment so courseEvent can reach it, and after 500 ms
                // requests the current mPageNum.
                if (position == 0){
                    return IntroduceFragment.newInstance(mIntroduceImg);
                }
                mCourseListFragment = (CourseListFragment) CourseListFragment.newInstance(getIntent().getStringExtra("type"),mCategoryId,getIntent().getStringExtra("isAuth"));
                binding.refreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        request(mPageNum);
                    }
                },500);
                return mCourseListFragment;
            }

            @Override
            public int getItemCount() {
                return titlePager.length;
            }
        });
        // The list tab shows its title followed by the total from the extras in parentheses; a
        // missing total shows as null because mTotal is concatenated as is.
        new TabLayoutMediator(binding.tabLayout, binding.courseViewPager, new TabLayoutMediator.OnConfigureTabCallback() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                if (position == 1){
                    tab.setText(titlePager[position]+"(共"+mTotal+"节）");
                }else {
                    tab.setText(titlePager[position]);
                }

            }
        }).attach();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Pull-to-refresh and load-more are turned on only on the list tab, whose text
                // starts with the list string resource, and off on the introduction tab.
                if (tab.getText() != null && tab.getText().toString().startsWith(getString(R.string.list))){
                    binding.refreshLayout.setEnableLoadMore(true);
                    binding.refreshLayout.setEnableRefresh(true);
                }else {
                    binding.refreshLayout.setEnableLoadMore(false);
                    binding.refreshLayout.setEnableRefresh(false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
