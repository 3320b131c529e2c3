/*
 * Shows one study-friend post, fetched by the blogId in the fragment's arguments, with its title,
 * avatar, post audio, a second card audio, a like list and a list of reviews. initData asks the
 * view model for the post. The studyFirendBeanEvent observer then stores the first item in mBean
 * and builds the review rows. Later like and comment events edit mBean in place and rebuild the
 * rows instead of fetching again. mBean also holds the playing flag of every audio source, so each
 * play tap calls stopAll to clear all flags, sets the chosen one, then calls playerStatus so the
 * review rows' flicker matches the flags.
 */
package com.project.jxc.app.friend.clock.info;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.project.jxc.App;
import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.audio.record.MediaPlayerHelper;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.friend.bean.CommentBean;
import com.project.jxc.app.friend.bean.StudyFirendBean;
import com.project.jxc.app.friend.comment.bean.LikeBean;
import com.project.jxc.app.friend.popup.CommentPopup;
import com.project.jxc.app.image.LoadImage;
import com.project.jxc.app.login.LoginActivity;
import com.project.jxc.app.login.bean.VerificationRegisterBean;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.databinding.FragmentClockInfoBinding;

import java.util.ArrayList;
import java.util.List;

import me.spark.mvvm.base.BaseFragment;
import me.spark.mvvm.base.BaseHost;
import me.spark.mvvm.utils.SPUtils;
import me.spark.mvvm.utils.StringUtils;

public class ClockInfoFragment extends BaseFragment<FragmentClockInfoBinding, ClockInfoViewModel> {

    /**
     * The post on screen, null until the first studyFirendBeanEvent arrives. It carries the
     * playing flags, the like list, the click count and the review list, and the handlers below
     * change all of these locally.
     */
    private StudyFirendBean.DataBean.ListBean mBean;

    public ClockInfoFragment() {
    }

    /**
     * Use this to create the fragment: initData reads the blogId argument from the bundle set
     * here.
     */
    public static ClockInfoFragment newInstance(String blogId) {
        ClockInfoFragment fragment = new ClockInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("blogId", blogId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets a white status bar with dark icons and moves the title bar below it, then wires the tap
     * handlers. Every handler reads mBean, which may still be null here because the data arrives
     * later.
     */
    @Override
    public void initView() {
        super.initView();
        StatueBarUtils.setStatusBarLightMode(getActivity(), true);
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.clockTitle.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(getActivity(), true);  //设置显示
        StatueBarUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.white));

        setTitleListener(binding.clockTitle.titleRootLeft);

        binding.audioLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mBean is only set once studyFirendBean arrives; a tap before that does nothing.
                if (mBean == null) return;
                // A tap on audio that is already playing only resets every flag. Otherwise the
                // other sources are reset first, so only this one is marked playing and flickers.
                if (mBean.isPlaying()) {
                    stopAll();
                    playerStatus();
                } else {
                    stopAll();
                    mBean.setPlaying(true);
                    setFlickerAnimation(binding.audioIv);
                    playerStatus();
                }
                // Runs in both branches with the full audio URL, which is the stored path prefixed
                // by BaseHost.HOST_IMAGE. The completion listener clears the post-audio flag and
                // flicker and refreshes the review rows.
                MediaPlayerHelper.isPlayingPathCompare(BaseHost.HOST_IMAGE + mBean.getAudio(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mBean.setPlaying(false);
                        binding.audioIv.clearAnimation();
                        playerStatus();
                    }
                });
            }
        });

        binding.originalIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBean == null) return;
                // Same toggle as the post audio, but for the card audio with its own flag.
                if (mBean.isCardAudioPlaying()) {
                    stopAll();
                    playerStatus();
                } else {
                    stopAll();
                    mBean.setCardAudioPlaying(true);
                    // The playing indicator is an animated GIF loaded through Glide; stopAll and
                    // the completion listener restore the static icon.
                    Glide.with(getContext()).load(R.mipmap.gif_original).into(binding.originalIv);
                    playerStatus();
                }
                MediaPlayerHelper.isPlayingPathCompare(BaseHost.HOST_IMAGE + mBean.getCardaudio(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mBean.setCardAudioPlaying(false);
                        binding.originalIv.setImageResource(R.mipmap.icon_study_firend_original);
                        playerStatus();
                    }
                });
            }
        });

        binding.likeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Liking needs a logged-in user; otherwise the login screen opens and nothing is
                // sent.
                if (!App.getInstance().isAppLogin()) {
                    LoginActivity.getInstance(getActivity());
                    return;
                }
                if (mBean != null) {
                    // The request is sent only when both the post id and the nickname are
                    // non-empty. The local like list changes later, when likeBeanEvent fires.
                    if (StringUtils.isNotEmpty(mBean.getBlogid()) && StringUtils.isNotEmpty(mBean.getNickName())) {
                        viewModel.studyLikeRequest(mBean.getBlogid(), mBean.getNickName());
                    }
                }
            }
        });

        binding.studyFirendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!App.getInstance().isAppLogin()) {
                    LoginActivity.getInstance(getActivity());
                    return;
                }
                if (mBean == null) return;
                // Opens a comment popup for the post with no reply target; position is passed as
                // 0.
                CommentPopup commentPopup = new CommentPopup(getActivity(), mBean.getBlogid(), 0);
                new XPopup.Builder(getActivity())
                        .hasShadowBg(false)
                        .autoOpenSoftInput(true)
                        .moveUpToKeyboard(false)
                        .asCustom(commentPopup)
                        .show();
                // The send listener gets the target fields back from the popup and closes the
                // popup once the request has been started.
                commentPopup.setOnSendListener(new CommentPopup.OnVoiceMsgListener() {
                    @Override
                    public void onVoiceMsgPath(String voicePath, String msg, String blogid, String toNickname, String touserid, int position) {
                        // A recorded voice path goes through the upload request together with the
                        // text. A text-only comment is posted directly, with empty strings for the
                        // first and fourth arguments.
                        if (StringUtils.isNotEmpty(voicePath)) {
                            viewModel.uploadVideoRequest(voicePath, msg, getActivity(), blogid, toNickname, touserid, position);
                        } else {
                            viewModel.reviesLearnRequest("", msg, blogid, "", toNickname, touserid, position);
                        }
                        commentPopup.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // getArguments() is null unless the fragment came from newInstance, and this call would
        // then throw.
        viewModel.queryListRequest(getArguments().getString("blogId"));
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.uc.studyFirendBeanEvent.observe(this, new Observer<StudyFirendBean>() {
            @Override
            public void onChanged(StudyFirendBean studyFirendBean) {
                // Only the first item of the returned list is used; the list must not be empty or
                // get(0) throws.
                mBean = studyFirendBean.getData().getList().get(0);
                TitleBean titleBean = new TitleBean();
                titleBean.setTitleName(studyFirendBean.getData().getList().get(0).getPosttitle());
                binding.clockTitle.setTitleBean(titleBean);
                LoadImage.circleImageView(ClockInfoFragment.this, studyFirendBean.getData().getList().get(0).getPortrait(), binding.teacherImage);

                // reviewList ends by calling refreshlaudList, so this one call fills both the
                // comments and the likes.
                reviewList();
            }
        });

        viewModel.uc.likeBeanEvent.observe(this, new Observer<LikeBean>() {
            @Override
            public void onChanged(LikeBean likeBean) {
                // The like request succeeded; the like list is toggled locally rather than
                // reloaded.
                requestIsLike();
            }
        });

        viewModel.uc.commentBeanEvent.observe(this, new Observer<CommentBean>() {
            @Override
            public void onChanged(CommentBean commentBean) {
                // Appends the new review to mBean and rebuilds the rows rather than fetching the
                // post again.
                if (mBean != null) {
                    List<StudyFirendBean.DataBean.ListBean.ReviewListBean> reviewList = mBean.getReviewList();
                    // The count is stored as a string, so "3" becomes "4". It must parse as an
                    // int, or Integer.valueOf throws.
                    mBean.setContentnum(String.valueOf(Integer.valueOf(mBean.getContentnum()) + 1));
                    StudyFirendBean.DataBean.ListBean.ReviewListBean reviewListBean = new StudyFirendBean.DataBean.ListBean.ReviewListBean();
                    reviewListBean.setAudio(commentBean.getData().getAudio());
                    reviewListBean.setBlogid(commentBean.getData().getBlogid());
                    reviewListBean.setContent(commentBean.getData().getContent());
                    reviewListBean.setDuration(commentBean.getData().getDuration());
                    reviewListBean.setIsTeacher(commentBean.getData().getIsTeacher());
                    reviewListBean.setNickName(commentBean.getData().getNickName());
                    reviewListBean.setToNickname(commentBean.getData().getToNickname());
                    reviewListBean.setTouserid(commentBean.getData().getTouserid());
                    reviewList.add(reviewListBean);
                    // Keeps the view model's bound comment count in step with mBean.
                    viewModel.contentNum.set(mBean.getContentnum());
                    reviewList();
                }
            }
        });
    }

    /**
     * Shows the like row only when the like list has entries, sets the heart icon from isLike, and
     * lists the likers' names.
     */
    private void refreshlaudList() {
        if (mBean.getLaudList() != null && mBean.getLaudList().size() > 0) {
            binding.likeList.setVisibility(View.VISIBLE);
            if (isLike(mBean)) {
                binding.iconIsLike.setImageResource(R.mipmap.icon_like);
            } else {
                binding.iconIsLike.setImageResource(R.mipmap.icon_not_like);
            }
            StringBuffer stringBuffer = new StringBuffer();
            // Joins non-empty nicknames with commas. For names "a", "" and "b" the buffer is
            // "a,b,", and the trailing comma is dropped below. If every name is empty, the text
            // keeps whatever it held before.
            for (int i = 0; i < mBean.getLaudList().size(); i++) {
                if (StringUtils.isNotEmpty(mBean.getLaudList().get(i).getNickName())) {
                    stringBuffer.append(mBean.getLaudList().get(i).getNickName() + ",");
                }
            }

            if (stringBuffer.length() > 0) {
                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                binding.likeNickName.setText(stringBuffer.toString());
            }
        } else {
            binding.likeList.setVisibility(View.GONE);
        }

        // Runs last because the arrow depends on the final visibility of both the comment row and
        // the like row.
        isVisibily();
    }

    /**
     * 箭头是否显示
     */
    private void isVisibily() {
        // If either row is visible, the arrow and the outer comment container are shown; if both
        // are hidden, they are hidden too.
        if (binding.commentLl.getVisibility() == View.VISIBLE || binding.likeList.getVisibility() == View.VISIBLE) {
            binding.arrowsIv.setVisibility(View.VISIBLE);
            binding.commentLayout.setVisibility(View.VISIBLE);
        } else {
            binding.arrowsIv.setVisibility(View.GONE);
            binding.commentLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 喜欢榜单
     */
    private void requestIsLike() {
        // Toggles the current user in the like list, matching on the nickname in the stored app
        // info. Nothing happens when mBean is null, the stored info is empty, or the parsed info
        // has no data.
        if (mBean != null) {
            String appInfo = SPUtils.getInstance().getAppInfo();
            if (StringUtils.isNotEmpty(appInfo)) {
                VerificationRegisterBean verificationRegisterBean = App.gson.fromJson(appInfo, VerificationRegisterBean.class);
                if (verificationRegisterBean.getData() == null) {
                    return;
                }
                if (mBean.getLaudList() != null && mBean.getLaudList().size() > 0) {
                    // A match means the user had already liked. The first matching entry is
                    // removed, the count drops by one ("5" to "4"), and the method returns.
                    for (int i = 0; i < mBean.getLaudList().size(); i++) {
                        if (mBean.getLaudList().get(i).getNickName().equals(verificationRegisterBean.getData().getNickname())) {
                            mBean.getLaudList().remove(i);
                            mBean.setClicknum(String.valueOf(Integer.valueOf(mBean.getClicknum()) - 1));
                            binding.clickNum.setText(mBean.getClicknum() + "");
                            binding.iconIsLike.setImageResource(R.mipmap.icon_not_like);
                            refreshlaudList();
                            return;
                        }
                    }
                    // No match, so the user is appended and the count rises by one.
                    StudyFirendBean.DataBean.ListBean.LaudListBean laudListBean = new StudyFirendBean.DataBean.ListBean.LaudListBean();
                    laudListBean.setNickName(verificationRegisterBean.getData().getNickname());
                    mBean.getLaudList().add(laudListBean);
                    mBean.setClicknum(String.valueOf(Integer.valueOf(mBean.getClicknum()) + 1));
                    binding.clickNum.setText(mBean.getClicknum() + "");
                    binding.iconIsLike.setImageResource(R.mipmap.icon_like);
                    refreshlaudList();
                } else {
                    // The list is empty or null. A new list is created when needed, and the user
                    // becomes its only entry.
                    StudyFirendBean.DataBean.ListBean.LaudListBean laudListBean = new StudyFirendBean.DataBean.ListBean.LaudListBean();
                    laudListBean.setNickName(verificationRegisterBean.getData().getNickname());
                    if (mBean.getLaudList() == null) mBean.setLaudList(new ArrayList<>());
                    mBean.getLaudList().add(laudListBean);
                    mBean.setClicknum(String.valueOf(Integer.valueOf(mBean.getClicknum()) + 1));
                    binding.clickNum.setText(mBean.getClicknum() + "");
                    binding.iconIsLike.setImageResource(R.mipmap.icon_like);
                    refreshlaudList();
                }
            }
        }
    }

    /**
     * Rebuilds every review row from mBean's review list, then refreshes the like row. Reviews
     * with an empty nickname get no row. Each row is tagged with its review bean so that
     * playerStatus can find it later.
     */
    private void reviewList() {
        if (mBean.getReviewList() != null && mBean.getReviewList().size() > 0) {
            binding.commentLl.setVisibility(View.VISIBLE);
            // Old rows are removed first, because this runs again after each new comment and would
            // otherwise duplicate them.
            binding.commentLl.removeAllViews();
            for (int i = 0; i < mBean.getReviewList().size(); i++) {
                if (StringUtils.isNotEmpty(mBean.getReviewList().get(i).getNickName())) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.item_review_list, null);
                    view.setTag(mBean.getReviewList().get(i));
                    TextView textView = view.findViewById(R.id.nick_name);
                    ImageView audioIv = view.findViewById(R.id.audio_iv);
                    String name[];
                    // name holds one entry for a plain comment and two when the review replies to
                    // someone.
                    if (StringUtils.isNotEmpty(mBean.getReviewList().get(i).getToNickname())) {
                        name = new String[]{mBean.getReviewList().get(i).getNickName(), mBean.getReviewList().get(i).getToNickname()};
                    } else {
                        name = new String[]{mBean.getReviewList().get(i).getNickName()};
                    }
                    LinearLayout cardAudioLayout = view.findViewById(R.id.card_audio);
                    TextView duration = view.findViewById(R.id.duration);
                    // Only reviews with audio show the playable card, and the label is also built
                    // in this branch.
                    if (StringUtils.isNotEmpty(mBean.getReviewList().get(i).getAudio())) {
                        cardAudioLayout.setVisibility(View.VISIBLE);
                        StringBuffer content = new StringBuffer();
                        if (name.length == 2) {
                            // The reply form puts the reviewer's name, the reply word and the
                            // target name before the content.
                            content.append(name[0] + " 回复 " + name[1] + "：");
                        } else {
                            content.append(name[0] + "：");
                        }
                        content.append(mBean.getReviewList().get(i).getContent());
                        SpannableString spannableString = new SpannableString(content);
                        // Both spans carry the reviewer's nickname and user id, so a tap on either
                        // part opens a reply to the reviewer. The split point between them is the
                        // length of the text the inflated TextView holds at this moment, before
                        // setText below.
                        spannableString.setSpan(new ClickNickName(mBean.getBlogid(), mBean.getReviewList().get(i).getNickName(), mBean.getReviewList().get(i).getUserid()), 0, textView.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ClickContent(mBean.getBlogid(), mBean.getReviewList().get(i).getNickName(), mBean.getReviewList().get(i).getUserid()), textView.getText().length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        //// 关键代码, 设置这个textView的movement method
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        if (name.length == 2) {
                            // Worked case with names "ab" and "xyz" and content "hi": the text is
                            // "ab 回复 xyz：hi", 12 characters long, and contenIndex is 9. Brown
                            // covers 0–3 and 5–9; grey covers 9–12 and 2–5.
                            int contenIndex = name[0].length() + name[1].length() + 4;
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#7F6136")), 0, name[0].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#7F6136")), name[0].length() + 3, name[0].length() + 4 + name[1].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#373737")), contenIndex, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#373737")), name[0].length(), name[0].length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            // Single-name case: with "ab", brown covers the name (0–2) and grey
                            // covers the rest, from the colon on.
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#7F6136")), 0, name[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#373737")), name[0].length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        textView.setText(spannableString);
                        // An isTeacher value of 1 picks the teacher background; any other value
                        // picks the student one.
                        if (mBean.getReviewList().get(i).getIsTeacher() == 1) {
                            cardAudioLayout.setBackground(getContext().getResources().getDrawable(R.drawable.bg_audio_teacher));
                        } else {
                            cardAudioLayout.setBackground(getContext().getResources().getDrawable(R.drawable.bg_audio_student));
                        }
                        if (StringUtils.isNotEmpty(mBean.getReviewList().get(i).getDuration())) {
                            duration.setText(filterDuration(mBean.getReviewList().get(i).getDuration()));
                        }
                        // Captures the review index for the click listener. playerStatus() finds
                        // the row by its review, which the row carries as its tag.
                        final int finalI = i;
                        // Same toggle as the post audio, but for one review, whose flicker is on
                        // its own row icon.
                        cardAudioLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mBean.getReviewList().get(finalI).isPlaying()) {
                                    stopAll();
                                    playerStatus();
                                } else {
                                    stopAll();
                                    mBean.getReviewList().get(finalI).setPlaying(true);
                                    setFlickerAnimation(audioIv);
                                    playerStatus();
                                }
                                MediaPlayerHelper.isPlayingPathCompare(BaseHost.HOST_IMAGE + mBean.getReviewList().get(finalI).getAudio(), new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mBean.getReviewList().get(finalI).setPlaying(false);
                                        audioIv.clearAnimation();
                                        playerStatus();
                                    }
                                });
                            }
                        });
                    } else {
                        cardAudioLayout.setVisibility(View.GONE);
                    }

                    // Builds the same label again. For a review with text but no audio, this is
                    // the only place the label is set.
                    if (StringUtils.isNotEmpty(mBean.getReviewList().get(i).getContent())) {
                        StringBuffer content = new StringBuffer();
                        if (name.length == 2) {
                            content.append(name[0] + " 回复 " + name[1] + "：");
                        } else {
                            content.append(name[0] + "：");
                        }
                        content.append(mBean.getReviewList().get(i).getContent());
                        SpannableString spannableString = new SpannableString(content);
                        spannableString.setSpan(new ClickNickName(mBean.getBlogid(), mBean.getReviewList().get(i).getNickName(), mBean.getReviewList().get(i).getUserid()), 0, textView.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ClickContent(mBean.getBlogid(), mBean.getReviewList().get(i).getNickName(), mBean.getReviewList().get(i).getUserid()), textView.getText().length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        //// 关键代码, 设置这个textView的movement method
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                        if (name.length == 2) {
                            int contenIndex = name[0].length() + name[1].length() + 4;
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#7F6136")), 0, name[0].length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#7F6136")), name[0].length() + 3, name[0].length() + 4 + name[1].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#373737")), contenIndex, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#373737")), name[0].length(), name[0].length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#7F6136")), 0, name[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#373737")), name[0].length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        textView.setText(spannableString);
                    }
                    binding.commentLl.addView(view);
                }
            }
        } else {
            // No reviews, so the list is hidden; refreshlaudList then decides whether the arrow
            // stays.
            binding.commentLl.setVisibility(View.GONE);
        }

        refreshlaudList();
    }


    /**
     * True when the stored user's nickname matches any entry in the like list. False for an empty
     * list, no stored info, or stored info with no data.
     */
    private boolean isLike(StudyFirendBean.DataBean.ListBean listBean) {
        if (listBean.getLaudList() != null && listBean.getLaudList().size() > 0) {
            String appInfo = SPUtils.getInstance().getAppInfo();
            if (StringUtils.isNotEmpty(appInfo)) {
                VerificationRegisterBean verificationRegisterBean = App.gson.fromJson(appInfo, VerificationRegisterBean.class);
                if (verificationRegisterBean.getData() == null) {
                    return false;
                }
                for (int i = 0; i < listBean.getLaudList().size(); i++) {
                    if (listBean.getLaudList().get(i).getNickName().equals(verificationRegisterBean.getData().getNickname())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Tappable reviewer name in a review row. A tap needs login, then opens a reply popup
     * addressed to the stored nickname and user id. It posts voice or text the same way as the
     * post's comment button.
     */
    private class ClickNickName extends ClickableSpan {

        /**
         * Post id and reply target, fixed when the span is built.
         */
        String blogid, toNickname, touserid;

        public ClickNickName(String blogid, String toNickname, String touserid) {
            this.blogid = blogid;
            this.toNickname = toNickname;
            this.touserid = touserid;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (!App.getInstance().isAppLogin()) {
                LoginActivity.getInstance(getActivity());
                return;
            }
            CommentPopup commentPopup = new CommentPopup(getActivity(), blogid, toNickname, touserid, 0);
            new XPopup.Builder(getActivity())
                    .hasShadowBg(false)
                    .autoOpenSoftInput(true)
                    .moveUpToKeyboard(false)
                    .asCustom(commentPopup)
                    .show();
            commentPopup.setOnSendListener(new CommentPopup.OnVoiceMsgListener() {
                @Override
                public void onVoiceMsgPath(String voicePath, String msg, String blogid, String toNickname, String touserid, int position) {
                    if (StringUtils.isNotEmpty(voicePath)) {
                        viewModel.uploadVideoRequest(voicePath, msg, getActivity(), blogid, toNickname, touserid, position);
                    } else {
                        viewModel.reviesLearnRequest("", msg, blogid, "", toNickname, touserid, position);
                    }
                    commentPopup.dismiss();
                }
            });
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // The base ClickableSpan drawing, which would apply the link colour, is not called, so
            // the ForegroundColorSpans alone decide the colours.
            ds.setUnderlineText(false);//去除超链接的下划线
        }
    }

    /**
     * Tappable review content. A tap is handled exactly like ClickNickName and opens a reply to
     * the reviewer.
     */
    private class ClickContent extends ClickableSpan {

        /**
         * Post id and reply target, fixed when the span is built.
         */
        String blogid, toNickname, touserid;

        public ClickContent(String blogid, String toNickname, String touserid) {
            this.blogid = blogid;
            this.toNickname = toNickname;
            this.touserid = touserid;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (!App.getInstance().isAppLogin()) {
                LoginActivity.getInstance(getActivity());
                return;
            }
            CommentPopup commentPopup = new CommentPopup(getActivity(), blogid, toNickname, touserid, 0);
            new XPopup.Builder(getActivity())
                    .hasShadowBg(false)
                    .autoOpenSoftInput(true)
                    .moveUpToKeyboard(false)
                    .asCustom(commentPopup)
                    .show();
            commentPopup.setOnSendListener(new CommentPopup.OnVoiceMsgListener() {
                @Override
                public void onVoiceMsgPath(String voicePath, String msg, String blogid, String toNickname, String touserid, int position) {
                    if (StringUtils.isNotEmpty(voicePath)) {
                        viewModel.uploadVideoRequest(voicePath, msg, getActivity(), blogid, toNickname, touserid, position);
                    } else {
                        viewModel.reviesLearnRequest("", msg, blogid, "", toNickname, touserid, position);
                    }
                    commentPopup.dismiss();
                }
            });
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);//去除超链接的下划线
        }
    }

    /**
     * Fades the view from opaque to invisible over 500 ms and back, repeating until
     * clearAnimation, so one blink cycle takes one second.
     */
    private void setFlickerAnimation(View view) {
        Animation animation = new AlphaAnimation(1f, 0.0f);
        animation.setDuration(500);//设置动画持续时间
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);//动画的重复次数
        animation.setRepeatMode(Animation.REVERSE);//设置反方向执行
        view.startAnimation(animation);
    }


    /**
     * Resets the post and card audio indicators and every playing flag. Review row flickers are
     * not touched here, so callers follow this with playerStatus.
     */
    public void stopAll() {
        if (mBean != null) {
            binding.originalIv.setImageResource(R.mipmap.icon_study_firend_original);
            binding.audioIv.clearAnimation();
            mBean.setPlaying(false);
            mBean.setCardAudioPlaying(false);
            if (mBean.getReviewList() != null && mBean.getReviewList().size() > 0) {
                for (int i = 0; i < mBean.getReviewList().size(); i++) {
                    mBean.getReviewList().get(i).setPlaying(false);
                }
            }
        }
    }

    /**
     * Syncs each review row's flicker with its playing flag, finding the row by the review it is
     * tagged with (reviews with an empty nickname have none). The playing branch assumes the row
     * exists, while the other branch checks for null first.
     */
    private void playerStatus() {
        if (mBean != null && mBean.getReviewList() != null) {
            for (int i = 0; i < mBean.getReviewList().size(); i++) {
                if (mBean.getReviewList().get(i).isPlaying()) {
                    View view = binding.commentLl.findViewWithTag(mBean.getReviewList().get(i));
                    ImageView imageView = view.findViewById(R.id.audio_iv);
                    setFlickerAnimation(imageView);
                } else {
                    if (binding.commentLl.findViewWithTag(mBean.getReviewList().get(i)) != null) {
                        View view = binding.commentLl.findViewWithTag(mBean.getReviewList().get(i));
                        ImageView imageView = view.findViewById(R.id.audio_iv);
                        imageView.clearAnimation();
                    }
                }
            }
        }
    }

    /**
     * Formats a seconds string: "45" gives 45" and "60" gives 60", while "75" goes to GetMinutes.
     * An empty string gives 0". Text that is not a whole number makes Integer.valueOf throw.
     */
    private String filterDuration(String duration) {
        if (StringUtils.isNotEmpty(duration)) {
            int seconds = Integer.valueOf(duration);
            if (seconds <= 60) {
                return seconds + "\"";
            } else {
                return GetMinutes(seconds);
            }
        } else {
            return "0\"";
        }
    }

    /**
     * Splits seconds into minutes and seconds, padding only the minutes: 75 gives 01'15" and 65
     * gives 01'5".
     */
    public String GetMinutes(int seconds) {
        int m, s;
        m = seconds / 60;
        s = seconds % 60;

        return unitFormat(m) + "'" + s + "\"";
    }

    /**
     * 保持2位数字，对于小于两位数补0
     */
    private String unitFormat(int i) {
        String retStr = null;
        // Only 0 to 9 get a leading zero; negatives and values of two or more digits pass through,
        // so 7 becomes "07" and 12 stays "12".
        if (i >= 0 && i < 10)
            retStr = "0" + i;
        else
            retStr = "" + i;
        return retStr;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tears down MediaPlayerHelper's audio object together with the view, since every play tap
        // here goes through that shared helper.
        MediaPlayerHelper.realese();   //销毁音频对象
    }

    /**
     * Layout that the base fragment inflates and binds.
     */
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_clock_info;
    }

    /**
     * Binding variable id under which the base fragment sets the view model.
     */
    @Override
    public int initVariableId() {
        return BR.clockInfoViewModel;
    }
}
