/*
 * Runs a chapter quiz. initView hands the chapter id to the view model, and initData first asks
 * for an earlier test result. A non-null result makes the list show past answers through
 * QuizResultAdapter. A null result triggers the quiz request, and quizEvent then installs a new
 * QuizAdapter filled with the question bank. Submitting works only once a QuizAdapter exists:
 * every answer list must be non-empty before the map goes to addTestResultRequest.
 */
package com.project.jxc.app.home.course.quiz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.home.course.quiz.adapter.QuizAdapter;
import com.project.jxc.app.home.course.quiz.adapter.QuizResultAdapter;
import com.project.jxc.app.home.course.quiz.bean.QuizResultBean;
import com.project.jxc.app.home.course.schedule.study.bean.QuizBean;
import com.project.jxc.app.ui.toast.Toasty;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.ActivityQuizBinding;

import java.util.List;
import java.util.Map;

import me.spark.mvvm.base.BaseActivity;

public class QuizActivity extends BaseActivity<ActivityQuizBinding, QuizViewModel> {

    /**
     * Null until quizEvent first delivers a quiz, and the submit handler does nothing while it is
     * null. A result emission swaps the list's adapter but leaves this field untouched.
     */
    private QuizAdapter mAdapter;

    /**
     * The extra keys "chapterId" and "chaptertitle" must match the reads in initView exactly,
     * including case.
     */
    public static void newInstance(Context context, String chapterId, String chapterTitle) {
        Intent intent = new Intent(context, QuizActivity.class);
        intent.putExtra("chapterId", chapterId);
        intent.putExtra("chaptertitle", chapterTitle);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_quiz;
    }

    @Override
    public int initVariableId() {
        return BR.quizViewModel;
    }

    @Override
    public void initView() {
        super.initView();
        // A null id reaches the view model when the activity is started without these extras.
        viewModel.initViewModelData(getIntent().getStringExtra("chapterId"));
        // Light status bar with white background
        StatueBarUtils.setStatusBarLightMode(this, true);
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.quizTitle.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(this, true);
        StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));

        // Title bar shows the chapter title
        TitleBean titleBean = new TitleBean();
        titleBean.setTitleName(getIntent().getStringExtra("chaptertitle"));
        binding.quizTitle.setTitleBean(titleBean);
        setTitleListener(binding.quizTitle.titleRootLeft);

        // Retry requests the quiz again. The next quizEvent builds a fresh QuizAdapter, so
        // selections held by the old adapter are dropped.
        binding.tryAginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.getQuizChapterByChapterIdRequest();

            }
        });
        binding.backStudyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();


        viewModel.uc.quizEvent.observe(this, new Observer<QuizBean>() {
            @Override
            public void onChanged(final QuizBean quizBean) {
                // Each emission creates a new adapter and layout manager, replacing whatever list
                // was showing before.
                mAdapter = new QuizAdapter();
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(QuizActivity.this));
                binding.recyclerView.setAdapter(mAdapter);
                mAdapter.addAllData(quizBean.getData().getQuizItemBankList());

            }
        });

        viewModel.uc.resultBean.observe(this, new Observer<QuizResultBean>() {
            @Override
            public void onChanged(QuizResultBean quizResultBean) {

                // A non-null result fills the list with the result adapter instead of the
                // questions.
                if (quizResultBean != null) {
                    QuizResultAdapter resultAdapter = new QuizResultAdapter();
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(QuizActivity.this));
                    binding.recyclerView.setAdapter(resultAdapter);
                    resultAdapter.setNewInstance(quizResultBean.getData().getQuizResultInfoVoList());

                } else {
                    // No previous result: load the quiz itself
                    viewModel.getQuizChapterByChapterIdRequest();
                }

            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // The result is requested first. The quiz itself is only requested from the resultBean
        // observer when that result comes back null.
        viewModel.testResultRequest();
        binding.submitTestResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAdapter != null) {

                    // Each value holds the options chosen for one map entry, and an empty list
                    // means nothing was picked. For example, with three entries where one list is
                    // empty, the loop reaches it, shows the error toast and returns without
                    // sending anything.
                    Map<String, List<QuizBean.DataBean.QuizItemBankListBean.OptionsBean>> map = mAdapter.getAnswerMap();
                    // Every question needs at least one selected option
                    for (String key : map.keySet()) {
                        // Assumes every key maps to a non-null list, because size() is called
                        // directly on the value.
                        if (map.get(key).size() == 0) {
                            Toasty.showError("\u60a8\u8fd8\u6709\u90e8\u5206\u9898\u76ee\u672a\u5b8c\u6210\uff0c\u9a6c\u4e0a\u53bb\u5b8c\u5584\u9898\u76ee\u5427\uff01");
                            return;

                        }

                    }

                    // Reached only after every list passed the check. An empty map has nothing to
                    // fail, so it is sent as is.
                    viewModel.addTestResultRequest(map);

                }

            }
        });
    }

}
