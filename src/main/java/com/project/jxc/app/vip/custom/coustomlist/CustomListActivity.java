/*
 * Shows a customised course plan as a sticky-header list and routes taps to either a course
 * schedule or a quiz. The list data arrives only through the view model's customListBeanEvent. Its
 * observer stores the bean and builds a new adapter from it. The item and header click listeners
 * set in initView read those two fields later, so they act on whichever bean was delivered last.
 * Header taps pass the header id on to the adapter's isHideView.
 */
package com.project.jxc.app.vip.custom.coustomlist;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.home.course.quiz.QuizActivity;
import com.project.jxc.app.home.course.schedule.CourseScheduleActivity;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.app.vip.custom.coustomlist.bean.CustomListBean;
import com.project.jxc.databinding.ActivityCustomListBinding;

import me.spark.mvvm.base.BaseActivity;
import me.spark.mvvm.utils.StringUtils;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CustomListActivity extends BaseActivity<ActivityCustomListBinding, CustomListViewModel> {

    /**
     * Created anew for each delivered bean and null until the first one arrives, which is why the
     * header listener checks it before use.
     */
    private CustomAdapter mCustomAdapter;
    private CustomListBean mCustomListBean;

    @Override
    public void initView() {
        super.initView();
        StatueBarUtils.setStatusBarLightMode(this, true);
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.customTitle.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(this, true);
        StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));

        TitleBean titleBean = new TitleBean();
        titleBean.setTitleName(getString(R.string.course_customization_plan));
        binding.customTitle.setTitleBean(titleBean);
        setTitleListener(binding.customTitle.titleRootLeft);

        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The early return fires only when position is inside the list and that row has no
                // chapter id, so a row whose chapterid is empty ignores the tap while rows with an
                // id continue below.
                if (mCustomListBean.getAllBean().size() > position && !StringUtils.isNotEmpty(mCustomListBean.getAllBean().get(position).getChapterid())) {
                    return;
                }
                // Chapter type 0 opens the schedule screen with the chapter id and type "1"; any
                // other type, such as 1, opens the quiz with the chapter id and title.
                if (mCustomListBean.getAllBean().get(position).getChapterType() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Chapterid", mCustomListBean.getAllBean().get(position).getChapterid());
                    bundle.putString("type", "1");
                    startActivity(CourseScheduleActivity.class, bundle);
                } else {
                    QuizActivity.newInstance(CustomListActivity.this, mCustomListBean.getAllBean().get(position).getChapterid(), mCustomListBean.getAllBean().get(position).getChapterTitle());
                }
            }
        });
        binding.listview.setOnHeaderClickListener(new StickyListHeadersListView.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {
                if (mCustomAdapter == null) {
                    return;
                }
                // The long header id is narrowed to int before being handed to the adapter.
                mCustomAdapter.isHideView((int) headerId);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.customListBeanEvent.observe(this, new Observer<CustomListBean>() {
            @Override
            public void onChanged(CustomListBean customListBean) {
                // Both fields are replaced together, so the click listeners and the adapter read
                // the same bean.
                mCustomListBean = customListBean;
                mCustomAdapter = new CustomAdapter(CustomListActivity.this, customListBean);
                binding.listview.setAdapter(mCustomAdapter);
            }
        });

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_custom_list;
    }

    @Override
    public int initVariableId() {
        return 8;
    }
}
