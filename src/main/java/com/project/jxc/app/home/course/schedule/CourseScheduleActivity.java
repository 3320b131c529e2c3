/*
 * Shows a chapter's progress through three stages: learning, oral practice and course evaluation.
 * initParam reads the chapter id and type from the launching intent, and initData passes them to
 * the view model through chapterUrlRequest. The view model answers through three uc events: the
 * teacher image, the rounded chapter image and the status data. studyStatus turns that data into
 * colours, icons and texts. It uses the studyStatus, credStatus and isEvaluate flags, plus whether
 * card content exists.
 */
package com.project.jxc.app.home.course.schedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.home.course.schedule.bean.ScheduleBean;
import com.project.jxc.app.image.LoadImage;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.ActivityCourseScheduleBinding;

import me.spark.mvvm.base.BaseActivity;
import me.spark.mvvm.base.BaseHost;
import me.spark.mvvm.utils.StringUtils;

public class CourseScheduleActivity extends BaseActivity<ActivityCourseScheduleBinding, CourseScheduleViewModel> {

    /**
     * Stays null, along with mType, if the activity was launched without the "Chapterid" extra.
     */
    private String mChapterId;
    private String mType;

    public static void newInstance(Context context, String chapterId, String type) {
        Intent intent = new Intent(context, CourseScheduleActivity.class);
        // The key "Chapterid" uses this exact capitalisation, and initParam must read it the same
        // way.
        intent.putExtra("Chapterid", chapterId);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    public void initParam() {
        super.initParam();
        // The type is read only inside this check, so a type sent without a chapter id is ignored.
        if (getIntent().hasExtra("Chapterid")) {
            mChapterId = getIntent().getStringExtra("Chapterid");
            mType = getIntent().getStringExtra("type");
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_course_schedule;
    }

    @Override
    public int initVariableId() {
        return BR.courseScheduleViewModel;
    }

    @Override
    public void initView() {
        super.initView();

        // Light status bar with white background
        StatueBarUtils.setStatusBarLightMode(this,true);
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.scheduleTitle.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(this, true);
        StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));

        TitleBean titleBean = new TitleBean();
        titleBean.setTitleName(getString(R.string.start_study_title));
        binding.scheduleTitle.setTitleBean(titleBean);
        setTitleListener(binding.scheduleTitle.titleRootLeft);

    }

    @Override
    public void initData() {
        super.initData();

        // The request only starts the work. Its results come back through the uc events observed
        // in initViewObservable.
        chapterUrlRequest();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Both image events carry relative paths, which are prefixed with BaseHost.HOST_IMAGE
        // before loading.
        viewModel.uc.teachImgEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String imageUrl) {
                LoadImage.loadImage(CourseScheduleActivity.this, BaseHost.HOST_IMAGE + imageUrl, binding.teacherImage);
            }
        });

        viewModel.uc.chapterImgEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String imageUrl) {
                LoadImage.roundImageView(CourseScheduleActivity.this, BaseHost.HOST_IMAGE + imageUrl, binding.chapterImg);
            }
        });

        // studyStatus runs again on every emission but never resets the views first. Views that
        // only some branches set keep whatever an earlier emission gave them.
        viewModel.uc.studyStatusEvent.observe(this, new Observer<ScheduleBean.DataBean>() {
            @Override
            public void onChanged(ScheduleBean.DataBean dataBean) {

                studyStatus(dataBean);

            }
        });

    }

    /**
     * Passes this activity as the context, together with the type and chapter id read in
     * initParam.
     */
    public void chapterUrlRequest() {
        viewModel.chapterUrlRequest(this, mType, mChapterId);
    }

    /**
     * Updates the learning, oral practice and evaluation progress views.
     *
     * @param dataBean
     */
    private void studyStatus(ScheduleBean.DataBean dataBean) {

        // Oral practice section is shown only when there is card content
        if (!StringUtils.isNotEmpty(dataBean.getCardcontent())) {
            binding.notOralPracticeLl.setVisibility(View.GONE);

        } else {
            binding.notOralPracticeLl.setVisibility(View.VISIBLE);
        }

        // A studyStatus of 0 means learning is still underway. The oral stage is greyed out and
        // marked not started, and the evaluation views keep their layout defaults. Any other value
        // counts as learning completed. For example, with studyStatus 1, empty card content and
        // isEvaluate 0, learning shows as completed, the oral icon and background turn active, and
        // evaluation shows its top bar active, its bottom bar grey and the undone text.
        if (dataBean.getStudyStatus() == 0) {
            binding.bottomCourseLearningTv.setBackgroundResource(R.color.color_e2e2);
            binding.courseLearningStatus.setText(getString(R.string.underway));

            binding.oralPracticeIv.setImageResource(R.mipmap.icon_not_oral_practice);
            binding.topOralPracticeTv.setBackgroundResource(R.color.color_e2e2);
            binding.bottomOralPracticeTv.setBackgroundResource(R.color.color_e2e2);
            binding.oralPracticeStatus.setText(getString(R.string.have_not_started));
            binding.oralPracticeStatus.setTextColor(getResources().getColor(R.color.color_e2e2));
            binding.oralPracticeBg.setBackgroundResource(R.mipmap.background_undone);

        } else {

            // Without card content the oral section is already hidden by the check above. This
            // branch therefore leaves the oral status text and the top and bottom oral bars unset,
            // and goes straight to evaluation.
            if (!StringUtils.isNotEmpty(dataBean.getCardcontent())) {
                binding.bottomCourseLearningTv.setBackgroundResource(R.color.color_f8c4);
                binding.courseLearningStatus.setText(getString(R.string.completed));

                binding.oralPracticeIv.setImageResource(R.mipmap.icon_oral_practice);
                binding.oralPracticeBg.setBackgroundResource(R.mipmap.background_oral_practice);

                // isEvaluate 0 means not yet evaluated, and any other value means completed. Both
                // branches set the same icon; only the bars, text colour and background differ.
                if (dataBean.getIsEvaluate() == 0) {

                    binding.courseEvaluationIv.setImageResource(R.mipmap.icon_course_evaluation);
                    binding.topCourseEvaluationTv.setBackgroundResource(R.color.color_f8c4);
                    binding.bottomCourseEvaluationTv.setBackgroundResource(R.color.color_e2e2);
                    binding.courseEvaluationStatus.setText(getString(R.string.undone_course_evaluation));
                    binding.courseEvaluationStatus.setTextColor(getResources().getColor(R.color.color_e2e2));
                    binding.courseEvaluationBg.setBackgroundResource(R.mipmap.background_undone);
                } else {

                    binding.courseEvaluationIv.setImageResource(R.mipmap.icon_course_evaluation);
                    binding.topCourseEvaluationTv.setBackgroundResource(R.color.color_f8c4);
                    binding.bottomCourseEvaluationTv.setBackgroundResource(R.color.color_f8c4);
                    binding.courseEvaluationStatus.setText(getString(R.string.completed));
                    binding.courseEvaluationStatus.setTextColor(getResources().getColor(R.color.color_f8c4));
                    binding.courseEvaluationBg.setBackgroundResource(R.mipmap.background_course_evaluation);


                }


            } else {
                // Card content exists on this path, so the oral section is shown and its progress
                // depends on credStatus.
                binding.notOralPracticeLl.setVisibility(View.VISIBLE);

                binding.bottomCourseLearningTv.setBackgroundResource(R.color.color_f8c4);
                binding.courseLearningStatus.setText(getString(R.string.completed));

                binding.oralPracticeIv.setImageResource(R.mipmap.icon_oral_practice);
                binding.oralPracticeBg.setBackgroundResource(R.mipmap.background_oral_practice);

                // A credStatus of 0 means oral practice is in progress: top bar active, bottom bar
                // grey, and the evaluation views left untouched. Any other value marks oral
                // practice completed, and evaluation then follows isEvaluate.
                if (dataBean.getCredStatus() == 0) {

                    binding.oralPracticeStatus.setText(getString(R.string.underway));
                    binding.oralPracticeStatus.setTextColor(getResources().getColor(R.color.color_f8c4));
                    binding.topOralPracticeTv.setBackgroundResource(R.color.color_f8c4);
                    binding.bottomOralPracticeTv.setBackgroundResource(R.color.color_e2e2);

                } else {

                    binding.oralPracticeStatus.setText(getString(R.string.completed));
                    binding.oralPracticeStatus.setTextColor(getResources().getColor(R.color.color_f8c4));
                    binding.topOralPracticeTv.setBackgroundResource(R.color.color_f8c4);
                    binding.bottomOralPracticeTv.setBackgroundResource(R.color.color_f8c4);


                    // Uses the same evaluation mapping as the branch without card content, so a
                    // change to one should be made to both.
                    if (dataBean.getIsEvaluate() == 0) {

                        binding.courseEvaluationIv.setImageResource(R.mipmap.icon_course_evaluation);
                        binding.topCourseEvaluationTv.setBackgroundResource(R.color.color_f8c4);
                        binding.bottomCourseEvaluationTv.setBackgroundResource(R.color.color_e2e2);
                        binding.courseEvaluationStatus.setText(getString(R.string.undone_course_evaluation));
                        binding.courseEvaluationStatus.setTextColor(getResources().getColor(R.color.color_e2e2));
                        binding.courseEvaluationBg.setBackgroundResource(R.mipmap.background_undone);
                    } else {

                        binding.courseEvaluationIv.setImageResource(R.mipmap.icon_course_evaluation);
                        binding.topCourseEvaluationTv.setBackgroundResource(R.color.color_f8c4);
                        binding.bottomCourseEvaluationTv.setBackgroundResource(R.color.color_f8c4);
                        binding.courseEvaluationStatus.setText(getString(R.string.completed));
                        binding.courseEvaluationStatus.setTextColor(getResources().getColor(R.color.color_f8c4));
                        binding.courseEvaluationBg.setBackgroundResource(R.mipmap.background_course_evaluation);


                    }

                }

            }

        }
    }


}
