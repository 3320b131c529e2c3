/*
 * Shows one user's practice check-ins as a paged list beside a month calendar that marks the days
 * they checked in. The start extras carry the user, the month to open and a "from" value that
 * picks the title and the header text. Pull-to-refresh and load-more ask the view model for list
 * pages, and the result observer either replaces or appends rows depending on which action set
 * mIsRefresh. After a refresh result arrives, the calendar jumps to the post month and that
 * month's check-in days are requested. Results come back through calendarBeanEvent, which marks
 * scheme dates on the calendar.
 */
package com.project.jxc.app.friend.clock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.audio.record.MediaPlayerHelper;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.friend.clock.bean.CalendarBean;
import com.project.jxc.app.friend.clock.bean.ClockListBean;
import com.project.jxc.app.friend.clock.info.ClockInfoFragment;
import com.project.jxc.app.image.LoadImage;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.ActivityClockDetailBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import me.spark.mvvm.base.BaseActivity;
import me.spark.mvvm.utils.StringUtils;

/**
 * ClockDetailActivity 功能说明：打卡详情
 */
public class ClockDetailActivity extends BaseActivity<ActivityClockDetailBinding, ClockDetailViewModel> {

    private ClockListAdapter mClockListAdapter;
    /**
     * Index 0 holds the year and index 1 the month (1–12), both parsed from the "postTime" extra.
     * Both stay 0 when that extra cannot be parsed, and every calendar step checks for zero to
     * tell whether a post month is known.
     */
    private int[] mPostTime = new int[2];
    private int mPageNum = 1;
    /**
     * Set by the refresh and load-more listeners before each request and read when the list result
     * arrives, so it decides whether that result replaces or appends rows.
     */
    private boolean mIsRefresh = true;

    /**
     * Every value travels as a string extra and is read back later by these keys. The head URL is
     * stored under "headerUrl", not "headUrl".
     */
    public static void newInstance(Context context, String nickName, String headUrl, String userId, String postTime, String unionId, String from) {
        Intent intent = new Intent(context, ClockDetailActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("postTime", postTime);
        intent.putExtra("unionId", unionId);
        intent.putExtra("nickName", nickName);
        intent.putExtra("headerUrl", headUrl);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    public void initParam() {
        super.initParam();
        String postTime = getIntent().getStringExtra("postTime");
        // A length above 6 keeps substring(0, 7) in bounds. Those seven characters are taken as
        // "yyyy-MM", so splitting on "-" gives the year and month, and a month part of "07"
        // becomes 7.
        if (StringUtils.isNotEmpty(postTime) && postTime.length() > 6) {
            String[] split = postTime.substring(0, 7).split("-");
            if (split != null && split.length == 2) {
                mPostTime[0] = Integer.valueOf(split[0]);
                mPostTime[1] = Integer.valueOf(split[1]);
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        StatueBarUtils.setStatusBarLightMode(this, true);
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.clockTitle.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(this, true);
        StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));

        TitleBean titleBean = new TitleBean();
        // The same "from" check decides later whether the nick name line shows the passed nick
        // name or a keep-day message.
        if ("TeacherCommentFragment".equals(getIntent().getStringExtra("from"))) {
            titleBean.setTitleName(getString(R.string.clock));
        } else {
            titleBean.setTitleName(getString(R.string.my_practice));
        }
        binding.clockTitle.setTitleBean(titleBean);
        setTitleListener(binding.clockTitle.titleRootLeft);

        mClockListAdapter = new ClockListAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mClockListAdapter);
        mClockListAdapter.setOnItemClickListener(new ClockListAdapter.OnOnItemClickListener() {
            @Override
            public void onOnItemClickListener(String id) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                ClockInfoFragment clockInfoFragment = ClockInfoFragment.newInstance(id);
                // add is used rather than replace, so the list stays underneath. The back stack
                // entry lets the back key remove the detail fragment.
                fragmentTransaction.add(R.id.fragment_content, clockInfoFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        });

        if ("TeacherCommentFragment".equals(getIntent().getStringExtra("from"))) {
            binding.nickName.setText(getIntent().getStringExtra("nickName"));
        }
        LoadImage.circleImageView(this, getIntent().getStringExtra("headerUrl"), binding.headerIv);

        binding.switchLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The month arrows do nothing until a post month has been parsed.
                if (mPostTime != null && mPostTime.length == 2 && mPostTime[0] != 0 && mPostTime[1] != 0) {
                    binding.calendarView.scrollToPre();
                }
            }
        });

        binding.switchRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPostTime != null && mPostTime.length == 2 && mPostTime[0] != 0 && mPostTime[1] != 0) {
                    binding.calendarView.scrollToNext();
                }
            }
        });

        binding.calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                StringBuilder builder = new StringBuilder();
                String[] stringArray = getResources().getStringArray(R.array.month_string_array);
                // month is 1-based here, so month - 1 indexes the array, which needs one entry per
                // month.
                String monthStr = stringArray[month - 1];

                builder.append(monthStr).append(year);
                binding.monthYearTv.setText(builder.toString());
                builder = new StringBuilder();
                // Zero-pads the month into the "yyyy-MM" key the request expects, so month 3 gives
                // "-03". Each month the calendar shows triggers a fresh request for that month's
                // check-in days.
                builder.append(year).append("-").append(month < 10 ? "0" + month : month);
                viewModel.getCardDayListRequest(getIntent().getStringExtra("userId"), builder.toString(), getIntent().getStringExtra("unionId"));
            }
        });
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_clock_detail;
    }

    @Override
    public int initVariableId() {
        return BR.clockDetailViewModel;
    }

    @Override
    public void initData() {
        super.initData();
        refreshLoadMore();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.calendarBeanEvent.observe(this, new Observer<CalendarBean>() {
            @Override
            public void onChanged(@Nullable CalendarBean calendarBean) {
                // Only entries of type "2" with a 10-character date are marked. Those dates are
                // read as "yyyy-MM-dd", and every other entry is skipped.
                for (int i = 0; i < calendarBean.getData().getPostDayInfoVos().size(); i++) {
                    if ("2".equals(calendarBean.getData().getPostDayInfoVos().get(i).getType()) && StringUtils.isNotEmpty(calendarBean.getData().getPostDayInfoVos().get(i).getDate()) && calendarBean.getData().getPostDayInfoVos().get(i).getDate().length() == 10) {
                        String[] split = calendarBean.getData().getPostDayInfoVos().get(i).getDate().split("-");
                        if (split != null && split.length == 3) {
                            Calendar calendar = new Calendar();
                            calendar.setYear(Integer.valueOf(split[0]));
                            calendar.setMonth(Integer.valueOf(split[1]));
                            calendar.setDay(Integer.valueOf(split[2]));
                            binding.calendarView.addSchemeDate(calendar);
                        }

                        // On the user's own practice view, the nick name line becomes the keep-day
                        // message. It is rewritten with the same text for each matching entry.
                        if (!"TeacherCommentFragment".equals(getIntent().getStringExtra("from"))) {
                            binding.nickName.setText("恭喜您，已坚持打卡" + calendarBean.getData().getKeepDay() + "天！");
                        }
                    }
                }
            }
        });

        viewModel.uc.clockListBeanEvent.observe(this, new Observer<ClockListBean>() {
            @Override
            public void onChanged(@Nullable ClockListBean clockListBean) {
                if (mIsRefresh) {
                    if (mPostTime != null && mPostTime.length == 2 && mPostTime[0] != 0 && mPostTime[1] != 0) {
                        // Scrolls to day 1 of the post month, then sets the month label and
                        // requests that month's days. This runs for every refresh result, not only
                        // the first, so each pull-to-refresh brings the calendar back to the post
                        // month.
                        binding.calendarView.scrollToCalendar(mPostTime[0], mPostTime[1], 1);
                        StringBuilder builder = new StringBuilder();
                        builder.append(mPostTime[0]).append("-").append(mPostTime[1] < 10 ? "0" + mPostTime[1] : mPostTime[1]);
                        String[] stringArray = getResources().getStringArray(R.array.month_string_array);
                        String monthStr = stringArray[mPostTime[1] - 1];
                        binding.monthYearTv.setText(monthStr + mPostTime[0]);
                        viewModel.getCardDayListRequest(getIntent().getStringExtra("userId"), builder.toString(), getIntent().getStringExtra("unionId"));
                    }
                    mClockListAdapter.setNewInstance(clockListBean.getData().getDatas());
                } else {
                    mClockListAdapter.addData(clockListBean.getData().getDatas());
                }

                // Both finish calls run whichever indicator is active. The no-more-data state set
                // below stays until onRefresh resets it.
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                if (clockListBean.getData().getPage().isIsLastPage()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    private void refreshLoadMore() {
        // The first page is requested by onRefresh when the refresh started here runs, with
        // mPageNum 1 and mIsRefresh true.
        binding.refreshLayout.autoRefresh();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPageNum++;
                mIsRefresh = false;
                viewModel.getPostListByUserIdRequest(getIntent().getStringExtra("userId"), mPageNum + "");
                // The delay ends the loading indicator after 1500 ms even if no result arrives.
                // The observer may end it sooner.
                binding.refreshLayout.finishLoadMore(1500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageNum = 1;
                mIsRefresh = true;
                viewModel.getPostListByUserIdRequest(getIntent().getStringExtra("userId"), mPageNum + "");
                binding.refreshLayout.finishRefresh(1500);
                // Clears the no-more-data state, so load-more works again after a refresh.
                binding.refreshLayout.resetNoMoreData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player held by MediaPlayerHelper when this screen is destroyed.
        MediaPlayerHelper.realese();
    }
}
