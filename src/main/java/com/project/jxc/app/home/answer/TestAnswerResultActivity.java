/*
 * Shows the result of a level test: a highlighted level bar, a list of missed listening questions
 * whose audio can be played, and a list of missed syntax questions. initView builds the title,
 * both RecyclerViews and the submit button first, then initViewObservable subscribes to the view
 * model's result event, whose bean fills both adapters and the level bar. The listening rows share
 * their isPlaying flags through mListBean, which adapterChange toggles once when a row is tapped
 * and again when the MediaPlayerHelper completion callback fires. Playback is released in
 * onDestroy.
 */
package com.project.jxc.app.home.answer;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.audio.record.MediaPlayerHelper;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.home.answer.adapter.ListeningErrorAdapter;
import com.project.jxc.app.home.answer.adapter.SyntaxErrorAdapter;
import com.project.jxc.app.home.answer.bean.TestResultBean;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.ActivityTestAnswerResultBinding;

import java.util.List;

import me.spark.mvvm.base.BaseActivity;
import me.spark.mvvm.base.BaseHost;
import me.spark.mvvm.utils.StringUtils;

/*******
 * @abstract 测试结果页面
 */
public class TestAnswerResultActivity extends BaseActivity<ActivityTestAnswerResultBinding, TestAnswerResultViewModel> {
    /**
     * Adapter for missed listening questions; child clicks on a row's audio area drive playback.
     */
    private ListeningErrorAdapter mListeningErrorAdapter;

    /**
     * Adapter for missed syntax questions; it only receives data, with no click handling here.
     */
    private SyntaxErrorAdapter mSyntaxErrorAdapter;

    /**
     * Listening rows from the last result event, kept so adapterChange and stopAll can flip their
     * isPlaying flags by adapter position; null until a result with listening data arrives.
     */
    private List<TestResultBean.DataBean.AudioSubjectInfosBean> mListBean;

    /**
     * Starts this screen from the caller's context and puts the from value in the extras; initView
     * shows the submit button only when that value equals TestAnswerActivity.
     */
    public static void getInstance(Context context,String from) {
        Intent intent = new Intent(context, TestAnswerResultActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_test_answer_result;
    }

    @Override
    public int initVariableId() {
        return BR.testAnswerResultViewModel;
    }

    @Override
    public void initView() {
        super.initView();

        // The status bar is set up before the title: light mode and a white color match the white
        // title, and the title's fake status bar view gets a top margin equal to the status bar
        // height.
        StatueBarUtils.setStatusBarLightMode(this, true);
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.testResultTitle.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(this, true);
        StatueBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));


        // The title text is the same fixed string for every entry path, and the left part of the
        // title bar gets the base class's title listener.
        TitleBean titleBean = new TitleBean();
        titleBean.setTitleName("测试结果");

        binding.testResultTitle.setTitleBean(titleBean);

        setTitleListener(binding.testResultTitle.titleRootLeft);

        // The listening list uses a vertical linear layout, and its child-click handler plays a
        // row's audio.
        mListeningErrorAdapter = new ListeningErrorAdapter();
        binding.listeningRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.listeningRecyclerView.setAdapter(mListeningErrorAdapter);
        mListeningErrorAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Checks the clicked position against the adapter's item count before the row is
                // read.
                if (adapter.getItemCount() < position) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.audio_ll:
                        // Only rows that are listening beans with a non-empty audio path react.
                        // The flag is flipped before playback starts so the row redraws at once.
                        if (adapter.getItem(position) instanceof TestResultBean.DataBean.AudioSubjectInfosBean) {
                            if (StringUtils.isNotEmpty(((TestResultBean.DataBean.AudioSubjectInfosBean) adapter.getItem(position)).getAudioPath())) {
                                adapterChange(position);
                                // The URL is the image host prefix plus the row's relative audio
                                // path. When the player completes, adapterChange runs again for
                                // the same position; because that row is marked playing at that
                                // point, its flag is cleared.
                                MediaPlayerHelper.isPlayingPathCompare(BaseHost.HOST_IMAGE + ((TestResultBean.DataBean.AudioSubjectInfosBean) adapter.getItem(position)).getAudioPath(), new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        adapterChange(position);
                                    }
                                });
                            }
                        }
                        break;
                    default:
                }
            }
        });

        // The syntax list is filled only from the observer in initViewObservable.
        mSyntaxErrorAdapter = new SyntaxErrorAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mSyntaxErrorAdapter);


        // Without a from extra neither branch runs, and the button keeps the visibility set in the
        // layout.
        if (getIntent().hasExtra("from")) {
            if ("TestAnswerActivity".equals(getIntent().getStringExtra("from"))) {
                binding.submitTest.setVisibility(View.VISIBLE);
            } else {
                binding.submitTest.setVisibility(View.GONE);
            }
        }


        // Submitting only closes this screen; nothing is sent from here.
        binding.submitTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Registered with this activity as the lifecycle owner, so result beans reach the views
        // only through this activity's lifecycle.
        viewModel.uc.testResultBeanEvent.observe(this, new Observer<TestResultBean>() {
            @Override
            public void onChanged(TestResultBean bean) {
                // A null bean, or one with null data, changes nothing, so any earlier content
                // stays on screen.
                if (null == bean) {
                    return;
                }

                // The level string goes to levelChangeView before the lists are filled.
                if (bean.getData() != null) {
                    //等级变化
                    levelChangeView(bean.getData().getLevelCnt());
                    // mListBean is taken from the same getter that feeds the adapter, so positions
                    // in both line up. A null or empty list hides the whole listening section and
                    // leaves mListBean as it was.
                    if (bean.getData().getAudioSubjectInfos() != null && bean.getData().getAudioSubjectInfos().size() > 0) {
                        binding.listeningErrorLl.setVisibility(View.VISIBLE);
                        mListBean = bean.getData().getAudioSubjectInfos();
                        mListeningErrorAdapter.setNewInstance(bean.getData().getAudioSubjectInfos());
                    } else {
                        binding.listeningErrorLl.setVisibility(View.GONE);
                    }

                    // The syntax section follows the same rule: it is shown and filled only when
                    // its list has items.
                    if (bean.getData().getSubjectInfos() != null && bean.getData().getSubjectInfos().size() > 0) {
                        binding.syntaxErrorLl.setVisibility(View.VISIBLE);
                        mSyntaxErrorAdapter.setNewInstance(bean.getData().getSubjectInfos());
                    } else {
                        binding.syntaxErrorLl.setVisibility(View.GONE);
                    }

                    // This must run after both sections above have set their visibility. The
                    // wrong-question header is hidden only when both lists are hidden; for
                    // example, listening rows present with an empty syntax list keeps it visible.
                    if (binding.listeningErrorLl.getVisibility() == View.GONE && binding.syntaxErrorLl.getVisibility() == View.GONE) {
                        binding.wrongTopicParsing.setVisibility(View.GONE);
                    } else {
                        binding.wrongTopicParsing.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
    }

    /*******
     * @abstract 暂停
     */
    private void stopAll() {
        // Clears the playing flag of every row that has an audio path, without notifying the
        // adapter, so rows redraw only on their next bind.
        if (mListBean != null && mListBean.size() > 0) {
            for (int i = 0; i < mListBean.size(); i++) {
                if (StringUtils.isNotEmpty(mListBean.get(i).getAudioPath())) {
                    mListBean.get(i).setPlaying(false);
                }
            }
        }
    }

    /*******
     * @abstract 数据的状态改变
     */
    private void adapterChange(int position) {
        // Toggles under a single-playing rule: tapping the playing row clears its flag, while
        // tapping another row first clears and redraws every playing row, then marks the tapped
        // one. Example: row 0 is playing and row 2 is tapped, so row 0 is set false and redrawn,
        // then row 2 is set true and redrawn. When row 2's audio completes, the call repeats for 2
        // and clears it.
        if (mListBean != null && mListBean.size() > 0) {
            // The index comes straight from the adapter, so mListBean must hold the adapter's rows
            // in the same order.
            if (mListBean.get(position).isPlaying()) {
                mListBean.get(position).setPlaying(false);
                mListeningErrorAdapter.notifyItemChanged(position);
            } else {
                for (int i = 0; i < mListBean.size(); i++) {
                    if (mListBean.get(i).isPlaying()) {
                        mListBean.get(i).setPlaying(false);
                        mListeningErrorAdapter.notifyItemChanged(i);
                    }
                }
                mListBean.get(position).setPlaying(true);
                mListeningErrorAdapter.notifyItemChanged(position);

            }
        }

    }

    /**
     * Fills the level bar cumulatively: level n gives lv1 through lvn the selected background and
     * white text. For example, 3 styles lv1, lv2 and lv3 and leaves lv4 to lv9 as laid out. Only
     * the strings 1 to 9 match, so null, 0 or 10 change nothing. No branch resets cells, so the
     * bar relies on starting from its layout state.
     */
    private void levelChangeView(String level) {
        // The lowest level styles only the first cell.
        if ("1".equals(level)) {
            binding.lv1.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv1.setTextColor(getResources().getColor(R.color.white));
        } else if ("2".equals(level)) {
            binding.lv1.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv2.setBackgroundResource(R.drawable.bg_select_test_result_level);

            binding.lv1.setTextColor(getResources().getColor(R.color.white));
            binding.lv2.setTextColor(getResources().getColor(R.color.white));
        } else if ("3".equals(level)) {
            binding.lv1.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv2.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv3.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv1.setTextColor(getResources().getColor(R.color.white));
            binding.lv2.setTextColor(getResources().getColor(R.color.white));
            binding.lv3.setTextColor(getResources().getColor(R.color.white));

        } else if ("4".equals(level)) {
            binding.lv1.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv2.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv3.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv4.setBackgroundResource(R.drawable.bg_select_test_result_level);

            binding.lv1.setTextColor(getResources().getColor(R.color.white));
            binding.lv2.setTextColor(getResources().getColor(R.color.white));
            binding.lv3.setTextColor(getResources().getColor(R.color.white));
            binding.lv4.setTextColor(getResources().getColor(R.color.white));

        } else if ("5".equals(level)) {
            binding.lv1.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv2.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv3.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv4.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv5.setBackgroundResource(R.drawable.bg_select_test_result_level);

            binding.lv1.setTextColor(getResources().getColor(R.color.white));
            binding.lv2.setTextColor(getResources().getColor(R.color.white));
            binding.lv3.setTextColor(getResources().getColor(R.color.white));
            binding.lv4.setTextColor(getResources().getColor(R.color.white));
            binding.lv5.setTextColor(getResources().getColor(R.color.white));

        } else if ("6".equals(level)) {
            binding.lv1.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv2.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv3.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv4.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv5.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv6.setBackgroundResource(R.drawable.bg_select_test_result_level);

            binding.lv1.setTextColor(getResources().getColor(R.color.white));
            binding.lv2.setTextColor(getResources().getColor(R.color.white));
            binding.lv3.setTextColor(getResources().getColor(R.color.white));
            binding.lv4.setTextColor(getResources().getColor(R.color.white));
            binding.lv5.setTextColor(getResources().getColor(R.color.white));
            binding.lv6.setTextColor(getResources().getColor(R.color.white));
        } else if ("7".equals(level)) {
            binding.lv1.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv2.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv3.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv4.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv5.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv6.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv7.setBackgroundResource(R.drawable.bg_select_test_result_level);

            binding.lv1.setTextColor(getResources().getColor(R.color.white));
            binding.lv2.setTextColor(getResources().getColor(R.color.white));
            binding.lv3.setTextColor(getResources().getColor(R.color.white));
            binding.lv4.setTextColor(getResources().getColor(R.color.white));
            binding.lv5.setTextColor(getResources().getColor(R.color.white));
            binding.lv6.setTextColor(getResources().getColor(R.color.white));
            binding.lv7.setTextColor(getResources().getColor(R.color.white));
        } else if ("8".equals(level)) {
            binding.lv1.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv2.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv3.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv4.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv5.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv6.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv7.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv8.setBackgroundResource(R.drawable.bg_select_test_result_level);

            binding.lv1.setTextColor(getResources().getColor(R.color.white));
            binding.lv2.setTextColor(getResources().getColor(R.color.white));
            binding.lv3.setTextColor(getResources().getColor(R.color.white));
            binding.lv4.setTextColor(getResources().getColor(R.color.white));
            binding.lv5.setTextColor(getResources().getColor(R.color.white));
            binding.lv6.setTextColor(getResources().getColor(R.color.white));
            binding.lv7.setTextColor(getResources().getColor(R.color.white));
            binding.lv8.setTextColor(getResources().getColor(R.color.white));
        } else if ("9".equals(level)) {
            binding.lv1.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv2.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv3.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv4.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv5.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv6.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv7.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv8.setBackgroundResource(R.drawable.bg_select_test_result_level);
            binding.lv9.setBackgroundResource(R.drawable.bg_select_test_result_level);

            binding.lv1.setTextColor(getResources().getColor(R.color.white));
            binding.lv2.setTextColor(getResources().getColor(R.color.white));
            binding.lv3.setTextColor(getResources().getColor(R.color.white));
            binding.lv4.setTextColor(getResources().getColor(R.color.white));
            binding.lv5.setTextColor(getResources().getColor(R.color.white));
            binding.lv6.setTextColor(getResources().getColor(R.color.white));
            binding.lv7.setTextColor(getResources().getColor(R.color.white));
            binding.lv8.setTextColor(getResources().getColor(R.color.white));
            binding.lv9.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback of a listening row is released when this screen closes.
        MediaPlayerHelper.realese();
    }

}
