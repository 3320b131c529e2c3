/*
 * Runs the search screen, which has two grids of course categories above one paged result list
 * that sits inside a pull-to-refresh layout. A tap on a category, a search-button press or
 * clearing the input sets mSearchType, mCategoryId and mPageNum and then calls autoRefresh. The
 * refresh and load-more listeners read those fields to pick one of three view-model requests. Each
 * request is answered by its own event, and the observers either replace the list or append to it,
 * depending on mIsRefresh. The second grid keeps the full special list in mDataBean so it can be
 * collapsed to four items or expanded again without another request.
 */
package com.project.jxc.app.home.search;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.home.bean.UserChapterBean;
import com.project.jxc.app.home.course.schedule.CourseScheduleActivity;
import com.project.jxc.app.home.search.adapter.SearchAdapter;
import com.project.jxc.app.home.search.adapter.SearchListAdapter;
import com.project.jxc.app.home.search.bean.SearchListBean;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.ActivitySearchBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.spark.mvvm.base.BaseActivity;
import me.spark.mvvm.utils.StringUtils;

public class SearchActivity extends BaseActivity<ActivitySearchBinding, SearchViewModel> {
    /**
     * Four-column grid filled from collegeEvent; tapping an item switches the result list to that
     * category with search type 1.
     */
    private SearchAdapter mCollegeClassAdapter;

    private SearchListAdapter mSearchListAdapter;
    private SearchAdapter mSpecialAdapter;
    /**
     * Page number sent with every list request; onRefresh sets it back to 1 and onLoadMore adds
     * one before it sends.
     */
    private int mPageNum = 1; //pageNum 初始为1
    /**
     * Set by onRefresh (true) and onLoadMore (false); the result observers read it to decide
     * between replacing the list and appending to it.
     */
    private boolean mIsRefresh = true;
    /**
     * Full special list as last delivered, kept so packUpOrShow can cut it to four or show it all
     * again without a new request.
     */
    private List<UserChapterBean.DataBean> mDataBean;
    private int mPackUpOrShow = 0;//0 收起(只显示前4个)   1 展开
    /**
     * Picks which of the three requests onRefresh and onLoadMore send, and so which event delivers
     * the results.
     */
    private int mSearchType = 1;   //0 章节名搜索  1 学院分类  2 专业阶梯课
    /**
     * Sent with search types 1 and 2 only; set to "" when switching to a chapter-name search or
     * when the input is cleared.
     */
    private String mCategoryId;


    @Override
    public void initView() {
        super.initView();
        //更改状态栏颜色，显示时为黑色状态栏字体
        StatueBarUtils.setStatusBarLightMode(this, true);
        //设置顶部距离状态栏的高度
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.searchTitle.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(this, true);
        StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));

        refreshLoadMore();

        mCollegeClassAdapter = new SearchAdapter();
        // Four columns, so the collapsed special grid of four items fills exactly one row.
        binding.collegeClassRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        binding.collegeClassRecycler.setAdapter(mCollegeClassAdapter);

        mCollegeClassAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Ignores a position at or past the adapter's item count.
                if ((adapter.getItemCount() <= position)) {
                    return;
                }

                if (adapter.getItem(position) instanceof UserChapterBean.DataBean) {
                    if (StringUtils.isNotEmpty(((UserChapterBean.DataBean) adapter.getItem(position)).getCategoryId())) {
                        // autoRefresh ends in onRefresh, which reads mSearchType and mCategoryId,
                        // so both must be set before the call; onRefresh itself also sets
                        // mIsRefresh to true.
                        mPageNum = 1;
                        mSearchType = 1;
                        mCategoryId = ((UserChapterBean.DataBean) adapter.getItem(position)).getCategoryId();
                            binding.refreshLayout.autoRefresh();
                    }
                }
            }
        });

        mSpecialAdapter = new SearchAdapter();
        binding.advanceRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        binding.advanceRecycler.setAdapter(mSpecialAdapter);

        mSpecialAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if ((adapter.getItemCount() <= position)) {
                    return;
                }

                if (adapter.getItem(position) instanceof UserChapterBean.DataBean) {
                    if (StringUtils.isNotEmpty(((UserChapterBean.DataBean) adapter.getItem(position)).getCategoryId())) {
                        mPageNum = 1;
                        // Type 2 makes onRefresh send getChapterPageListRequest with this category
                        // instead of the college chapter request.
                        mSearchType = 2;
                        mCategoryId = ((UserChapterBean.DataBean) adapter.getItem(position)).getCategoryId();
                        binding.refreshLayout.autoRefresh();
                    }
                }
            }
        });

        mSearchListAdapter = new SearchListAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mSearchListAdapter);

        mSearchListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if ((adapter.getItemCount() <= position)) {
                    return;
                }
                if (adapter.getItem(position) instanceof SearchListBean.DataBean.ListBean) {
                    if (StringUtils.isNotEmpty(((SearchListBean.DataBean.ListBean) adapter.getItem(position)).getChapterid())) {
                        // The chapter opens when isIsaudiovisual is true or when the isOwnAuth
                        // string equals "true"; in every other case a toast asks the user to
                        // contact a teacher.
                        if (((SearchListBean.DataBean.ListBean) adapter.getItem(position)).isIsaudiovisual()
                                || (StringUtils.isNotEmpty(((SearchListBean.DataBean.ListBean) adapter.getItem(position)).isOwnAuth())
                                    && "true".equals(((SearchListBean.DataBean.ListBean) adapter.getItem(position)).isOwnAuth())))
                        {
                            Bundle bundle = new Bundle();
                            bundle.putString("Chapterid", ((SearchListBean.DataBean.ListBean) adapter.getItem(position)).getChapterid());
                            // Maps isSpecial to the "type" extra, where 1 becomes "2" and any
                            // other value is passed as its own digits (for example 0 becomes "0").
                            bundle.putString("type", ((SearchListBean.DataBean.ListBean) adapter.getItem(position)).getIsSpecial() == 1 ? "2" : ((SearchListBean.DataBean.ListBean) adapter.getItem(position)).getIsSpecial() + "");
                            startActivity(CourseScheduleActivity.class, bundle);
                        } else {
                            Toast.makeText(SearchActivity.this, "联系老师开通该课程", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });

        //输入框内容变化监听
        binding.searchTitle.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the input goes back to the category listing with an empty category id,
                // and the button text goes back to cancel.
                if (s.length() == 0) {
                    //内容为空时
                    mIsRefresh = true;
                    mPageNum = 1;
                    mSearchType = 1;
                    mCategoryId = "";
                    binding.refreshLayout.autoRefresh();
                    binding.searchTitle.cancelBtn.setText(getString(R.string.cancel));
                } else {
                    // Any text in the input turns the button into a search action; the click
                    // handler below tells the two modes apart only by this text.
                    binding.searchTitle.cancelBtn.setText(getString(R.string.search));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.searchTitle.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text is the mode: cancel closes the screen, and search runs a
                // chapter-name search.
                if (binding.searchTitle.cancelBtn.getText().equals(getString(R.string.cancel))) {
                    finish();
                } else {
                    //按章节名搜索
                    mIsRefresh = true;
                    mPageNum = 1;
                    mSearchType = 0;
                    mCategoryId = "";
                    binding.refreshLayout.autoRefresh();
                    // Once a search has been sent, the text is set back to cancel, so the next tap
                    // closes the screen unless the input is edited again.
                    binding.searchTitle.cancelBtn.setText(getString(R.string.cancel));
                }
            }
        });

        binding.packUpOrShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between 0 (collapsed) and 1 (expanded), swaps the icon, and re-cuts the
                // special grid from mDataBean.
                if (mPackUpOrShow == 0) {
                    mPackUpOrShow = 1;
                    binding.packUpOrShow.setImageResource(R.mipmap.icon_show_college);
                } else {
                    mPackUpOrShow = 0;
                    binding.packUpOrShow.setImageResource(R.mipmap.icon_pack_up);
                }
                packUpOrShow(mPackUpOrShow);
            }
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.collegeEvent.observe(this, new Observer<UserChapterBean>() {
            @Override
            public void onChanged(UserChapterBean data) {
                // Response or data that is null leaves the college grid unchanged.
                if (data != null && data.getData() != null) {
                    mCollegeClassAdapter.setNewInstance(data.getData());
                }
            }
        });

        viewModel.uc.specialEvent.observe(this, new Observer<List<UserChapterBean.DataBean>>() {
            @Override
            public void onChanged(List<UserChapterBean.DataBean> data) {
                // A null or empty list keeps the grid that is already shown and the earlier
                // mDataBean.
                if (data != null && data.size() > 0) {
                    mDataBean = data;
                    packUpOrShow(mPackUpOrShow);
                }
            }
        });

        viewModel.uc.collegeListEvent.observe(this, new Observer<SearchListBean.DataBean>() {
            @Override
            public void onChanged(SearchListBean.DataBean data) {
                // A null result clears the list during a refresh and ends the paging on a load-more.
                if (mIsRefresh) {
                    if (data == null) {
                        mSearchListAdapter.getData().clear();
                        mSearchListAdapter.setEmptyView(R.layout.adapter_empty);
                        mSearchListAdapter.notifyDataSetChanged();
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        return;
                    }
                    // On a refresh the result page replaces the whole list.
                    mSearchListAdapter.setNewInstance(data.getList());
                } else if (data != null) {
                    // A load-more page is added after the rows already in the list.
                    mSearchListAdapter.addData(data.getList());
                }
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // Turns off further load-more until onRefresh calls resetNoMoreData.
                if (data == null || data.isIsLastPage()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        // Handles chapter-name results. The view model can pass null data here, which the refresh
        // branch handles by showing the empty view and a load-more by ending the paging.
        viewModel.uc.selectChapterNameEvent.observe(this, new Observer<SearchListBean.DataBean>() {
            @Override
            public void onChanged(SearchListBean.DataBean data) {
                if (mIsRefresh) {
                    if (data == null) {
                        mSearchListAdapter.getData().clear();
                        mSearchListAdapter.setEmptyView(R.layout.adapter_empty);
                        mSearchListAdapter.notifyDataSetChanged();
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        return;
                    }
                    mSearchListAdapter.setNewInstance(data.getList());
                } else if (data != null) {
                    mSearchListAdapter.addData(data.getList());
                }
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // A next page with null data has nothing more to load.
                if (data == null || data.isIsLastPage()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        // Answers type 2 requests sent after a tap on the special grid; the handling matches the
        // other two list observers.
        viewModel.uc.chapterPageListEvent.observe(this, new Observer<SearchListBean.DataBean>() {
            @Override
            public void onChanged(SearchListBean.DataBean data) {
                if (mIsRefresh) {
                    if (data == null) {
                        mSearchListAdapter.getData().clear();
                        mSearchListAdapter.setEmptyView(R.layout.adapter_empty);
                        mSearchListAdapter.notifyDataSetChanged();
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.finishLoadMore();
                        return;
                    }
                    mSearchListAdapter.setNewInstance(data.getList());
                } else if (data != null) {
                    mSearchListAdapter.addData(data.getList());
                }
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // A next page with null data has nothing more to load.
                if (data == null || data.isIsLastPage()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    //刷新和加载更多
    private void refreshLoadMore() {
        // Starts the first load. onRefresh then reads whatever mSearchType (initially 1) and
        // mCategoryId hold at that moment.
        binding.refreshLayout.autoRefresh();//第一次进入触发自动刷新
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                //加载下一页
                mPageNum = mPageNum + 1;
                mIsRefresh = false;
                if (mSearchType == 0) {
                    // A type 0 load-more reads the input's current text, so text edited after the
                    // search button was pressed becomes the query for the next pages.
                    viewModel.selectByChapterNameRequest(binding.searchTitle.searchEt.getText().toString(), "" + mPageNum);
                } else if (mSearchType == 1) {
                    viewModel.getCollegeClassChapterRequest(mCategoryId, "" + mPageNum);
                } else if (mSearchType == 2) {
                    viewModel.getChapterPageListRequest(mCategoryId, "" + mPageNum);
                }
                // Hides the loading indicator at once; the observer calls finishLoadMore again
                // when the page arrives.
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPageNum = 1;
                mIsRefresh = true;
                if (mSearchType == 0) {
                    viewModel.selectByChapterNameRequest(binding.searchTitle.searchEt.getText().toString(), "" + mPageNum);
                } else if (mSearchType == 1) {
                    viewModel.getCollegeClassChapterRequest(mCategoryId, "" + mPageNum);
                } else if (mSearchType == 2) {
                    viewModel.getChapterPageListRequest(mCategoryId, "" + mPageNum);
                }
                // The refresh indicator closes after 1500 ms even if no result event arrives.
                // resetNoMoreData turns load-more back on after an earlier last page had turned it
                // off.
                binding.refreshLayout.finishRefresh(1500);
                binding.refreshLayout.resetNoMoreData();
            }
        });
    }

    // 展开 或 收起
    private void packUpOrShow(int packUpOrShow) {
        // mDataBean stays null until specialEvent delivers a non-empty list, so a toggle before
        // then only changes the icon.
        if (mDataBean == null) return;
        if (packUpOrShow == 0) {
            //收起，只显示前4个
            if (mDataBean.size() > 4) {
                List<UserChapterBean.DataBean> firstFour = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    firstFour.add(mDataBean.get(i));
                }
                mSpecialAdapter.setNewInstance(firstFour);
            } else {
                mSpecialAdapter.setNewInstance(mDataBean);
            }
        } else {
            mSpecialAdapter.setNewInstance(mDataBean);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // Layout inflated into ActivitySearchBinding by the base activity.
        return R.layout.activity_search;
    }

    @Override
    public int initVariableId() {
        // Binding variable through which the layout gets this screen's view model.
        return BR.searchViewModel;
    }
}
