/*
 * Lists the user's customised special courses in a RecyclerView and opens a course screen when one
 * is tapped. Each list delivered by the view model's specialObs event goes to initRecyclerView.
 * That method builds a fresh MultipleItemQuickAdapter, shows the items or an empty layout, and
 * installs a click listener that reads from the same list. Only UserChapterBean.DataBean items
 * react to taps, and their isSpecial flag picks between the course detail and chapter list
 * screens.
 */
package com.project.jxc.app.vip.special;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.project.jxc.R;
import com.project.jxc.app.home.adapter.MultipleItemQuickAdapter;
import com.project.jxc.app.home.bean.BaseHomeMultiple;
import com.project.jxc.app.home.bean.UserChapterBean;
import com.project.jxc.app.home.course.CourseDetailActivity;
import com.project.jxc.app.home.course.chapterlist.ChapterListActivity;
import com.project.jxc.databinding.FragmentSpecialBinding;

import java.util.List;

import me.spark.mvvm.base.BaseFragment;

public class SpecialFragment extends BaseFragment<FragmentSpecialBinding, SpecialViewModel> {


    /**
     * Replaced on every delivery and null until the first list arrives.
     */
    MultipleItemQuickAdapter adapter = null;

    public static SpecialFragment newInstance() {
        SpecialFragment fragment = new SpecialFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    private void initRecyclerView(List<BaseHomeMultiple> list) {
        adapter = new MultipleItemQuickAdapter(list, getActivity());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);

        // A null or empty list clears the adapter data and shows layout_empty.
        // notifyDataSetChanged is needed because clearing the data list directly does not tell the
        // adapter.
        if (list != null && list.size() > 0) {
            adapter.setNewInstance(list);
        } else {
            adapter.getData().clear();
            adapter.setEmptyView(R.layout.layout_empty);
            adapter.notifyDataSetChanged();
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                if (baseQuickAdapter.getItemCount() < position) {
                    return;
                }
                // The listener captures the list passed to this call, so a position indexes the
                // list this adapter was built with.
                BaseHomeMultiple baseHomeMultiple = list.get(position);
                if (baseHomeMultiple instanceof UserChapterBean.DataBean) {
                    UserChapterBean.DataBean bean = (UserChapterBean.DataBean) list.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryId", bean.getCategoryId());
                    bundle.putString("detailBannerImg", bean.getBanner());
                    bundle.putString("introduceImg", bean.getIntroduceImg());
                    bundle.putString("isAuth", bean.getIsAuth());
                    bundle.putString("categoryName", bean.getCategoryName());
                    // Both target screens get the same bundle: category id, banner and introduce
                    // images, auth flag, name, total and type "1".
                    bundle.putString("type", "1");
                    bundle.putString("total", bean.getTotal());
                    // An isSpecial value of 1 opens CourseDetailActivity; any other value, such as
                    // 0, opens ChapterListActivity.
                    if (((UserChapterBean.DataBean) baseHomeMultiple).getIsSpecial() == 1) {
                        startActivity(CourseDetailActivity.class, bundle);
                    } else {
                        startActivity(ChapterListActivity.class, bundle);
                    }
                }

            }
        });
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.uc.specialObs.observe(this, new Observer<List<BaseHomeMultiple>>() {
            @Override
            public void onChanged(List<BaseHomeMultiple> data) {
                // Each delivery rebuilds the adapter and its click listener instead of updating
                // the existing ones.
                initRecyclerView(data);
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_special;
    }

    @Override
    public int initVariableId() {
        return 44;
    }
}
