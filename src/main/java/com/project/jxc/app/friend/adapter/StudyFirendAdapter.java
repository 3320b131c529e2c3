/*
 * Binds each post of the study-friend feed to a row: author, date and streak, text, audio bar,
 * original-audio button, likes and comments. Playback state lives in transient flags on the beans.
 * stopAll clears them, a tap flips one, and notifyDataSetChanged rebinds every row so the blinking
 * and the GIF follow the flags. Comment rows are rebuilt inside comment_ll on each bind, and
 * tapping a commenter's text reports the reply target through OnReplyListener.
 */
package com.project.jxc.app.friend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.project.jxc.App;
import com.project.jxc.R;
import com.project.jxc.app.audio.record.MediaPlayerHelper;
import com.project.jxc.app.friend.bean.StudyFirendBean.DataBean.ListBean;
import com.project.jxc.app.image.LoadImage;
import com.project.jxc.app.login.bean.VerificationRegisterBean;

import java.util.List;

import me.spark.mvvm.base.BaseHost;
import me.spark.mvvm.utils.SPUtils;
import me.spark.mvvm.utils.StringUtils;

/**
 * 学友圈打卡列表：打卡内容、音频、点赞与评论；点击评论行回复该评论人
 */
public class StudyFirendAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {

    /**
     * Null until setOnReplyListener is called; until then, taps on comment text do nothing.
     */
    private OnReplyListener mOnReplyListener;

    public StudyFirendAdapter() {
        super(R.layout.item_study_firend);
        // Taps on these views go to the library's child-click listener set by the host.
        addChildClickViewIds(R.id.audio_ll, R.id.original_iv, R.id.like_ll, R.id.study_firend_comment, R.id.teacher_image);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ListBean item) {
        LoadImage.circleImageView(getContext(), item.getPortrait(), helper.getView(R.id.teacher_image));
        // The audio bar and the original-audio button hide when their path is null or empty; the
        // heart shows whether the logged-in user's nickname is in the like list.
        helper.setText(R.id.nick_name, item.getNickName())
                .setText(R.id.signin_day, signinDay(item))
                .setText(R.id.post_title, item.getPosttitle())
                .setText(R.id.post_content, item.getPostcontent())
                .setText(R.id.course_name, item.getCourseName())
                .setText(R.id.duration, filterDuration(item.getDuration()))
                .setText(R.id.click_num, item.getClicknum())
                .setText(R.id.content_num, item.getContentnum())
                .setGone(R.id.audio_ll, !StringUtils.isNotEmpty(item.getAudio()))
                .setGone(R.id.original_iv, !StringUtils.isNotEmpty(item.getCardaudio()))
                .setImageResource(R.id.icon_is_like, isLike(item) ? R.mipmap.icon_like : R.mipmap.icon_not_like);
        //原音播放中展示动图
        ImageView originalIv = helper.getView(R.id.original_iv);
        if (item.isCardAudioPlaying()) {
            Glide.with(getContext()).load(R.mipmap.gif_original).into(originalIv);
        } else {
            originalIv.setImageResource(R.mipmap.icon_study_firend_original);
        }
        flicker(helper.getView(R.id.audio_iv), item.isPlaying());

        //点赞列表（没有人点赞时可能为 null）
        StringBuilder names = new StringBuilder();
        if (item.getLaudList() != null) {
            for (ListBean.LaudListBean laud : item.getLaudList()) {
                if (StringUtils.isNotEmpty(laud.getNickName())) {
                    // Skips empty nicknames and puts commas only between names: A, empty, B gives
                    // A,B.
                    names.append(names.length() > 0 ? "," : "").append(laud.getNickName());
                }
            }
        }
        helper.setText(R.id.like_nick_name, names).setGone(R.id.like_list, names.length() == 0);

        //评论列表
        LinearLayout commentLl = helper.getView(R.id.comment_ll);
        // Rows are recycled, so views from an earlier bind must go first, or another post's
        // comments would pile up here.
        commentLl.removeAllViews();
        for (ListBean.ReviewListBean review : item.getReviewList()) {
            if (StringUtils.isNotEmpty(review.getNickName())) {
                commentLl.addView(reviewView(commentLl, item, review));
            }
        }
        boolean hasComment = commentLl.getChildCount() > 0;
        // The arrow and the comment block hide only when there are neither likes nor comments;
        // likes alone keep the block and hide just comment_ll.
        helper.setGone(R.id.comment_ll, !hasComment)
                .setGone(R.id.arrows_iv, !hasComment && names.length() == 0)
                .setGone(R.id.comment_layout, !hasComment && names.length() == 0);
    }

    /**
     * 一条评论："A 回复 B：内容" 或 "A：内容"，有语音时展示语音条；点击文字回复A
     */
    private View reviewView(LinearLayout parent, ListBean item, ListBean.ReviewListBean review) {
        // Inflated against the parent without attaching, so it gets the parent's layout params;
        // convert attaches it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_review_list, parent, false);
        String name = StringUtils.isNotEmpty(review.getToNickname()) ? review.getNickName() + " 回复 " + review.getToNickname() : review.getNickName();
        BaseViewHolder holder = new BaseViewHolder(view);
        // Null content shows as empty text; isTeacher 1 picks the teacher voice-bar background,
        // and any other value picks the student one.
        holder.setText(R.id.nick_name, name + "：" + (review.getContent() == null ? "" : review.getContent()))
                .setText(R.id.duration, filterDuration(review.getDuration()))
                .setGone(R.id.card_audio, !StringUtils.isNotEmpty(review.getAudio()))
                .setBackgroundResource(R.id.card_audio, review.getIsTeacher() == 1 ? R.drawable.bg_audio_teacher : R.drawable.bg_audio_student);
        flicker(holder.getView(R.id.audio_iv), review.isPlaying());
        holder.getView(R.id.nick_name).setOnClickListener(v -> {
            if (mOnReplyListener != null) {
                // Reports the post id, the commenter's nickname and user id, and the post's index
                // in the adapter data.
                mOnReplyListener.onReplyListener(item.getBlogid(), review.getNickName(), review.getUserid(), getItemPosition(item));
            }
        });
        holder.getView(R.id.card_audio).setOnClickListener(v -> {
            // Read before stopAll clears every flag: a playing bar is turned off, an idle one is
            // turned on, and all others drop.
            boolean playing = review.isPlaying();
            stopAll();
            review.setPlaying(!playing);
            notifyDataSetChanged();
            // The URL is the image host plus the stored path; the callback clears this review's
            // flag and redraws.
            MediaPlayerHelper.isPlayingPathCompare(BaseHost.HOST_IMAGE + review.getAudio(), mp -> {
                review.setPlaying(false);
                notifyDataSetChanged();
            });
        });
        return view;
    }

    /**
     * 停止所有播放状态（打卡音频、原音、评论语音）
     */
    public void stopAll() {
        // Only resets flags; it neither redraws nor calls MediaPlayerHelper, so callers must
        // refresh.
        for (ListBean item : getData()) {
            item.setPlaying(false);
            item.setCardAudioPlaying(false);
            for (ListBean.ReviewListBean review : item.getReviewList()) {
                review.setPlaying(false);
            }
        }
    }

    /**
     * 刷新列表数据（可传入适配器自身的列表）
     */
    public void setData(List<ListBean> list) {
        setList(list);
    }

    private void flicker(View view, boolean playing) {
        if (playing) {
            // Alpha fades from 1 to 0 in 500 ms and back, endlessly, giving one blink per second
            // until clearAnimation.
            Animation animation = new AlphaAnimation(1f, 0.0f);
            animation.setDuration(500);
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
            view.startAnimation(animation);
        } else {
            view.clearAnimation();
        }
    }

    private boolean isLike(ListBean item) {
        // Parses the stored app info on every call, once per bound row; empty info, no data or a
        // null like list all give false.
        String appInfo = SPUtils.getInstance().getAppInfo();
        if (StringUtils.isNotEmpty(appInfo)) {
            VerificationRegisterBean bean = App.gson.fromJson(appInfo, VerificationRegisterBean.class);
            if (bean.getData() != null && item.getLaudList() != null) {
                for (ListBean.LaudListBean laud : item.getLaudList()) {
                    if (StringUtils.isNotEmpty(laud.getNickName()) && laud.getNickName().equals(bean.getData().getNickname())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * "MM-dd | 已坚持N天"
     */
    private String signinDay(ListBean item) {
        StringBuilder sb = new StringBuilder();
        // Text before the first space is split on dashes; only three parts count, giving
        // month-day. A streak of 7 adds 已坚持7天, with " | " only after a date.
        String[] date = item.getPosttime() == null ? new String[0] : item.getPosttime().split(" ")[0].split("-");
        if (date.length == 3) {
            sb.append(date[1]).append("-").append(date[2]);
        }
        if (StringUtils.isNotEmpty(item.getSigninDay())) {
            sb.append(sb.length() > 0 ? " | " : "").append("已坚持").append(item.getSigninDay()).append("天");
        }
        return sb.toString();
    }

    /**
     * 秒数转展示：45 -> 45"，125 -> 02'5"
     */
    private String filterDuration(String duration) {
        if (!StringUtils.isNotEmpty(duration)) {
            return "0\"";
        }
        // Values up to 60 stay in seconds, so 60 gives 60"; above that, minutes are zero-padded
        // and seconds are not, so 61 gives 01'1". Non-numeric text makes parseInt throw.
        int time = Integer.parseInt(duration);
        return time <= 60 ? time + "\"" : String.format("%02d'%d\"", time / 60, time % 60);
    }

    public interface OnReplyListener {
        void onReplyListener(String blogid, String toNickname, String touserid, int position);
    }

    public void setOnReplyListener(OnReplyListener listener) {
        mOnReplyListener = listener;
    }
}
