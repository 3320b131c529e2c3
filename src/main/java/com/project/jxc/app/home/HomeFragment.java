/*
 * Shows the home screen as a pull-to-refresh list built from rows that HomeViewModel publishes.
 * initData calls autoRefresh, whose listener calls viewModel.refresh(). When homeEvent fires, the
 * spinner is closed and a new MultipleItemQuickAdapter is built over the delivered list. Taps on
 * child views inside rows are routed by view id to course, test, login and message screens, and
 * taps on whole special-course rows open that course. refreshEvent from the view model calls
 * autoRefresh again, so the whole load reruns through the same listener.
 */
package com.project.jxc.app.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.project.jxc.App;
import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.IndexActivity;
import com.project.jxc.app.bean.ListTitleBean;
import com.project.jxc.app.home.adapter.MultipleItemQuickAdapter;
import com.project.jxc.app.home.answer.TestAnswerResultActivity;
import com.project.jxc.app.home.answer.TestGuideActivity;
import com.project.jxc.app.home.bean.BaseHomeMultiple;
import com.project.jxc.app.home.bean.CourseGradeBean;
import com.project.jxc.app.home.bean.UserChapterBean;
import com.project.jxc.app.home.classlibrary.VipCustomActivity;
import com.project.jxc.app.home.college.CollegeCourseActivity;
import com.project.jxc.app.home.course.CourseDetailActivity;
import com.project.jxc.app.home.course.chapterlist.ChapterListActivity;
import com.project.jxc.app.home.message.MessageActivity;
import com.project.jxc.app.home.prim.PrimCourseActivity;
import com.project.jxc.app.home.search.SearchActivity;
import com.project.jxc.app.home.specialclass.SpecialClassActivity;
import com.project.jxc.app.login.LoginActivity;
import com.project.jxc.databinding.FragmentHomeBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

import me.spark.mvvm.base.BaseFragment;
import me.spark.mvvm.utils.LogUtils;
import me.spark.mvvm.utils.SPUtils;

/**
 * 简介：首页
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeViewModel> {

    @Override
    public void initView() {
        super.initView();
        setTitleListener(binding.titleLayout.leftFrame, binding.titleLayout.rightFrame);
        binding.titleLayout.searchLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search bar in the title opens SearchActivity directly, without a login
                // check.
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Schedules the spinner to close after 1500 ms, so it stops even if the request
                // chain never reaches its publishing step; the homeEvent observer can close it
                // sooner.
                binding.refreshLayout.finishRefresh(1500);
                viewModel.refresh();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // autoRefresh shows the spinner and fires the OnRefreshListener, so the first load takes
        // the same path as a user pull; the listener set in initView must already be in place for
        // the load to start.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void loadLazyData() {
        // Adds nothing to the base behaviour; the first load comes from initData.
        super.loadLazyData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.homeEvent.observe(this, new Observer<List<BaseHomeMultiple>>() {
            @Override
            public void onChanged(@Nullable List<BaseHomeMultiple> datas) {
                // Closes the spinner as soon as the list arrives, instead of waiting for the 1500
                // ms timeout set when the refresh started.
                binding.refreshLayout.finishRefresh();
                // A fresh adapter and layout manager are built on every publication, over the view
                // model's own list object.
                initRecyclerView(datas);
            }
        });

        viewModel.uc.refreshEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean refresh) {
                // The Boolean value is ignored; any value posted starts the full refresh again
                // through the refresh listener.
                binding.refreshLayout.autoRefresh();
            }
        });

    }

    /**
     * 初始化列表
     *
     * @param baseHomeMultiples
     */
    private void initRecyclerView(List<BaseHomeMultiple> baseHomeMultiples) {
        // The adapter is built over the view model's list itself; the view model starts a new list
        // on the next token, so a later refresh does not change this list.
        MultipleItemQuickAdapter quickAdapter = new MultipleItemQuickAdapter(baseHomeMultiples, this);
        binding.homeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.homeRecycler.setAdapter(quickAdapter);
        quickAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Child taps are routed by view id. lv1 to lv9 pick entries 0 to 8 of a
                // CourseGradeBean row, and the other ids open fixed screens.
                switch (view.getId()) {
                    case R.id.lv1:
                        // For example, tapping lv3 passes index 2, so gradeClassJump reads the
                        // third entry in the row's grade data.
                        gradeClassJump((BaseHomeMultiple) adapter.getData().get(position), 0);

                        break;
                    case R.id.lv2:
                        gradeClassJump((BaseHomeMultiple) adapter.getData().get(position), 1);

                        break;
                    case R.id.lv3:
                        gradeClassJump((BaseHomeMultiple) adapter.getData().get(position), 2);

                        break;
                    case R.id.lv4:
                        gradeClassJump((BaseHomeMultiple) adapter.getData().get(position), 3);

                        break;
                    case R.id.lv5:
                        gradeClassJump((BaseHomeMultiple) adapter.getData().get(position), 4);

                        break;
                    case R.id.lv6:
                        gradeClassJump((BaseHomeMultiple) adapter.getData().get(position), 5);

                        break;
                    case R.id.lv7:
                        gradeClassJump((BaseHomeMultiple) adapter.getData().get(position), 6);

                        break;
                    case R.id.lv8:
                        gradeClassJump((BaseHomeMultiple) adapter.getData().get(position), 7);

                        break;
                    case R.id.lv9:
                        gradeClassJump((BaseHomeMultiple) adapter.getData().get(position), 8);

                        break;
                    case R.id.more_tv:
                        BaseHomeMultiple itemMore = (BaseHomeMultiple) adapter.getData().get(position);
                        // Only ListTitleBean rows have a "more" action. A row is matched by
                        // comparing its title text with the same string resources the view model
                        // used to build it, so the two must stay in step.
                        if (itemMore instanceof ListTitleBean) {
                            //名师推荐
                            if (getString(R.string.famous_teachers_recommend_courses).equals(((ListTitleBean) itemMore).getTitleName())) {
                                // Passes the same "1" argument as the quick_special_class shortcut
                                // below.
                                SpecialClassActivity.getInstance(getActivity(), "1");
                            }
                            //大学规划
                            if (getString(R.string.college_plans).equals(((ListTitleBean) itemMore).getTitleName())) {
                                CollegeCourseActivity.getInstance(getActivity());
                            }
                        }

                        break;
                    case R.id.demand_coustom:
                        // Logged-out users go to LoginActivity instead of the custom-course
                        // screen; the same gate guards the test result and start-test actions.
                        if (!App.getInstance().isAppLogin()) {
                            LoginActivity.getInstance(getActivity());
                        } else {
                            VipCustomActivity.newInstance(getActivity());
                        }
                        break;

                    //高级课程
                    case R.id.quick_advanced_class:
                        // "2" is the same value the view model sends as isSpecial for advanced
                        // courses.
                        SpecialClassActivity.getInstance(getActivity(), "2");
                        break;

                    //专属课程
                    case R.id.quick_special_class:
                        SpecialClassActivity.getInstance(getActivity(), "1");
                        break;

                    case R.id.quick_vip_custom:
                        // Acts only when the host activity is IndexActivity; in any other host the
                        // tap does nothing.
                        if (getActivity() instanceof IndexActivity){
                            ((IndexActivity)getActivity()).moduleJump(1);
                        }
                        break;

                    case R.id.home_prime_iv:
                        PrimCourseActivity.getInstance(getActivity());

                        break;
                    case R.id.look_result:
                        if (!App.getInstance().isAppLogin()) {
                            LoginActivity.getInstance(getActivity());
                        } else {
                            startActivity(new Intent(getActivity(), TestAnswerResultActivity.class));
                        }
                        break;
                    case R.id.start_test:
                        if (!App.getInstance().isAppLogin()) {
                            LoginActivity.getInstance(getActivity());
                        } else {
                            TestGuideActivity.getInstance(getActivity());
                        }

                        break;


                }
            }
        });

        quickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Ignores a tap whose position is at or past the current item count.
                if (adapter.getItemCount() <= position) {
                    return;
                }
                // Reads from the list the adapter was built from, not from adapter.getData().
                BaseHomeMultiple item = baseHomeMultiples.get(position);
                if (item instanceof UserChapterBean.DataBean) {
                    UserChapterBean.DataBean dataBean = (UserChapterBean.DataBean) baseHomeMultiples.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryId", dataBean.getCategoryId());
                    bundle.putString("detailBannerImg", dataBean.getBanner());
                    bundle.putString("introduceImg", dataBean.getIntroduceImg());
                    bundle.putString("isAuth", dataBean.getIsAuth());
                    bundle.putString("categoryName", dataBean.getCategoryName());
                    // A special course (isSpecial 1) is sent as type "2"; any other value is sent
                    // as its decimal text, so 0 becomes "0".
                    bundle.putString("type", dataBean.getIsSpecial() == 1 ? "2" : dataBean.getIsSpecial() + "");
                    bundle.putString("total", dataBean.getTotal());
                    // Special courses open CourseDetailActivity directly; other courses open their
                    // chapter list first.
                    if (((UserChapterBean.DataBean) item).getIsSpecial() == 1) {
                        //特殊课程，直接播放
                        startActivity(CourseDetailActivity.class, bundle);
                    } else {
                        startActivity(ChapterListActivity.class, bundle);
                    }


                }
            }
        });
    }

    /**
     * 按住缩小，松开恢复
     */
    @SuppressLint("ClickableViewAccessibility")
    public void onClickChange(View v, View changeView) {
        // Shrinks changeView to 90% while v is pressed and restores it on release or cancel.
        // Returning false leaves the touch unconsumed, so v's normal click handling still runs.
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Logs the action code of every touch event, including moves.
                LogUtils.e("   " + event.getAction());
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        changeView.setScaleX(0.9f);
                        changeView.setScaleY(0.9f);
                        break;
                    case MotionEvent.ACTION_UP:
                        changeView.setScaleX(1f);
                        changeView.setScaleY(1f);
                        break;
                    // Cancel also restores the scale; otherwise the view would stay shrunk when a
                    // scrolling parent takes over the gesture.
                    case MotionEvent.ACTION_CANCEL:
                        changeView.setScaleX(1f);
                        changeView.setScaleY(1f);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * position indexes the CourseGradeBean's own data list, not the adapter, and must be smaller
     * than that list's size. Rows of any other type are ignored. An entry with isAuth "0" shows a
     * not-opened toast; any other entry opens its chapter list with type "2".
     */
    private void gradeClassJump(BaseHomeMultiple item, int position) {
        if (item instanceof CourseGradeBean) {
            CourseGradeBean courseGradeBean = (CourseGradeBean) item;
            if ("0".equals(courseGradeBean.getData().get(position).getIsAuth())) {
                Toast.makeText(getActivity(), "课程未开通~", Toast.LENGTH_SHORT).show();
            } else {
                if (item instanceof CourseGradeBean) {
                    CourseGradeBean.DataBean dataBean = courseGradeBean.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("categoryId", dataBean.getCategoryId());
                    bundle.putString("detailBannerImg", dataBean.getBanner());
                    bundle.putString("introduceImg", dataBean.getIntroduceImg());
                    bundle.putString("isAuth", dataBean.getIsAuth());
                    bundle.putString("categoryName", dataBean.getCategoryName());
                    bundle.putString("type", "2");
                    startActivity(ChapterListActivity.class, bundle);
                }

            }
        }
    }

    @Override
    protected void onTitleRightClick() {
        super.onTitleRightClick();
        // Logged-out users go to login; otherwise the right title button opens the message screen.
        if (!SPUtils.getInstance().isLogin()) {
            LoginActivity.getInstance(getActivity());
        } else {
            MessageActivity.getInstance(getActivity());
        }
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout that the base class inflates and binds.
        return R.layout.fragment_home;
    }

    @Override
    public int initVariableId() {
        // Binding variable id that the base class uses to hand the view model to the layout.
        return BR.homeViewModel;
    }
}
