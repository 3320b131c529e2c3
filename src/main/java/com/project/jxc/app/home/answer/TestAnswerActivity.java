/*
 * Runs a multiple-choice test screen: it asks the view model for the question list, then shows one
 * question at a time as HTML in a WebView, with its options in a list and an optional audio clip.
 * The observer in initViewObservable stores the loaded AnswerBean, and every click handler reads
 * that bean and the 1-based mIndex, so the buttons do nothing until data has arrived. Choices are
 * kept as check flags on the option beans themselves. The next button moves forward only when the
 * current question has a checked option, and on the last question it submits the whole bean
 * instead.
 */
package com.project.jxc.app.home.answer;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.audio.record.MediaPlayerHelper;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.home.answer.adapter.TestAnswerAdapter;
import com.project.jxc.app.home.answer.bean.AnswerBean;
import com.project.jxc.app.ui.webview.MyWebViewClient;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.app.util.TimeUtils;
import com.project.jxc.databinding.ActivityTestAnswerBinding;

import java.util.List;

import me.spark.mvvm.base.BaseActivity;
import me.spark.mvvm.base.BaseHost;
import me.spark.mvvm.utils.StringUtils;

public class TestAnswerActivity extends BaseActivity<ActivityTestAnswerBinding, TestAnswerViewModel> {
    /**
     * Its list starts empty and is filled by setNewInstance with the current question's options,
     * so item clicks can only arrive after a bean has been stored.
     */
    private TestAnswerAdapter mTestAnswerAdapter;
    private AnswerBean mAnswerBean;
    /**
     * Question number counted from 1, so the current question is always getData().get(mIndex - 1);
     * with 5 questions, mIndex 5 reads index 4.
     */
    private int mIndex = 1;
    /**
     * Set from the data size when the bean arrives, and compared against mIndex to tell when the
     * last question is shown.
     */
    private int mTotalNum;

    /**
     * Starts the screen with a bare Intent carrying no extras, because the screen fetches its own
     * questions in initData.
     */
    public static void getInstance(Context context) {
        context.startActivity(new Intent(context, TestAnswerActivity.class));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_test_answer;
    }

    @Override
    public int initVariableId() {
        return BR.testAnswerViewModel;
    }

    @Override
    public void initView() {
        super.initView();
        StatueBarUtils.setStatusBarLightMode(this, true);
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.answerTitle.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(this, true);
        StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        TitleBean titleBean = new TitleBean();
        titleBean.setTitleName("TXC English Test");
        binding.answerTitle.setTitleBean(titleBean);
        setTitleListener(binding.answerTitle.titleRootLeft);
        mTestAnswerAdapter = new TestAnswerAdapter();
        binding.optionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.optionsRecyclerView.setAdapter(mTestAnswerAdapter);

        // A click on an option toggles its check flag in the current question's item list, which
        // is the same list the adapter shows.
        mTestAnswerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (mAnswerBean.getData() == null) return;
                if (mAnswerBean.getData().size() > 0) {
                    List<AnswerBean.DataBean.SubjectItemsBean> subjectItems = mAnswerBean.getData().get(mIndex - 1).getSubjectItems();
                    notifyAdapter(subjectItems, position);
                }
            }
        });

        // Steps back one question, but only from question 2 upward; on question 1, or before data
        // has loaded, the click is ignored.
        binding.onTopic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAnswerBean == null) return;
                if (mIndex > 1) {
                    mIndex--;
                    // Stops the previous question's clip and resets the play icon, so audio never
                    // keeps playing over a different question.
                    MediaPlayerHelper.stop();
                    binding.playerStatus.setImageResource(R.mipmap.icon_little_pause);
                    // Back from the last question the button reads next question again.
                    binding.nextQuestion.setText(getString(R.string.next_question));
                    binding.currentPage.setText(mIndex + "/" + mTotalNum);
                    WebSettings wSet = binding.answerTv.getSettings();
                    wSet.setJavaScriptEnabled(true);
                    wSet.setBlockNetworkImage(false);
                    wSet.setTextZoom(100);
                    wSet.setTextSize(WebSettings.TextSize.SMALLER);
                    // The null base URL loads the question HTML as inline data; the settings above
                    // enable JavaScript and network images and keep the text at fixed zoom with
                    // the smaller text size.
                    binding.answerTv.loadDataWithBaseURL(null, mAnswerBean.getData().get(mIndex - 1).getSubjectContent(), "text/html; charset=UTF-8", "utf-8", null);
                    binding.answerTv.setWebViewClient(new MyWebViewClient());
                    // The option beans still hold their check flags from earlier clicks, so
                    // returning to a question shows the answer chosen before.
                    mTestAnswerAdapter.setNewInstance(mAnswerBean.getData().get(mIndex - 1).getSubjectItems());
                    if (StringUtils.isNotEmpty(mAnswerBean.getData().get(mIndex - 1).getAudioPath())) {
                        binding.audioLl.setVisibility(View.VISIBLE);
                        if (StringUtils.isNotEmpty(mAnswerBean.getData().get(mIndex - 1).getAudioTime())) {
                            // The audio time must be a decimal integer string, since
                            // Integer.valueOf throws on anything else; an empty time leaves the
                            // previous label text in place.
                            binding.audioTime.setText(TimeUtils.minuteAndSecond(Integer.valueOf(mAnswerBean.getData().get(mIndex - 1).getAudioTime())));
                        }
                    } else {
                        binding.audioLl.setVisibility(View.GONE);
                    }
                }
            }
        });

        binding.nextQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Advancing needs a checked option on the current question. For example, with 3
                // questions, going from 2 to 3 makes mIndex equal mTotalNum, so the button then
                // reads submit.
                if (mAnswerBean != null && mIndex < mTotalNum && isNextQuestion()) {
                    mIndex++;
                    MediaPlayerHelper.stop();
                    binding.playerStatus.setImageResource(R.mipmap.icon_little_pause);
                    if (mIndex == mTotalNum) {
                        binding.nextQuestion.setText(getString(R.string.submit));
                    } else {
                        binding.nextQuestion.setText(getString(R.string.next_question));
                    }
                    WebSettings wSet = binding.answerTv.getSettings();
                    wSet.setJavaScriptEnabled(true);
                    wSet.setBlockNetworkImage(false);
                    wSet.setTextZoom(100);
                    wSet.setTextSize(WebSettings.TextSize.SMALLER);
                    binding.answerTv.loadDataWithBaseURL(null, mAnswerBean.getData().get(mIndex - 1).getSubjectContent(), "text/html; charset=UTF-8", "utf-8", null);
                    binding.answerTv.setWebViewClient(new MyWebViewClient());
                    binding.currentPage.setText(mIndex + "/" + mTotalNum);
                    mTestAnswerAdapter.setNewInstance(mAnswerBean.getData().get(mIndex - 1).getSubjectItems());
                    if (StringUtils.isNotEmpty(mAnswerBean.getData().get(mIndex - 1).getAudioPath())) {
                        binding.audioLl.setVisibility(View.VISIBLE);
                        if (StringUtils.isNotEmpty(mAnswerBean.getData().get(mIndex - 1).getAudioTime())) {
                            binding.audioTime.setText(TimeUtils.minuteAndSecond(Integer.valueOf(mAnswerBean.getData().get(mIndex - 1).getAudioTime())));
                        }
                    } else {
                        binding.audioLl.setVisibility(View.GONE);
                    }
                } else if (mIndex == mTotalNum && isNextQuestion()) {
                    viewModel.saveItemOfUserRequest(mAnswerBean);
                }
            }
        });

        binding.audioLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is chosen from the player state before isPlayingPathCompare runs, so it
                // shows the state the click is about to switch to.
                if (MediaPlayerHelper.isState()) {
                    binding.playerStatus.setImageResource(R.mipmap.icon_little_pause);
                } else {
                    binding.playerStatus.setImageResource(R.mipmap.icon_little_start);
                }
                // The clip address is BaseHost.HOST_IMAGE followed by the current question's audio
                // path; when playback completes, the listener sets the icon back to pause.
                MediaPlayerHelper.isPlayingPathCompare(BaseHost.HOST_IMAGE + mAnswerBean.getData().get(mIndex - 1).getAudioPath(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        binding.playerStatus.setImageResource(R.mipmap.icon_little_pause);
                    }

                });
            }
        });

    }

    /**
     * Gives single-choice behaviour: clicking the checked option unchecks it and leaves none
     * checked, while clicking another clears every flag and then checks only that one. A null list
     * is skipped, and the whole list is redrawn either way.
     */
    private void notifyAdapter(List<AnswerBean.DataBean.SubjectItemsBean> subjectItemsBean, int index) {
        if (subjectItemsBean != null) {
            if (subjectItemsBean.get(index).isCheck()) {
                subjectItemsBean.get(index).setCheck(false);
            } else {
                for (int i = 0; i < subjectItemsBean.size(); i++) {
                    subjectItemsBean.get(i).setCheck(false);
                }
                subjectItemsBean.get(index).setCheck(true);
            }
            mTestAnswerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true as soon as any option of the current question is checked, and false for a null
     * list, an empty list, or a list with no checks.
     */
    private boolean isNextQuestion() {
        List<AnswerBean.DataBean.SubjectItemsBean> beans = mAnswerBean.getData().get(mIndex - 1).getSubjectItems();
        if (beans != null) {
            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i).isCheck()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void initData() {
        super.initData();
        //请求问题列表数据
        viewModel.getSubjectOfItemsRequest(this);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //获取问题对象
        viewModel.uc.answerBeanEvent.observe(this, new Observer<AnswerBean>() {
            @Override
            public void onChanged(AnswerBean answerBean) {
                if (answerBean == null) return;
                if (answerBean.getData() != null && answerBean.getData().size() > 0) {
                    mAnswerBean = answerBean;
                    // The first question is shown directly from index 0, and the page label uses
                    // the current mIndex, which reads 1 on a fresh screen.
                    mTotalNum = mAnswerBean.getData().size();
                    WebSettings wSet = binding.answerTv.getSettings();
                    wSet.setJavaScriptEnabled(true);
                    wSet.setBlockNetworkImage(false);
                    wSet.setTextZoom(100);
                    wSet.setTextSize(WebSettings.TextSize.SMALLER);
                    binding.answerTv.loadDataWithBaseURL(null, mAnswerBean.getData().get(0).getSubjectContent(), "text/html; charset=UTF-8", "utf-8", null);
                    binding.answerTv.setWebViewClient(new MyWebViewClient());
                    binding.currentPage.setText(mIndex + "/" + mTotalNum);
                    mTestAnswerAdapter.setNewInstance(answerBean.getData().get(0).getSubjectItems());
                    // The audio row is shown only when the question has an audio path; otherwise
                    // it is hidden, so the audio click handler is unreachable for that question.
                    if (StringUtils.isNotEmpty(mAnswerBean.getData().get(0).getAudioPath())) {
                        binding.audioLl.setVisibility(View.VISIBLE);
                        if (StringUtils.isNotEmpty(mAnswerBean.getData().get(0).getAudioTime())) {
                            binding.audioTime.setText(TimeUtils.minuteAndSecond(Integer.valueOf(mAnswerBean.getData().get(0).getAudioTime())));
                        }
                    } else {
                        binding.audioLl.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The question's audio plays in MediaPlayerHelper's static player, whose completion
        // listener holds this screen, so it is released when the screen closes.
        MediaPlayerHelper.realese();
    }
}
