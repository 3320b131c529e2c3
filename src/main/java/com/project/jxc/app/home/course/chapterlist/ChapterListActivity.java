/*
 * Shows a paged list of chapters for the category named in the launching intent, with
 * pull-to-refresh and load-more. A gesture sets mPageNum and mIsRefresh, asks the view model for
 * that page, and disables the opposite gesture. The page arrives later through chapterListEvent,
 * whose observer replaces or appends rows according to mIsRefresh and turns both gestures back on.
 * Taps on a chapter go to login, the schedule screen or a quiz. The intent extras categoryId,
 * isAuth, type and categoryName drive the requests, the navigation and the title.
 */
package com.project.jxc.app.home.course.chapterlist;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.home.course.adapter.CourseListAdapter;
import com.project.jxc.app.home.course.bean.CourseListBean;
import com.project.jxc.app.home.course.quiz.QuizActivity;
import com.project.jxc.app.home.course.schedule.CourseScheduleActivity;
import com.project.jxc.app.login.LoginActivity;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.ActivityChapterListBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import me.spark.mvvm.base.BaseActivity;
import me.spark.mvvm.utils.SPUtils;

public class ChapterListActivity extends BaseActivity<ActivityChapterListBinding, ChapterListViewModel> {

    private CourseListAdapter mAdapter;
    /**
     * Page number of the latest request: 1 after a refresh and one higher for each load-more, so a
     * refresh followed by two load-mores leaves it at 3.
     */
    private int mPageNum = 1;
    /**
     * True when the pending request came from a refresh, so its page replaces the list; false for
     * load-more, so its page is appended.
     */
    private boolean mIsRefresh = true;

    @Override
    public void initView() {
        super.initView();
        // Dark status-bar icons on a white status bar, with the title pushed down by the
        // status-bar height so it is not drawn underneath it.
        StatueBarUtils.setStatusBarLightMode(this, true);
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.courseTitle.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(this, true);
        StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        TitleBean titleBean = new TitleBean();
        // getStringExtra gives null when the launching intent has no categoryName.
        titleBean.setTitleName(getIntent().getStringExtra("categoryName"));
        binding.courseTitle.setTitleBean(titleBean);
        setTitleListener(binding.courseTitle.titleRootLeft);

        mAdapter = new CourseListAdapter(ChapterListActivity.this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mAdapter);

        // Starts the first load: autoRefresh leads to onRefresh, which requests page 1.
        refreshLoadMore();
    }

    @Override
    public void initData() {
        super.initData();

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the tapped row from the adapter itself, so rows appended by load-more can
                // be reached; the instanceof check skips any row of another type. Guests go to
                // login unless the chapter is audiovisual. Owned chapters open the schedule when
                // chapterType is 0 and the quiz otherwise, and other chapters show a short toast.
                if (position < adapter.getItemCount() && adapter.getItem(position) instanceof CourseListBean.DataBean.ListBean) {
                    if (!((CourseListBean.DataBean.ListBean) adapter.getItem(position)).isIsaudiovisual() && !SPUtils.getInstance().isLogin()) {
                        LoginActivity.getInstance(ChapterListActivity.this);
                        return;
                    }
                    if (((CourseListBean.DataBean.ListBean) adapter.getItem(position)).isOwnAuth()) {
                        if (((CourseListBean.DataBean.ListBean) adapter.getItem(position)).getChapterType() == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("Chapterid", ((CourseListBean.DataBean.ListBean) adapter.getItem(position)).getChapterid());
                            // Forwards the type extra with the chapter id; it is null if the
                            // launching intent had none.
                            bundle.putString("type", getIntent().getStringExtra("type"));
                            startActivity(CourseScheduleActivity.class, bundle);
                        } else {
                            QuizActivity.newInstance(ChapterListActivity.this, ((CourseListBean.DataBean.ListBean) adapter.getItem(position)).getChapterid(), ((CourseListBean.DataBean.ListBean) adapter.getItem(position)).getChaptertitle());
                        }
                    } else {
                        Toast.makeText(ChapterListActivity.this, "课程未开通", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.chapterListEvent.observe(this, new Observer<CourseListBean.DataBean>() {
            @Override
            public void onChanged(CourseListBean.DataBean dataBean) {
                // mIsRefresh is whatever the last gesture set; the other gesture stays off until
                // this reply comes in, so that is the kind of request that asked for it.
                binding.refreshLayout.setEnableRefresh(true);
                binding.refreshLayout.setEnableLoadMore(true);
                if (mIsRefresh) {
                    mAdapter.setNewInstance(dataBean.getList());
                } else {
                    mAdapter.addData(dataBean.getList());
                }

                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();

                // Runs after finishLoadMore so the footer ends in the no-more-data state until the
                // next refresh resets it.
                if (dataBean.isIsLastPage()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void refreshLoadMore() {
        binding.refreshLayout.autoRefresh();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Counts up from the last page requested, so the first load-more after a refresh
                // asks for page 2.
                mPageNum++;
                mIsRefresh = false;
                request(mPageNum);
                // Load-more ends when the page comes in, or within 1.5 s; refresh stays off until
                // the page comes in.
                binding.refreshLayout.setEnableRefresh(false);
                binding.refreshLayout.finishLoadMore(1500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageNum = 1;
                mIsRefresh = true;
                request(mPageNum);
                // Load-more stays off until the first page comes in.
                binding.refreshLayout.setEnableLoadMore(false);
                binding.refreshLayout.finishRefresh(1500);
                // Clears any no-more-data state left by a last page, so load-more works again
                // after this refresh.
                binding.refreshLayout.resetNoMoreData();
            }
        });
    }

    private void request(int pageNum) {
        // Without a categoryId extra, nothing is requested and no event arrives. The gesture then
        // ends only through its 1.5 s timeout, and the gesture it disabled stays off.
        if (getIntent().hasExtra("categoryId")) {
            // isAuth is passed as given, which is null if the extra is missing.
            viewModel.getAdvancedClassRequest(getIntent().getStringExtra("categoryId"), pageNum, getIntent().getStringExtra("isAuth"));
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_chapter_list;
    }

    @Override
    public int initVariableId() {
        return BR.chapterListViewModel;
    }
}
