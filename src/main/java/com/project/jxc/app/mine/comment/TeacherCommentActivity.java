/*
 * Lists teacher comments page by page with pull-to-refresh and load-more, and opens a blog detail
 * fragment when a row with a blog id is tapped. Requests go through the view model with mPageNum
 * sent as a string. Responses arrive on viewModel.uc.commentBeanEvent, where mIsRefresh decides
 * whether the page replaces the list or is appended. onRefresh resets to page 1 and onLoadMore
 * advances the page. After each response the refresh layout is told to stop animating, and on the
 * last page it is told that no more data exists.
 */
package com.project.jxc.app.mine.comment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.friend.clock.info.ClockInfoFragment;
import com.project.jxc.app.mine.comment.adapter.TeacherCommentAdapter;
import com.project.jxc.app.mine.comment.bean.CommentBean;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.ActivityTeacherCommentBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import me.spark.mvvm.base.BaseActivity;
import me.spark.mvvm.utils.StringUtils;

public class TeacherCommentActivity extends BaseActivity<ActivityTeacherCommentBinding, TeacherCommentViewModel> {

    /**
     * Created in initView; holds the rows shown in recyclerView.
     */
    private TeacherCommentAdapter mTeacherCommentAdapter;
    /**
     * Page number starting at 1 that is sent with each request; it is reset to 1 on refresh and
     * incremented before each load-more.
     */
    private int mPageNum = 1;
    /**
     * Set to true when the next response should replace the list and false when it should be
     * appended. The refresh and load-more callbacks set it just before they send their request.
     */
    private boolean mIsRefresh = true;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_teacher_comment;
    }

    @Override
    public int initVariableId() {
        return BR.teacherCommentViewModel;
    }

    @Override
    public void initView() {
        super.initView();
        StatueBarUtils.setStatusBarLightMode(this, true);
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.commentTitle.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(this, true);
        StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        TitleBean titleBean = new TitleBean();
        titleBean.setTitleName("点评服务");
        binding.commentTitle.setTitleBean(titleBean);
        setTitleListener(binding.commentTitle.titleRootLeft);

        mTeacherCommentAdapter = new TeacherCommentAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mTeacherCommentAdapter);
        mTeacherCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Ignores a tap whose position no longer exists in the adapter.
                if (adapter.getItemCount() <= position) return;
                // Rows without a blog id do nothing when tapped.
                if (adapter.getItem(position) instanceof CommentBean.DataBean.ListBean
                        && StringUtils.isNotEmpty(((CommentBean.DataBean.ListBean) adapter.getItem(position)).getBlogid())) {
                    FragmentTransaction transaction = TeacherCommentActivity.this.getSupportFragmentManager().beginTransaction();
                    // The blog id goes to ClockInfoFragment.newInstance, and the fragment is added
                    // over the list and put on the back stack, so back returns to the comments.
                    transaction.add(R.id.fragment_content, ClockInfoFragment.newInstance(((CommentBean.DataBean.ListBean) adapter.getItem(position)).getBlogid()));
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
        });

        // Called after the adapter is assigned, so the adapter exists before any response tries to
        // fill it.
        refreshLoadMore();
    }

    @Override
    public void initData() {
        super.initData();
        // Requests page 1 at startup, since mPageNum still holds its initial value here.
        viewModel.teacherCommentRequest("" + mPageNum);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.commentBeanEvent.observe(this, new Observer<CommentBean>() {
            @Override
            public void onChanged(CommentBean commentBean) {
                // A response without data leaves the list and the refresh animations as they are.
                if (commentBean.getData() == null) return;
                if (mIsRefresh) {
                    // An empty first page clears the rows, shows layout_empty and redraws, instead
                    // of keeping rows from an earlier load.
                    if (commentBean != null && commentBean.getData() != null && commentBean.getData().getList().size() > 0) {
                        mTeacherCommentAdapter.setNewInstance(commentBean.getData().getList());
                    } else {
                        mTeacherCommentAdapter.getData().clear();
                        mTeacherCommentAdapter.setEmptyView(R.layout.layout_empty);
                        mTeacherCommentAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Load-more pages are appended after the existing rows, so page 2 follows the
                    // rows of page 1.
                    mTeacherCommentAdapter.addData(commentBean.getData().getList());
                }
                // Both finishers run whichever kind of request produced the response, because the
                // response alone does not say whether it came from a refresh or a load-more.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // On the last page load-more is switched off until resetNoMoreData runs in
                // onRefresh.
                if (commentBean.getData().isIsLastPage()) {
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
                // The page advances before the request, so with pages 1 and 2 loaded the next
                // swipe asks for "3".
                mPageNum++;
                mIsRefresh = false;
                viewModel.teacherCommentRequest("" + mPageNum);
                // Stops the loading animation after 1.5 s if nothing has stopped it sooner.
                binding.refreshLayout.finishLoadMore(1500);
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1 and marks the response to replace the list.
                mPageNum = 1;
                mIsRefresh = true;
                viewModel.teacherCommentRequest("" + mPageNum);
                binding.refreshLayout.finishRefresh(1500);
                // Turns load-more back on after an earlier last page switched it off.
                binding.refreshLayout.resetNoMoreData();
            }
        });
    }

}
