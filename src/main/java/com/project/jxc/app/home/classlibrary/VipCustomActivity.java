/*
 * Builds a membership study page whose layout switches among four view groups according to a type
 * string published by the view model, and routes taps to the plan, info, list, level-test,
 * schedule and quiz screens. Each time the activity resumes it asks the view model for the custom
 * schedule. The results arrive as LiveData events under viewModel.uc, which initViewObservable
 * observes to fill the progress bar, cover image, level and target texts. The same observers store
 * the chapter fields that the continue button reads later. The target event also refreshes the
 * date card and the time-of-day background through currentTime.
 */
package com.project.jxc.app.home.classlibrary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.home.answer.TestGuideActivity;
import com.project.jxc.app.home.course.quiz.QuizActivity;
import com.project.jxc.app.home.course.schedule.CourseScheduleActivity;
import com.project.jxc.app.image.LoadImage;
import com.project.jxc.app.ui.countdown.CountDownTimerUtils;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.app.vip.custom.bean.CourseSchedulingBean;
import com.project.jxc.app.vip.custom.coustomlist.CustomListActivity;
import com.project.jxc.app.vip.custom.plans.PlansActivity;
import com.project.jxc.app.vip.custominfo.CustomInfoActivity;
import com.project.jxc.databinding.ActivityVipCustomBinding;

import java.util.Calendar;

import me.spark.mvvm.base.BaseActivity;
import me.spark.mvvm.base.BaseHost;
import me.spark.mvvm.utils.StringUtils;

public class VipCustomActivity extends BaseActivity<ActivityVipCustomBinding, HomeVipCoustomViewModel> {

    /**
     * Written only by the CourseSchedulingBeanEvent observer and read by the continue-study click;
     * until the first event arrives they stay null, so that click does nothing.
     */
    private String mChapterId, mChapterTitle, mChapterType;

    /**
     * Plain launcher with no extras; the page loads its data itself once it resumes.
     */
    public static void newInstance(Context context) {
        Intent intent = new Intent(context, VipCustomActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        //修改状态栏
        StatueBarUtils.setStatusBarLightMode(this, true);
        // Pushes the fake status bar view down by the status bar height so the title row is not
        // drawn under the system bar.
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.vipCustomTitle.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(this, true);
        StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        TitleBean titleBean = new TitleBean();
        titleBean.setTitleName(getString(R.string.navigation_vip));
        binding.vipCustomTitle.setTitleBean(titleBean);
        setTitleListener(binding.vipCustomTitle.titleRootLeft);
        //开通会员
        binding.typeOneTv.setOnClickListener(v -> startActivity(new Intent(VipCustomActivity.this, PlansActivity.class)));
        //查看定制信息
        binding.lookCoustomInfoBtn.setOnClickListener(v -> startActivity(new Intent(VipCustomActivity.this, CustomInfoActivity.class)));
        //继续学习按钮
        binding.shadowLayout.setOnClickListener(v -> {
            // Guards against a tap before any schedule has loaded or when the server sent no
            // chapter id.
            if (!StringUtils.isNotEmpty(mChapterId))
                return;
            // Only chapter type "0" opens the schedule screen, with keys "Chapterid" and "type"
            // set to "1". Any other value, including null, opens the quiz for that chapter.
            if ("0".equals(mChapterType)) {
                Bundle bundle = new Bundle();
                bundle.putString("Chapterid", mChapterId);
                bundle.putString("type", "1");
                startActivity(CourseScheduleActivity.class, bundle);
            } else {
                QuizActivity.newInstance(this, mChapterId, mChapterTitle);
            }
        });
        //查看定制列表
        binding.goCustomList.setOnClickListener(view -> startActivity(new Intent(VipCustomActivity.this, CustomListActivity.class)));
        //等级测试
        binding.levelTv.setOnClickListener(view -> {
            TestGuideActivity.getInstance(this);
        });
    }

    @Override
    public void initData() {
        super.initData();
    }

//定制学习计划信息
    public void getCustomScheduleEv() {
        // Public wrapper over the same fetch that onResume performs, so a caller can trigger a
        // reload outside the lifecycle.
        viewModel.getCustomScheduleEv();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_vip_custom;
    }

    @Override
    public int initVariableId() {
        return BR.homeVipCoustomViewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //根据角标改变视图
        viewModel.uc.vipType.observe(this, s -> {
            // Each branch sets all five view groups, so at most one layout is visible after any
            // matching value. A value outside "0.0" to "3.0" leaves the previous visibility
            // unchanged.
            if (s.equals("0.0")) {
                LoadImage.loadLongImage(VipCustomActivity.this, "https://cdn.example/materialA/img/vip-long.jpg", binding.vipBackgroundIv);
                binding.suspensionLl.setVisibility(View.VISIBLE);
                binding.typeOneTv.setVisibility(View.GONE);
                binding.vipBackgroundIv.setVisibility(View.VISIBLE);
                binding.vipTypeThreeLl.setVisibility(View.GONE);
                binding.vipStudyLl.setVisibility(View.GONE);
            } else if (s.equals("1.0")) {
                LoadImage.loadLongImage(VipCustomActivity.this, "https://cdn.example/materialA/img/vip-long-two.jpg", binding.vipBackgroundIv);
                binding.suspensionLl.setVisibility(View.GONE);
                binding.typeOneTv.setVisibility(View.VISIBLE);
                binding.vipBackgroundIv.setVisibility(View.VISIBLE);
                binding.vipTypeThreeLl.setVisibility(View.GONE);
                binding.vipStudyLl.setVisibility(View.GONE);
            } else if (s.equals("2.0")) {
                binding.suspensionLl.setVisibility(View.GONE);
                binding.typeOneTv.setVisibility(View.GONE);
                binding.vipBackgroundIv.setVisibility(View.GONE);
                binding.vipTypeThreeLl.setVisibility(View.VISIBLE);
                binding.vipStudyLl.setVisibility(View.GONE);
            } else if (s.equals("3.0")) {
                //学习中界面
                binding.suspensionLl.setVisibility(View.GONE);
                binding.typeOneTv.setVisibility(View.GONE);
                binding.vipBackgroundIv.setVisibility(View.GONE);
                binding.vipTypeThreeLl.setVisibility(View.GONE);
                binding.vipStudyLl.setVisibility(View.VISIBLE);
            }
        });
        //发送验证码
        viewModel.uc.sendVerificationEvent.observe(this, aBoolean -> {
            // Starts a new countdown on the code view for each send event: 60000 ms in 1000 ms
            // ticks, which is 60 updates.
            new CountDownTimerUtils(binding.verificationCode, 60000L, 1000L).start();
            binding.verificationCode.setFocusable(true);
            binding.verificationCode.setFocusableInTouchMode(true);
        });
        //去修改定制信息
        viewModel.uc.goEditInfoEvent.observe(this, aBoolean -> startActivity(new Intent(VipCustomActivity.this, PlansActivity.class)));
        // Fires after each schedule fetch, including the one from every onResume, so the progress
        // card updates after returning from a schedule or quiz screen.
        viewModel.uc.CourseSchedulingBeanEvent.observe(this, courseSchedulingBean -> {
            //记录id
            mChapterId = courseSchedulingBean.getData().getChapterId();
            mChapterTitle = courseSchedulingBean.getData().getChapterTitle();
            mChapterType = courseSchedulingBean.getData().getChapterType();
            // The counts are compared as strings, so the card switches to "all complete" only when
            // both texts match exactly; a count may be missing or empty.
            if (!TextUtils.equals(courseSchedulingBean.getData().getAlreadyStudyChapterNum(), courseSchedulingBean.getData().getTotalStudyChapterNum())) {//未学完
                binding.shadowLayout.setVisibility(View.VISIBLE);
                binding.completeAllCourse.setVisibility(View.GONE);
            } else {
                binding.shadowLayout.setVisibility(View.GONE);
                binding.completeAllCourse.setVisibility(View.VISIBLE);
            }
            // The cover is stored as a path relative to BaseHost.HOST_IMAGE. When it is empty the
            // load is skipped and the previous image stays.
            if (StringUtils.isNotEmpty(courseSchedulingBean.getData().getChapterCover()))
                LoadImage.loadTopRoundCropImage(this, BaseHost.HOST_IMAGE + courseSchedulingBean.getData().getChapterCover(), binding.studyIv, getResources().getDimension(R.dimen.dp_2));
            //设置进度
            if (StringUtils.isNotEmpty(courseSchedulingBean.getData().getAlreadyStudyChapterNum()) && StringUtils.isNotEmpty(courseSchedulingBean.getData().getTotalStudyChapterNum()))
                binding.progressBar.setmProgress((int) (Float.valueOf(courseSchedulingBean.getData().getAlreadyStudyChapterNum()) / Float.valueOf(courseSchedulingBean.getData().getTotalStudyChapterNum()) * 100));
            //设置目标进度
            if (StringUtils.isNotEmpty(courseSchedulingBean.getData().getTargetStudyChapterNum()) && StringUtils.isNotEmpty(courseSchedulingBean.getData().getTotalStudyChapterNum()))
                binding.progressBar.setmOtherProgress((int) (Float.valueOf(courseSchedulingBean.getData().getTargetStudyChapterNum()) / Float.valueOf(courseSchedulingBean.getData().getTotalStudyChapterNum()) * 100));
            // Forces a redraw after both values are set, so the two progress marks appear
            // together.
            binding.progressBar.invalidate();
        });
        //等级测试信息
        viewModel.uc.levelEvent.observe(this, s -> {
            binding.levelTv.setText(s);
        });
        //目标等级信息
        viewModel.uc.targetEvent.observe(this, s -> {
            binding.stageTarget.setText(s);
            // The date card and background are refreshed only when a target event arrives, not on
            // a timer, so they show the time of the last fetch.
            currentTime();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        //定制学习计划信息
        viewModel.getCustomScheduleEv();
    }

    private void currentTime() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR); // 获取当前年份
        int month = c.get(Calendar.MONTH) + 1;// 获取当前月份
        // Calendar.MONTH is zero-based. Adding one and then subtracting one for the index maps
        // January (0) to the array's first entry, so the array must hold twelve names.
        String monthName = getResources().getStringArray(R.array.month_small_letter_array)[month - 1];
        int day = c.get(Calendar.DAY_OF_MONTH);//获取当前月份的日期号码
        int hour = c.get(Calendar.HOUR_OF_DAY);
        binding.dayTv.setText(day + "");
        binding.yearMonth.setText(monthName + "." + year);
        // HOUR_OF_DAY is always 0 to 23, so exactly one branch runs. Hours 0–3 and 18–23 share one
        // image, 4–11 use another, and 12–17 use a third.
        if (hour < 4) {//凌晨
            LoadImage.loadImage(this, "http://cdn.example/materialB/img/evening.png", binding.vipBackground);
        } else if (hour < 12) {//上午
            LoadImage.loadImage(this, "http://cdn.example/materialB/img/morning.png", binding.vipBackground);
        } else if (hour < 18) {//下午
            LoadImage.loadImage(this, "http://cdn.example/materialB/img/afternoon.png", binding.vipBackground);
        } else if (hour < 24) {//晚上
            LoadImage.loadImage(this, "http://cdn.example/materialB/img/evening.png", binding.vipBackground);
        }
    }
}
