/*
 * Shows one category's course chapters in a list and routes a tap on a chapter to a login screen,
 * a schedule screen or a quiz. The rows arrive through requestData, which the caller invokes with
 * each page. The first call builds the layout manager and adapter. Later calls either replace the
 * rows and register a new tap handler, or append rows. The tap handler reads the list it was given
 * and the "type" argument stored by newInstance, so the fragment must be created through
 * newInstance for getArguments() to be non-null.
 */
package com.project.jxc.app.home.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.home.course.adapter.CourseListAdapter;
import com.project.jxc.app.home.course.bean.CourseListBean;
import com.project.jxc.app.home.course.quiz.QuizActivity;
import com.project.jxc.app.home.course.schedule.CourseScheduleActivity;
import com.project.jxc.app.login.LoginActivity;
import com.project.jxc.databinding.FragmentCourseListBinding;

import java.util.List;

import me.spark.mvvm.base.BaseFragment;
import me.spark.mvvm.utils.SPUtils;

public class CourseListFragment extends BaseFragment<FragmentCourseListBinding, CourseListViewModel> {

    /**
     * Null until the first requestData call, which is also what attaches the adapter to the
     * RecyclerView, so nothing is shown before then.
     */
    private CourseListAdapter mAdapter;

    /**
     * Stores the three strings in the arguments Bundle under their own names; of these, only
     * "type" is read back here, when a schedule chapter is opened.
     */
    public static Fragment newInstance(String type, String categoryId, String isAuth) {
        CourseListFragment courseListFragment = new CourseListFragment();
        Bundle bundle  = new Bundle();
        bundle.putString("type", type);
        bundle.putString("categoryId", categoryId);
        bundle.putString("isAuth", isAuth);
        courseListFragment.setArguments(bundle);
        return courseListFragment;
    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * isRefresh is only consulted once the adapter exists: the first call always shows listBeans
     * as the whole list, whatever isRefresh says. On a refresh the tap handler is replaced so that
     * it reads the new list.
     */
    public void requestData(final List<CourseListBean.DataBean.ListBean> listBeans, boolean isRefresh) {
        if (mAdapter != null) {
            if (isRefresh) {
                mAdapter.setNewInstance(listBeans);
                mAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Guests are sent to login unless the chapter is audiovisual. Owned
                        // chapters open the schedule when chapterType is 0 and the quiz otherwise,
                        // and chapters not owned only show a short toast. Positions at or past the
                        // size of listBeans do nothing.
                        if (position < listBeans.size()) {
                            if (!listBeans.get(position).isIsaudiovisual() && !SPUtils.getInstance().isLogin()) {
                                LoginActivity.getInstance(getActivity());
                                return;
                            }
                            if (listBeans.get(position).isOwnAuth()) {
                                if (listBeans.get(position).getChapterType() == 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("Chapterid", ((CourseListBean.DataBean.ListBean) adapter.getItem(position)).getChapterid());
                                    // getArguments() holds what newInstance stored; a fragment
                                    // built any other way has null arguments here.
                                    bundle.putString("type", getArguments().getString("type"));
                                    startActivity(CourseScheduleActivity.class, bundle);
                                } else {
                                    QuizActivity.newInstance(getActivity(), ((CourseListBean.DataBean.ListBean) adapter.getItem(position)).getChapterid(), ((CourseListBean.DataBean.ListBean) adapter.getItem(position)).getChaptertitle());
                                }
                            } else {
                                Toast.makeText(getActivity(), "课程未开通", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            } else {
                // Appends the next page after the rows already shown, keeping the current tap
                // handler.
                mAdapter.addData(listBeans);
            }

            mAdapter.notifyDataSetChanged();
        } else {
            // First call only: sets up the layout manager and adapter once, and later calls reuse
            // mAdapter.
            binding.courseListRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            mAdapter = new CourseListAdapter(getActivity());
            mAdapter.setNewInstance(listBeans);
            binding.courseListRecycler.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Same routing as the refresh branch, reading the list passed to this first
                    // call.
                    if (position < listBeans.size()) {
                        if (!listBeans.get(position).isIsaudiovisual() && !SPUtils.getInstance().isLogin()) {
                            LoginActivity.getInstance(getActivity());
                            return;
                        }
                        if (listBeans.get(position).isOwnAuth()) {
                            if (listBeans.get(position).getChapterType() == 0) {
                                Bundle bundle = new Bundle();
                                bundle.putString("Chapterid", ((CourseListBean.DataBean.ListBean) adapter.getItem(position)).getChapterid());
                                bundle.putString("type", getArguments().getString("type"));
                                startActivity(CourseScheduleActivity.class, bundle);
                            } else {
                                QuizActivity.newInstance(getActivity(), ((CourseListBean.DataBean.ListBean) adapter.getItem(position)).getChapterid(), ((CourseListBean.DataBean.ListBean) adapter.getItem(position)).getChaptertitle());
                            }
                        } else {
                            Toast.makeText(getActivity(), "课程未开通", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_course_list;
    }

    @Override
    public int initVariableId() {
        return BR.courseListViewModel;
    }
}
