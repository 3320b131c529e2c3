/*
 * Shows the chapter categories for one course kind, chosen by the isSpecial string the launcher
 * puts in the intent. initView sets up the status bar and picks the title from that string.
 * initData asks the view model to load the list for the same string. The observer builds the
 * adapter on the first result and only refreshes it afterwards. Tapping a row opens either the
 * course detail screen or the chapter list screen, with the row's fields passed in a bundle.
 */
package com.project.jxc.app.home.specialclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.home.adapter.MultipleItemQuickAdapter;
import com.project.jxc.app.home.bean.BaseHomeMultiple;
import com.project.jxc.app.home.bean.UserChapterBean;
import com.project.jxc.app.home.course.CourseDetailActivity;
import com.project.jxc.app.home.course.chapterlist.ChapterListActivity;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.ActivitySpecialClassBinding;

import java.util.List;

import me.spark.mvvm.base.BaseActivity;

public class SpecialClassActivity extends BaseActivity<ActivitySpecialClassBinding, SpecialClassViewModel> {
    private MultipleItemQuickAdapter mAdapter;

    /**
     * Launching through here matters because both the title and the data request read the
     * isSpecial extra; "1" marks the special promotion kind.
     */
    public static void getInstance(Context context, String isSpecial) {
        Intent intent = new Intent(context, SpecialClassActivity.class);
        intent.putExtra("isSpecial", isSpecial);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_special_class;
    }

    @Override
    public int initVariableId() {
        return BR.specialClassViewModel;
    }

    @Override
    public void initView() {
        super.initView();

        StatueBarUtils.setStatusBarLightMode(this, true);
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.specialClassTitle.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(this, true);
        StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        setTitleListener(binding.specialClassTitle.titleRootLeft);

        // Without the extra, no title bean is bound here and initData makes no request, so the
        // screen stays without a title and with an empty list.
        if (getIntent().hasExtra("isSpecial")) {
            String isSpecial = getIntent().getStringExtra("isSpecial");
            TitleBean titleBean = new TitleBean();
            // Only "1" gives the special promotion title; any other value, such as "2", gives the
            // advanced class title.
            if (isSpecial.equals("1")) {
                titleBean.setTitleName(getString(R.string.special_promotion));
            } else {
                titleBean.setTitleName(getString(R.string.advanced_class));
            }
            binding.specialClassTitle.setTitleBean(titleBean);
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (getIntent().hasExtra("isSpecial")) {
            viewModel.getSpecialClassRequest(getIntent().getStringExtra("isSpecial"));
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.specialClassEvent.observe(this, new Observer<List<BaseHomeMultiple>>() {
            @Override
            public void onChanged(List<BaseHomeMultiple> baseHomeMultiples) {

                // Later results only refresh the list. The view model re-emits its one list object
                // after refilling it, and the adapter and click handler were built around the list
                // from the first emission.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter = new MultipleItemQuickAdapter(baseHomeMultiples, SpecialClassActivity.this);
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(SpecialClassActivity.this));
                    binding.recyclerView.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener((adapter, view, position) -> {
                        // The cast holds because the view model fills the list only with
                        // UserChapterBean.DataBean items, and position indexes that same list.
                        UserChapterBean.DataBean dataBean = (UserChapterBean.DataBean) baseHomeMultiples.get(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("categoryId", dataBean.getCategoryId());
                        bundle.putString("detailBannerImg", dataBean.getBanner());
                        bundle.putString("introduceImg", dataBean.getIntroduceImg());
                        bundle.putString("isAuth", dataBean.getIsAuth());
                        bundle.putString("categoryName", dataBean.getCategoryName());
                        // A row with isSpecial 1 sends type "2"; any other value is sent as its
                        // own digits, so 0 becomes "0".
                        bundle.putString("type", dataBean.getIsSpecial() == 1 ? "2" : "" + dataBean.getIsSpecial());

                        bundle.putString("total", dataBean.getTotal());
                        // Both screens receive the same bundle; only the isSpecial flag decides
                        // which one opens.
                        if (dataBean.getIsSpecial() == 1) {
                            startActivity(CourseDetailActivity.class, bundle);
                        } else {
                            startActivity(ChapterListActivity.class, bundle);
                        }
                    });
                }

            }
        });
    }
}
