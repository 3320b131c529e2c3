/*
 * Shows a rating bar and a feedback box for one chapter, loads any earlier evaluation when it
 * starts, and submits a new one. The rating listener and the text watcher both set the submit
 * button's background from the same two tests: the feedback text is non-empty and the rating is
 * above zero. initData asks the view model for stored feedback, and the evalutaion event later
 * fills in the score and text and locks both inputs when data exists. When the view is torn down,
 * a CourseScheduleActivity host is asked to run its chapter request again.
 */
package com.project.jxc.app.home.course.schedule.evaluation;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.home.course.schedule.CourseScheduleActivity;
import com.project.jxc.app.home.course.schedule.evaluation.bean.EvalutaionResultBean;
import com.project.jxc.app.ui.ratingbar.RatingBar;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.FragmentCourseEvaluationBinding;

import me.spark.mvvm.base.BaseFragment;
import me.spark.mvvm.utils.StringUtils;

/**
 * 小节评价界面
 */
public class CourseEvaluationFragment extends BaseFragment<FragmentCourseEvaluationBinding, CourseEvalutaionViewModel> {
    /**
     * Last rating as a whole number, shared by the rating listener, the text watcher and the
     * submit click. It starts at 0 so the button stays gray until a star is picked.
     */
    private int mRatingCount = 0;

    /**
     * Both ids go into the argument bundle, so they survive fragment recreation; this class reads
     * only chapterId back, through getArguments().
     */
    public static Fragment newInstance(String categoryId, String chapterId) {
        CourseEvaluationFragment fragment = new CourseEvaluationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putString("chapterId", chapterId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_course_evaluation;
    }

    @Override
    public int initVariableId() {
        return BR.courseEvalutaionViewModel;
    }

    @Override
    public void initView() {
        super.initView();
        StatueBarUtils.setStatusBarLightMode(getActivity(), true);
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.evaluationTitle.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(getActivity(), true);
        StatueBarUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.white));
        TitleBean titleBean = new TitleBean();
        titleBean.setTitleName(getString(R.string.evaluation_title));
        binding.evaluationTitle.setTitleBean(titleBean);
        setTitleListener(binding.evaluationTitle.titleRootLeft);

        // Each rating change refreshes the button background, because the text watcher only runs
        // when the text changes.
        binding.ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The cast drops any fraction, so a rating of 3.5 is stored as 3.
                mRatingCount = (int) ratingCount;
                // The rating callback has no text of its own, so it reads the current length from
                // the edit box.
                if (binding.feedbackEt.getText().length() > 0 && mRatingCount > 0) {
                    binding.submitEvaluationBtn.setBackgroundResource(R.drawable.bg_oral_practive);
                } else {
                    binding.submitEvaluationBtn.setBackgroundResource(R.drawable.bg_gray_oral_practive);
                }
            }
        });
        //编辑框反馈
        binding.feedbackEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same test as the rating listener, but with s, the text after the change.
                if (s.length() > 0 && mRatingCount > 0) {
                    binding.submitEvaluationBtn.setBackgroundResource(R.drawable.bg_oral_practive);
                } else {
                    binding.submitEvaluationBtn.setBackgroundResource(R.drawable.bg_gray_oral_practive);
                }
                // The counter shows length over 100, so 42 characters gives "42/100"; nothing here
                // limits the length.
                binding.countTv.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //提交评价
        binding.submitEvaluationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rating is sent as a decimal string, so 4 stars becomes "4".
                viewModel.appraiseRequest(CourseEvaluationFragment.this, getArguments().getString("chapterId"),
                        binding.feedbackEt.getText().toString(), mRatingCount + "");
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The result comes back through uc.evalutaion, which initViewObservable observes.
        viewModel.getChapterFeedBackRequest(getArguments().getString("chapterId"));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.uc.evalutaion.observe(this, new Observer<EvalutaionResultBean>() {
            @Override
            public void onChanged(EvalutaionResultBean bean) {
                // Non-null data means this chapter already has an evaluation.
                if (bean != null && bean.getData() != null) {//评价过
                    if (StringUtils.isNotEmpty(bean.getData().getScore())) {
                        // The score arrives as a string and Integer.valueOf parses it, so "5"
                        // becomes 5 stars.
                        binding.ratingBar.setStar(Integer.valueOf(bean.getData().getScore()));
                    }
                    if (StringUtils.isNotEmpty(bean.getData().getFeedbackInfo())) {
                        // setText triggers the text watcher, which sets the counter and the
                        // background. The gray background set below runs afterwards and wins.
                        binding.feedbackEt.setText(bean.getData().getFeedbackInfo());
                        binding.feedbackEt.setFocusableInTouchMode(false);
                        binding.countTv.setText(bean.getData().getFeedbackInfo().length() + "/100");
                    }
                    // Together with the edit box losing touch focus above, this makes an existing
                    // evaluation read-only.
                    binding.ratingBar.setClickable(false);
                    binding.submitEvaluationBtn.setBackgroundResource(R.drawable.bg_gray_oral_practive);
                } else {
                    // No earlier evaluation, so both inputs are made editable again.
                    binding.feedbackEt.setFocusableInTouchMode(true);
                    binding.ratingBar.setClickable(true);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The instanceof check keeps the cast safe when the fragment sits in another activity.
        if(getActivity() instanceof CourseScheduleActivity){
            ((CourseScheduleActivity) getActivity()).chapterUrlRequest();
        }
    }
}
