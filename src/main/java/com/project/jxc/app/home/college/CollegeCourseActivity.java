/*
 * Shows a month calendar of college classes above a list of recorded classes, and both are filled
 * from one request per month. initData asks the view model for the current month. Each later month
 * change of the calendar view relabels the header and asks again with the first day of that month.
 * The MonthCollegeBean event from the view model fills both views: each calendar entry becomes a
 * marked day whose scheme text carries its status and chapter id, and each class entry is copied
 * into a search list bean for the shared adapter. Tapping a marked day or a list row opens
 * CourseScheduleActivity when the entry allows it, and otherwise shows a toast.
 */
package com.project.jxc.app.home.college;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.home.college.bean.MonthCollegeBean;
import com.project.jxc.app.home.course.schedule.CourseScheduleActivity;
import com.project.jxc.app.home.search.adapter.SearchListAdapter;
import com.project.jxc.app.home.search.bean.SearchListBean;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.ActivityCollegeCourseBinding;

import java.util.ArrayList;
import java.util.List;

import me.spark.mvvm.base.BaseActivity;
import me.spark.mvvm.utils.StringUtils;

/**
 * <pre>
 *     desc : 学院课程
 * </pre>
 */
public class CollegeCourseActivity extends BaseActivity<ActivityCollegeCourseBinding, CollegeCourseViewModel> {

    /**
     * Created in initView and refilled by the month observer; the row click listener reads its
     * items back as search list beans.
     */
    private SearchListAdapter mSearchListAdapter;

    /**
     * Starts the screen with no extras; everything it shows comes from the month requests.
     */
    public static void getInstance(Context context){
        Intent intent = new Intent(context, CollegeCourseActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        StatueBarUtils.setStatusBarLightMode(this,true);
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.collegeTitle.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(this,true);
        StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this,R.color.white));
        TitleBean titleBean = new TitleBean();
        titleBean.setTitleName("学院课程表");
        binding.collegeTitle.setTitleBean(titleBean);
        //返回监听
        setTitleListener(binding.collegeTitle.titleRootLeft);
        // The rows come only from the month observer below, which always builds them with
        // isSpecial 0, so a click on them passes type "0" to the schedule screen.
        mSearchListAdapter = new SearchListAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mSearchListAdapter);
        mSearchListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Ignores a position at or past the current item count.
                if (adapter.getItemCount() <= position) return;

                // Only search list beans with a non-empty chapter id can open the schedule;
                // anything else is ignored without a toast.
                if (adapter.getItem(position) instanceof SearchListBean.DataBean.ListBean){
                    if (StringUtils.isNotEmpty(((SearchListBean.DataBean.ListBean)adapter.getItem(position)).getChapterid())){
                        // ownAuth is a string here and must be exactly "true"; a missing value or
                        // any other text counts as no access unless the row is audiovisual, in
                        // which case the toast asks the user to contact the teacher.
                        if (((SearchListBean.DataBean.ListBean) adapter.getItem(position)).isIsaudiovisual()
                                || (StringUtils.isNotEmpty(((SearchListBean.DataBean.ListBean) adapter.getItem(position)).isOwnAuth()) && "true".equals(((SearchListBean.DataBean.ListBean) adapter.getItem(position)).isOwnAuth()))){
                            Bundle bundle = new Bundle();
                            bundle.putString("Chapterid",((SearchListBean.DataBean.ListBean)adapter.getItem(position)).getChapterid());
                            // isSpecial 1 is sent as type "2" and any other value as its decimal
                            // text, so 0 becomes "0" and 3 stays "3".
                            bundle.putString("type",((SearchListBean.DataBean.ListBean)adapter.getItem(position)).getIsSpecial() == 1 ? "2":""+((SearchListBean.DataBean.ListBean)adapter.getItem(position)).getIsSpecial());
                            startActivity(CourseScheduleActivity.class,bundle);
                        }else {
                            Toast.makeText(CollegeCourseActivity.this,"联系老师开通该课程",Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        binding.calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                    // The calendar reports a 1-based month, hence month-1 when indexing the name
                    // array; the month in the request date is not zero-padded, so month 3 gives
                    // year-3-01.
                    String monthEngName = getResources().getStringArray(R.array.month_string_array)[month-1];
                    binding.currentDate.setText(monthEngName+"  "+year);
                    viewModel.getMonthCollegeClassRequest(year+"-"+month+"-01");

            }
        });
        // The buttons only scroll the calendar; any month switch they cause is relabelled and
        // refetched by the month change listener above.
        binding.lastMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    binding.calendarView.scrollToPre();

            }
        });
        binding.nextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    binding.calendarView.scrollToNext();

            }
        });
        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            // Taps on days outside the calendar's range are ignored.
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                    // The scheme text is "status,chapterId" as built in the month observer. Status
                    // 0 and 1 both open the schedule for that chapter with type "0", and status 2
                    // shows the teacher-preparing toast. Any other status does nothing, and a day
                    // with no scheme shows the same toast.
                    if (StringUtils.isNotEmpty(calendar.getScheme())){
                        String[] schemes = calendar.getScheme().split(",");
                        if (schemes[0].equals("0")){
                            CourseScheduleActivity.newInstance(CollegeCourseActivity.this,schemes[1],"0");
                        }else if (schemes[0].equals("1")){
                            CourseScheduleActivity.newInstance(CollegeCourseActivity.this,schemes[1],"0");
                        }else if (schemes[0].equals("2")){
                            //正在备课
                            Toast.makeText(CollegeCourseActivity.this,"老师备课中~",Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        //正在备课
                        Toast.makeText(CollegeCourseActivity.this,"老师备课中~",Toast.LENGTH_SHORT).show();
                    }

            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        int currentYear = calendar.get(java.util.Calendar.YEAR);
        // java.util.Calendar.MONTH is zero-based, so it indexes the name array directly and gets
        // +1 for the request: January is index 0 and yields year-1-01. This startup label uses
        // month_small_letter_array, while later month changes use month_string_array.
        int currentMonth = calendar.get(java.util.Calendar.MONTH);
        String monthEngName = getResources().getStringArray(R.array.month_small_letter_array)[currentMonth];
        binding.currentDate.setText(monthEngName+"  "+currentYear);
        viewModel.getMonthCollegeClassRequest(currentYear+"-"+(currentMonth+1)+"-"+"01");
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.MonthCollegeBeanEvent.observe(this, new Observer<MonthCollegeBean>() {
            @Override
            public void onChanged(MonthCollegeBean monthCollegeBean) {
                //日历表
                if (monthCollegeBean.getData() != null && monthCollegeBean.getData().getCalendars() != null && monthCollegeBean.getData().getCalendars().size() > 0){
                    // Each entry whose release time is a date, one space and a time becomes a
                    // marked day, provided the date has three dash-separated parts; other shapes
                    // are skipped, and a non-numeric part makes Integer.valueOf throw.
                    for (int i = 0;i < monthCollegeBean.getData().getCalendars().size();i++){
                        MonthCollegeBean.DataBean.CalendarsBean calendarsBean = monthCollegeBean.getData().getCalendars().get(i);
                        if (StringUtils.isNotEmpty(calendarsBean.getReleaseTime())){
                            String[] dateTime = calendarsBean.getReleaseTime().split(" ");
                            if (dateTime.length == 2){
                                String[] dates = dateTime[0].split("-");
                                if (dates.length == 3){
                                    Calendar calendar = new Calendar();
                                    calendar.setYear(Integer.valueOf(dates[0]));
                                    calendar.setMonth(Integer.valueOf(dates[1]));
                                    calendar.setDay(Integer.valueOf(dates[2]));
                                    // Status comes first and chapter id second, comma separated,
                                    // because onCalendarSelect splits the text back in that order.
                                    calendar.setScheme(calendarsBean.getStatus()+","+calendarsBean.getChapterId());
                                    binding.calendarView.addSchemeDate(calendar);
                                }
                            }
                        }
                    }
                }
                //录播课表
                if (monthCollegeBean.getData() != null && monthCollegeBean.getData().getCollegeClassVos() != null && monthCollegeBean.getData().getCollegeClassVos().size() > 0){
                    List<MonthCollegeBean.DataBean.CollegeClassVosBean> collegeClassVos = monthCollegeBean.getData().getCollegeClassVos();
                    List<SearchListBean.DataBean.ListBean> listBeans = new ArrayList<>();
                    for (int i = 0;i < collegeClassVos.size();i++){
                        // Each class is copied into a search list bean so the same adapter and
                        // click rules apply: the auth flag becomes ownAuth, the release time
                        // becomes createtime, the status becomes credStatus, and isSpecial is
                        // fixed at 0.
                        SearchListBean.DataBean.ListBean listBean = new SearchListBean.DataBean.ListBean();
                        listBean.setChapterid(collegeClassVos.get(i).getChapterId());
                        listBean.setOwnAuth(collegeClassVos.get(i).isHaveAuth());
                        listBean.setIsSpecial(0);
                        listBean.setWeekDay(collegeClassVos.get(i).getWeekDay());
                        listBean.setCreatetime(collegeClassVos.get(i).getReleaseTime());
                        listBean.setCategoryName(collegeClassVos.get(i).getCategoryName());
                        listBean.setChaptertitle(collegeClassVos.get(i).getChapterTitle());
                        listBean.setTeachername(collegeClassVos.get(i).getTeacherName());
                        listBean.setTeacherimg(collegeClassVos.get(i).getTeacherImg());
                        listBean.setChaptercover(collegeClassVos.get(i).getChapterCover());
                        listBean.setCredStatus(collegeClassVos.get(i).getStatus());
                        listBeans.add(listBean);
                    }
                    // Replaces the adapter's whole list with the new month's rows.
                    mSearchListAdapter.setNewInstance(listBeans);
                }else {
                    // With no data or no classes, the old rows are cleared in place and the empty
                    // layout is shown; notifyDataSetChanged is needed because clearing the backing
                    // list directly does not tell the adapter.
                    mSearchListAdapter.getData().clear();
                    mSearchListAdapter.setEmptyView(R.layout.layout_empty);
                    mSearchListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_college_course;
    }

    @Override
    public int initVariableId() {
        return BR.collegeCourseViewModel;
    }
}
