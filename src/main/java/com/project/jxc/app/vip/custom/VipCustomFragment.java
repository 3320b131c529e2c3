/*
 * Builds a membership screen whose sections depend on a membership-type string sent by the view
 * model, and fills a course-progress card from schedule data. The schedule observer stores the
 * current chapter's id, title and type in fields. The progress card's click handler reads those
 * fields later to choose between the schedule and quiz screens. onResume asks the view model for
 * the schedule each time the fragment returns to the foreground. The target observer also
 * refreshes the date header and the time-of-day background.
 */
package com.project.jxc.app.vip.custom;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.home.answer.TestGuideActivity;
import com.project.jxc.app.home.course.quiz.QuizActivity;
import com.project.jxc.app.home.course.schedule.CourseScheduleActivity;
import com.project.jxc.app.image.LoadImage;
import com.project.jxc.app.ui.countdown.CountDownTimerUtils;
import com.project.jxc.app.vip.custom.bean.CourseSchedulingBean;
import com.project.jxc.app.vip.custom.coustomlist.CustomListActivity;
import com.project.jxc.app.vip.custom.plans.PlansActivity;
import com.project.jxc.app.vip.custominfo.CustomInfoActivity;
import com.project.jxc.databinding.FragmentVipCustomBinding;

import java.util.Calendar;

import me.spark.mvvm.base.BaseFragment;
import me.spark.mvvm.base.BaseHost;
import me.spark.mvvm.utils.StringUtils;

public class VipCustomFragment extends BaseFragment<FragmentVipCustomBinding, VipCoustomViewModel> {

    /**
     * Chapter fields are written only by the CourseSchedulingBeanEvent observer and stay null
     * until the first schedule arrives.
     */
    private String mChapterId;
    private String mChapterTitle;
    private String mChapterType;

    /**
     * The argument bundle is empty, so the fragment depends only on its view model.
     */
    public static VipCustomFragment newInstance() {
        VipCustomFragment fg = new VipCustomFragment();
        Bundle bundle = new Bundle();
        fg.setArguments(bundle);
        return fg;
    }

    @Override
    public void initView() {
        super.initView();
        binding.typeOneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), PlansActivity.class));
            }
        });
        binding.lookCoustomInfoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               startActivity(new Intent(getActivity(), CustomInfoActivity.class));
            }
        });
        binding.shadowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps on the card do nothing until a schedule has supplied a non-empty chapter
                // id.
                if (!StringUtils.isNotEmpty(mChapterId)){
                    return;
                }
                // Only type "0" opens the schedule screen, passing keys "Chapterid" and "type" set
                // to "1". Any other value, null included, opens the quiz for the chapter.
                if ("0".equals(mChapterType)){
                    Bundle bundle = new Bundle();
                    bundle.putString("Chapterid", mChapterId);
                    bundle.putString("type", "1");
                    startActivity(CourseScheduleActivity.class, bundle);
                }else {
                    QuizActivity.newInstance(getActivity(),mChapterId,mChapterTitle);
                }

            }
        });
        binding.goCustomList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               startActivity(new Intent(getActivity(), CustomListActivity.class));
            }
        });

        binding.levelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TestGuideActivity.getInstance(getActivity());
            }
        });


    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Public entry point for the same schedule request that onResume makes, so a host can refresh
     * the card on demand.
     */
    public void getCustomScheduleEv() {
        viewModel.getCustomScheduleEv();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Types are matched as text with a decimal part, so "1" matches no branch. Each of the
        // four values sets all five views. "0.0" shows the background image and suspensionLl,
        // "1.0" shows the background image and typeOneTv, and "2.0" and "3.0" each show one panel
        // alone. Any other value leaves visibility as it was.
        viewModel.uc.vipType.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s.equals("0.0")) {
                    LoadImage.loadLongImage(getActivity(), "https://cdn.media-host.example/yyxyAppMaterial/img/vip-long.jpg", binding.vipBackgroundIv);
                    binding.suspensionLl.setVisibility(View.VISIBLE);
                    binding.typeOneTv.setVisibility(View.GONE);
                    binding.vipBackgroundIv.setVisibility(View.VISIBLE);
                    binding.vipTypeThreeLl.setVisibility(View.GONE);
                    binding.vipStudyLl.setVisibility(View.GONE);
                } else if (s.equals("1.0")) {
                    LoadImage.loadLongImage(getActivity(), "https://cdn.media-host.example/yyxyAppMaterial/img/vip-long-two.jpg", binding.vipBackgroundIv);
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
                    binding.suspensionLl.setVisibility(View.GONE);
                    binding.typeOneTv.setVisibility(View.GONE);
                    binding.vipBackgroundIv.setVisibility(View.GONE);
                    binding.vipTypeThreeLl.setVisibility(View.GONE);
                    binding.vipStudyLl.setVisibility(View.VISIBLE);
                }
            }
        });


        viewModel.uc.sendVerificationEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // 60000 ms counted down in 1000 ms ticks gives 60 ticks on the code view.
                new CountDownTimerUtils(binding.verificationCode, 60000, 1000).start();
                binding.verificationCode.setFocusable(true);
                binding.verificationCode.setFocusableInTouchMode(true);
            }
        });

        viewModel.uc.goEditInfoEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                startActivity(new Intent(getActivity(), PlansActivity.class));
            }
        });

        viewModel.uc.CourseSchedulingBeanEvent.observe(this, new Observer<CourseSchedulingBean>() {
            @Override
            public void onChanged(CourseSchedulingBean courseSchedulingBean) {
                // The fields are stored before any view work so a tap on the card uses this
                // schedule's chapter.
                mChapterId  =courseSchedulingBean.getData().getChapterId();
                mChapterTitle = courseSchedulingBean.getData().getChapterTitle();
                mChapterType = courseSchedulingBean.getData().getChapterType();

                // Compares the counts as strings, so "8" and "8.0" count as different and the
                // unfinished card stays visible; a count may be missing or empty.
                if (TextUtils.equals(courseSchedulingBean.getData().getAlreadyStudyChapterNum(), courseSchedulingBean.getData().getTotalStudyChapterNum())) {
                    binding.shadowLayout.setVisibility(View.GONE);
                    binding.completeAllCourse.setVisibility(View.VISIBLE);
                } else {
                    binding.shadowLayout.setVisibility(View.VISIBLE);
                    binding.completeAllCourse.setVisibility(View.GONE);
                }
                // The cover is loaded only when a path is present, prefixed with the image host;
                // otherwise the previous image stays.
                if (StringUtils.isNotEmpty(courseSchedulingBean.getData().getChapterCover())) {
                    LoadImage.loadTopRoundCropImage(VipCustomFragment.this, BaseHost.HOST_IMAGE + courseSchedulingBean.getData().getChapterCover(), binding.studyIv,
                            getResources().getDimension(R.dimen.dp_2));
                }
                // Float division keeps the fraction. For example, already "3" of total "8" gives
                // 0.375, times 100 is 37.5, and the cast truncates to 37. A total of "0" gives NaN
                // when already is also "0", which casts to 0. A non-zero already gives Infinity,
                // which casts to Integer.MAX_VALUE.
                if (StringUtils.isNotEmpty(courseSchedulingBean.getData().getAlreadyStudyChapterNum()) && StringUtils.isNotEmpty(courseSchedulingBean.getData().getTotalStudyChapterNum()))
                    binding.progressBar.setmProgress((int) ((Float.valueOf(courseSchedulingBean.getData().getAlreadyStudyChapterNum())/Float.valueOf(courseSchedulingBean.getData().getTotalStudyChapterNum()))*100));
                // Second bar layer, computed the same way from the target count. For example,
                // target "5" of total "8" gives 62.5, which truncates to 62.
                if (StringUtils.isNotEmpty(courseSchedulingBean.getData().getTargetStudyChapterNum()) && StringUtils.isNotEmpty(courseSchedulingBean.getData().getTotalStudyChapterNum()))
                    binding.progressBar.setmOtherProgress((int) ((Float.valueOf(courseSchedulingBean.getData().getTargetStudyChapterNum())/Float.valueOf(courseSchedulingBean.getData().getTotalStudyChapterNum()))*100));
                // Requests a single redraw after both progress values may have changed; either
                // update may be skipped when its counts are empty.
                binding.progressBar.invalidate();

            }
        });


//        刷新当前用户等级
            viewModel.uc.levelEvent.observe(this, new Observer<String>() {
                @Override
                public void onChanged(String levelbean) {
                    binding.levelTv.setText(levelbean);
                }
            });




            // Target text arrival is also what refreshes the date header and greeting background,
            // so they update only when this event fires.
            viewModel.uc.targetEvent.observe(this, new Observer<String>() {
                @Override
                public void onChanged(String target) {
                    binding.stageTarget.setText(target);
                    currentTime();
                }
            });
    }

    /**
     * Re-requesting on every resume refreshes the card after the user returns from the schedule or
     * quiz screen.
     */
    public void onResume() {
        super.onResume();
        viewModel.getCustomScheduleEv();
    }

    /**
     * Calendar.MONTH is zero-based and is used directly as the array index, so January picks the
     * first entry of month_small_letter_array. The header shows the day number and "<month
     * entry>.<year>".
     */
    private void currentTime() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        binding.dayTv.setText(day + "");
        String monthString = getContext().getResources().getStringArray(R.array.month_small_letter_array)[month];
        binding.yearMonth.setText(monthString +"."+ year);
        // HOUR_OF_DAY runs 0 to 23, so exactly one branch always matches. Hours 0–3 and 18–23 load
        // the evening image, 4–11 the morning image and 12–17 the afternoon image. For example,
        // hour 13 fails the first two tests and loads the afternoon image.
        if (hour < 4) {
            LoadImage.loadImage(this, "http://cdn.media-host.example/appMaterial/img/evening.png", binding.vipBackground);
        } else if (hour < 12) {
            LoadImage.loadImage(this, "http://cdn.media-host.example/appMaterial/img/morning.png", binding.vipBackground);
        } else if (hour < 18) {
            LoadImage.loadImage(this, "http://cdn.media-host.example/appMaterial/img/afternoon.png", binding.vipBackground);
        } else if (hour < 24) {
            LoadImage.loadImage(this, "http://cdn.media-host.example/appMaterial/img/evening.png", binding.vipBackground);
        }
    }


    /**
     * The base fragment inflates this layout id into the data-binding class used as binding.
     */
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_vip_custom;
    }


    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return BR.vipCoustomViewModel;
    }

}
