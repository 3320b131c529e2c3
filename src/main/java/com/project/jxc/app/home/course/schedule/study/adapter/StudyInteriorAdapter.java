/*
 * Binds the step items of a study chapter into rows. Each row has a main audio chip, a rich-text
 * block whose words can be tapped, and an optional collapsible section with its own audio, title
 * and text. Which row shows the playing icon depends on the path and pause flag stored by
 * interiorRefresh, compared in convert with each item's audio paths. Tapping a word in either text
 * block runs queryTranslation, which asks the Youdao translator for the word and shows the parsed
 * answer in a TranslateResultPopup on the host activity. Taps on the two audio chips are
 * registered as child clicks, so they reach the adapter's child click listener.
 */
package com.project.jxc.app.home.course.schedule.study.adapter;

import android.app.Activity;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.enjoytoday.shadow.ShadowLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.project.jxc.App;
import com.project.jxc.R;
import com.project.jxc.app.home.course.schedule.study.bean.StudyClassBean;
import com.project.jxc.app.home.course.schedule.study.bean.YouDaoBean;
import com.project.jxc.app.home.course.schedule.study.popup.TranslateResultPopup;
import com.project.jxc.app.image.LoadImage;
import com.project.jxc.app.ui.htmlspanner.LinkMovementMethodExt;
import com.project.jxc.app.ui.reader.ClickWordListener;
import com.project.jxc.app.ui.reader.ReaderPage;
import com.youdao.sdk.app.Language;
import com.youdao.sdk.app.LanguageUtils;
import com.youdao.sdk.ydonlinetranslate.Translator;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;
import com.youdao.sdk.ydtranslate.TranslateListener;
import com.youdao.sdk.ydtranslate.TranslateParameters;

import java.util.ArrayList;
import java.util.List;

import me.spark.mvvm.base.BaseHost;
import me.spark.mvvm.utils.LogUtils;
import me.spark.mvvm.utils.StringUtils;

public class StudyInteriorAdapter extends BaseQuickAdapter<StudyClassBean.DataBean.StepInfosBean.StepModelInfosBean, StudyInteriorAdapter.StudyInteriorViewHolder> {
    ArrayList<String> imglist = new ArrayList<>();

    /**
     * Audio path currently loaded in the player. A row whose audio path equals it gets the playing
     * icon.
     */
    private String mPath; //路径
    /**
     * Starts true, so before any refresh no row shows the playing icon.
     */
    private boolean mIsPause = true;//是否暂停
    /**
     * Passed to the translation popup along with each lookup result.
     */
    private String mChapterId;//章节Id

    /**
     * Activity on which the translation popups are built and shown.
     */
    private Activity mActivity;

    public StudyInteriorAdapter(Activity activity) {
        super(R.layout.item_study_interior);
        mActivity = activity;
        // Builds the translation parameters once; every queryTranslation call reuses them.
        initYouDao();
        // Registers both audio chips so their taps go to the adapter's child click listener
        // instead of being handled here.
        addChildClickViewIds(R.id.shadowLayout);
        addChildClickViewIds(R.id.hide_shadowLayout);
    }

    //数据刷新
    public void interiorRefresh(String path, boolean isPause, String chapterId) {
        // Only stores the values. A row picks them up the next time convert runs for it.
        this.mPath = path;
        this.mIsPause = isPause;
        this.mChapterId = chapterId;
    }

    /**
     * Runs on every row bind. Example for the main icon: with mPath "a.mp3", mIsPause false and an
     * item whose audio path is "a.mp3", the start icon shows. The same item with mIsPause true, or
     * an item with another or an empty path, shows the pause icon.
     */
    @Override
    protected void convert(StudyInteriorViewHolder studyInteriorViewHolder, StudyClassBean.DataBean.StepInfosBean.StepModelInfosBean stepInfosBeanChild) {

        //状态图标
        if (StringUtils.isNotEmpty(mPath) && StringUtils.isNotEmpty(stepInfosBeanChild.getNormaladuiopath()) && stepInfosBeanChild.getNormaladuiopath().equals(mPath) && !mIsPause)
            studyInteriorViewHolder.playStatus.setImageResource(R.mipmap.icon_little_start);
        else
            studyInteriorViewHolder.playStatus.setImageResource(R.mipmap.icon_little_pause);


        // The main audio chip is hidden when the item has no audio path.
        if (StringUtils.isNotEmpty(stepInfosBeanChild.getNormaladuiopath()))
            studyInteriorViewHolder.shadowLayout.setVisibility(View.VISIBLE);
        else
            studyInteriorViewHolder.shadowLayout.setVisibility(View.GONE);

        //普通音频
        if (StringUtils.isNotEmpty(stepInfosBeanChild.getTeacherimg()))
            LoadImage.circleImageView(getContext(), BaseHost.HOST_IMAGE + stepInfosBeanChild.getTeacherimg(), studyInteriorViewHolder.audioIv);


        //加载富文本----------------------------------------------------------------------
        if (StringUtils.isNotEmpty(stepInfosBeanChild.getStepmodelcontent())) {
            // Whenever the item's content is non-empty, its spannable must already be prepared,
            // because its text is read directly. The item's handler backs the link movement method
            // that handles image spans.
            studyInteriorViewHolder.htmlTv.setVisibility(View.VISIBLE);
            studyInteriorViewHolder.htmlTv.setMovementMethod(LinkMovementMethodExt.getInstance(stepInfosBeanChild.getHandler(), ImageSpan.class));
            studyInteriorViewHolder.htmlTv.setWordInfos(stepInfosBeanChild.getSpannable(), stepInfosBeanChild.getListWord(), stepInfosBeanChild.getSpannable().toString());
            studyInteriorViewHolder.htmlTv.setClickWordListener(new ClickWordListener() {
                @Override
                public void onClickWord(String word) {
                    queryTranslation(word);
                }

                @Override
                public void onClickEmpty() {

                }
            });
        } else {
            studyInteriorViewHolder.htmlTv.setVisibility(View.GONE);
        }


        // The collapsible section appears when either its audio path or getHideModelContent is
        // non-empty; otherwise the whole block is hidden.
        if (StringUtils.isNotEmpty(stepInfosBeanChild.getHidenormaladuiopath()) || StringUtils.isNotEmpty(stepInfosBeanChild.getHideModelContent())) {
            studyInteriorViewHolder.hideLinear.setVisibility(View.VISIBLE);

            //重点音频================================================================================================================================================
            if (StringUtils.isNotEmpty(mPath) && StringUtils.isNotEmpty(stepInfosBeanChild.getHidenormaladuiopath()) && stepInfosBeanChild.getHidenormaladuiopath().equals(mPath) && !mIsPause) {
                // When the section's own audio is the loaded one, the section shows expanded.
                // Playing gives the start icon here, and paused gives the pause icon in the else
                // branch. Both cases show the text and the audio chip that have content.
                studyInteriorViewHolder.hidePlayStatus.setImageResource(R.mipmap.icon_little_start);
                if (StringUtils.isNotEmpty(stepInfosBeanChild.getHidestepmodelcontent()))
                    studyInteriorViewHolder.hideHtmlTv.setVisibility(View.VISIBLE);

                if (StringUtils.isNotEmpty(stepInfosBeanChild.getHidenormaladuiopath()))
                    studyInteriorViewHolder.hideShadowLayout.setVisibility(View.VISIBLE);

            } else {
                studyInteriorViewHolder.hidePlayStatus.setImageResource(R.mipmap.icon_little_pause);

                // Loaded but paused still counts as expanded. For any other audio this block does
                // not set visibility, so the section keeps whatever state the header tap last
                // left.
                if (StringUtils.isNotEmpty(mPath) && StringUtils.isNotEmpty(stepInfosBeanChild.getHidenormaladuiopath()) && stepInfosBeanChild.getHidenormaladuiopath().equals(mPath) && mIsPause) {
                    if (StringUtils.isNotEmpty(stepInfosBeanChild.getHidestepmodelcontent()))
                        studyInteriorViewHolder.hideHtmlTv.setVisibility(View.VISIBLE);

                    if (StringUtils.isNotEmpty(stepInfosBeanChild.getHidenormaladuiopath()))
                        studyInteriorViewHolder.hideShadowLayout.setVisibility(View.VISIBLE);
                }
            }

            if (StringUtils.isNotEmpty(stepInfosBeanChild.getHidetitle()))
                studyInteriorViewHolder.hideTitle.setText(stepInfosBeanChild.getHidetitle());

            if (StringUtils.isNotEmpty(stepInfosBeanChild.getTeacherimg()))
                LoadImage.roundImageView(getContext(), BaseHost.HOST_IMAGE + stepInfosBeanChild.getTeacherimg(), studyInteriorViewHolder.hideAudioIv);

            //重点富文本
            if (StringUtils.isNotEmpty(stepInfosBeanChild.getHidestepmodelcontent()) && stepInfosBeanChild.getHideSpannable() != null) {
                // Unlike the main text, this checks the spannable for null. If either the text or
                // the spannable is missing, the text block is hidden, even when the branches above
                // made it visible.
                studyInteriorViewHolder.hideHtmlTv.setMovementMethod(LinkMovementMethodExt.getInstance(stepInfosBeanChild.getHandler(), ImageSpan.class));
                studyInteriorViewHolder.hideHtmlTv.setWordInfos(stepInfosBeanChild.getHideSpannable(), stepInfosBeanChild.getHideListWord(), stepInfosBeanChild.getHideSpannable().toString());
                studyInteriorViewHolder.hideHtmlTv.setClickWordListener(new ClickWordListener() {
                    @Override
                    public void onClickWord(String word) {
                        queryTranslation(word);
                    }

                    @Override
                    public void onClickEmpty() {

                    }
                });
            } else {
                studyInteriorViewHolder.hideHtmlTv.setVisibility(View.GONE);
            }

            // A new listener is set on every bind and captures this row's item. A tap collapses
            // both parts if either is showing; otherwise it expands the parts that have content.
            // For example, with text but no audio path, only the text reappears.
            studyInteriorViewHolder.hideLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //显示控制
                    if (studyInteriorViewHolder.hideShadowLayout.getVisibility() == View.VISIBLE || studyInteriorViewHolder.hideHtmlTv.getVisibility() == View.VISIBLE) {
                        studyInteriorViewHolder.hideShadowLayout.setVisibility(View.GONE);
                        studyInteriorViewHolder.hideHtmlTv.setVisibility(View.GONE);
                    } else {
                        if (StringUtils.isNotEmpty(stepInfosBeanChild.getHidestepmodelcontent()))
                            studyInteriorViewHolder.hideHtmlTv.setVisibility(View.VISIBLE);

                        if (StringUtils.isNotEmpty(stepInfosBeanChild.getHidenormaladuiopath()))
                            studyInteriorViewHolder.hideShadowLayout.setVisibility(View.VISIBLE);
                    }

                }
            });
        } else{ studyInteriorViewHolder.hideLinear.setVisibility(View.GONE);}
    }

    //布局控件单独处理
    public class StudyInteriorViewHolder extends BaseViewHolder {
        private ImageView audioIv;
        private ReaderPage htmlTv;
        private ImageView playStatus;
        private ShadowLayout shadowLayout;
        private LinearLayout hideLinear;
        private ShadowLayout hideShadowLayout;
        private ReaderPage hideHtmlTv;
        private TextView hideTitle;
        private ImageView hideAudioIv;
        private ImageView hidePlayStatus;

        /**
         * Looks up each child view once per holder, so convert does not search the layout on every
         * bind.
         */
        public StudyInteriorViewHolder(View view) {
            super(view);
            audioIv = view.findViewById(R.id.audio_iv);
            htmlTv = view.findViewById(R.id.html_tv);
            playStatus = view.findViewById(R.id.play_status);
            shadowLayout = view.findViewById(R.id.shadowLayout);
            hideLinear = view.findViewById(R.id.hide_linear);
            hideShadowLayout = view.findViewById(R.id.hide_shadowLayout);
            hideHtmlTv = view.findViewById(R.id.hide_html_tv);
            hideTitle = view.findViewById(R.id.hide_title);
            hideAudioIv = view.findViewById(R.id.hide_audio_iv);
            hidePlayStatus = view.findViewById(R.id.hide_play_status);
        }
    }

    /**
     * Built once by initYouDao and shared by every lookup.
     */
    private TranslateParameters mTps;

    //初始化有道翻译
    private void initYouDao() {
        // Sets the direction from English to Chinese by looking the languages up by their Chinese
        // names.
        Language source = LanguageUtils.getLangByName("英文");
        Language target = LanguageUtils.getLangByName("中文");
        mTps = new TranslateParameters.Builder().source("ydtranslate-demo").from(source).to(target).build();
    }


    private void queryTranslation(String word) {
        // Every lookup passes the same request id string. Each call gets its own listener, which
        // builds the popup for its word.
        Translator translator = Translator.getInstance(mTps);
        translator.lookup(word, "requestId", new TranslateListener() {
            @Override
            public void onError(final TranslateErrorCode translateErrorCode, final String error) {
                // A failure is only logged; no popup appears.
                LogUtils.e(translateErrorCode + error);
            }

            @Override
            public void onResult(final Translate result, String input, String requestId) {
                LogUtils.e(result.getJson());
                // The JSON reply is parsed with the app's shared Gson into a YouDaoBean. The popup
                // receives that bean, the chapter id and the result's toString.
                if (result != null && StringUtils.isNotEmpty(result.getJson())) {
                    YouDaoBean youDaoBean = App.gson.fromJson(result.getJson(), YouDaoBean.class);
                    TranslateResultPopup translatePopup = new TranslateResultPopup(mActivity, youDaoBean, mChapterId, result.toString());
                    new XPopup.Builder(mActivity)
                            .asCustom(translatePopup).show();
                }
            }

            @Override
            public void onResult(final List<Translate> results, List<String> inputs, List<TranslateErrorCode> errors, String requestId) {
            }
        });
    }


}
