/*
 * Shows the advanced VIP page, which lists course categories loaded by AdvancedViewModel. Each
 * value from the view model's advancedObs goes to initRecyclerView. That method builds a new
 * MultipleItemQuickAdapter, shows an empty layout when the list is null or empty, and sets a click
 * listener. The listener opens ChapterListActivity with the tapped category's fields in a Bundle.
 * newInstance creates the fragment with an empty arguments Bundle.
 */
package com.project.jxc.app.vip.advanced;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.home.adapter.MultipleItemQuickAdapter;
import com.project.jxc.app.home.bean.BaseHomeMultiple;
import com.project.jxc.app.home.bean.UserChapterBean;
import com.project.jxc.app.home.course.chapterlist.ChapterListActivity;
import com.project.jxc.databinding.FragmentAdvancedBinding;

import java.util.List;

import me.spark.mvvm.base.BaseFragment;

/**
 * <pre>
 *     desc   : VIP
 * </pre>
 */
public class AdvancedFragment  extends BaseFragment<FragmentAdvancedBinding, AdvancedViewModel> {


    public static AdvancedFragment newInstance() {
        AdvancedFragment fragment = new AdvancedFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_advanced;
    }

    @Override
    public int initVariableId() {
        return BR.advancedViewModel;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Replaced on every emission, so it always refers to the adapter for the most recent list.
     */
    MultipleItemQuickAdapter mAdapter = null;
    private void initRecyclerView(List<BaseHomeMultiple> list) {
        mAdapter = new MultipleItemQuickAdapter(list, getActivity());
        // A new layout manager and adapter are attached on every emission, which replaces whatever
        // the RecyclerView showed before.
        binding.advancedRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.advancedRecyclerView.setAdapter(mAdapter);

        // A non-empty list becomes the adapter's data. A null or empty list clears the adapter's
        // data, sets layout_empty as the empty view and forces a redraw.
        if (list != null && list.size() > 0) {
            mAdapter.setNewInstance(list);
        } else {
            mAdapter.getData().clear();
            mAdapter.setEmptyView(R.layout.layout_empty);
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Stops when position is greater than the adapter's item count; the item itself is
                // read from the list captured by this listener.
                if (adapter.getItemCount() < position)return;
                // Only category entries open the chapter list, and a tap on any other item type
                // does nothing.
                if (list.get(position) instanceof UserChapterBean.DataBean ){
                    UserChapterBean.DataBean dataBean = (UserChapterBean.DataBean)list.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryId", dataBean.getCategoryId());
                    bundle.putString("detailBannerImg", dataBean.getBanner());
                    bundle.putString("introduceImg", dataBean.getIntroduceImg());
                    bundle.putString("isAuth", dataBean.getIsAuth());
                    bundle.putString("categoryName", dataBean.getCategoryName());
                    // Every tap from this page passes the same fixed type string.
                    bundle.putString("type", "1");
                    startActivity(ChapterListActivity.class, bundle);
                }

            }
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // The fragment is the lifecycle owner, so values reach this observer only while the
        // fragment is active, and each SingleLiveEvent value is delivered once.
        viewModel.uc.advancedObs.observe(this, new Observer<List<BaseHomeMultiple>>() {
            @Override
            public void onChanged(List<BaseHomeMultiple> list) {
                initRecyclerView(list);
            }
        });
    }
}
