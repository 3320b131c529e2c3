/*
 * Bottom popup for writing a comment or reply on a post as typed text, a voice clip, or both. init
 * wires the views and hooks a layout listener on the activity window. That listener measures the
 * soft keyboard height, sizes the keyboard placeholders and shades to it, then plays the show
 * animation. Voice input is a three-state machine in mCurrentStatus: 0 idle, 1 recording with a
 * one-second tick loop driving the timers, and 2 recorded once the WAV file has been converted to
 * MP3 on a background thread. Sending hands the MP3 path, text, post id, reply target and item
 * position to OnVoiceMsgListener and then resets to state 0.
 */
package com.project.jxc.app.friend.popup;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.project.jxc.R;
import com.project.jxc.app.audio.converter.MP3Converter;
import com.project.jxc.app.audio.record.AudioFileFunc;
import com.project.jxc.app.audio.record.AudioRecordFunc;
import com.project.jxc.app.audio.record.MediaPlayerHelper;
import com.project.jxc.app.ui.toast.Toasty;

import java.io.File;
import java.util.ArrayList;

import me.spark.mvvm.utils.StringUtils;

public class CommentPopup extends BottomPopupView implements View.OnClickListener {
    private Activity mContext;
    private String mblogid, mToNickname, mTouserid;
    /**
     * mItemPositon is never read here; it is only forwarded to the send listener along with the
     * post id.
     */
    private int mItemPositon;

    /**
     * 布局
     */
    private LinearLayout mSoftKeyboard, mSoftKeyboardRecord, mSendMsgLinear, mAudioLl;
    private ConstraintLayout mRecordFl;
    private TextView mSendMessage, mDuration, mRecordDuration, mClickAudition;
    private EditText mInputCommentEt, mFocusableEt;
    private ImageView mRecordIv, mRecordCompleteIv, mAudioIv;
    private View mShadeView, mShadeCenterView, mHaveMsg;

    /**
     * 发送语音相关
     */
    private int mCurrentStatus = 0; //当前状态(0、闲置，1、录音中，2、录音完)
    /**
     * The tick loop checks this flag each second, so clearing it stops the loop at its next tick
     * without removing the queued message.
     */
    private boolean mIsRecorder;
    private String mMp3Path;
    private int mTotalSecond = 0;//统计一共录制了多久
    //定时器控制录音时间
    private Handler mRecorderHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (mIsRecorder) {
                    mTotalSecond++;
                    mDuration.setText(getShowTime(mTotalSecond));
                    mRecordDuration.setText(getShowTime(mTotalSecond) + "\"");
                    Message message = new Message();
                    message.what = 0;
                    mRecorderHandler.sendMessageDelayed(message, 1000);
                }
            }
        }
    };

    /**
     * Comment on the post itself: mToNickname and mTouserid stay null and are passed to the
     * listener as null.
     */
    public CommentPopup(Activity context, String blogid, int itemPositon) {
        super(context);
        this.mContext = context;
        this.mblogid = blogid;
        this.mItemPositon = itemPositon;
    }

    /**
     * Reply to a user: the nickname becomes the input hint after the reply prefix, and the user id
     * is forwarded on send.
     */
    public CommentPopup(Activity context, String blogid, String toNickname, String touserid, int itemPositon) {
        super(context);
        this.mContext = context;
        this.mblogid = blogid;
        this.mToNickname = toNickname;
        this.mTouserid = touserid;
        this.mItemPositon = itemPositon;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
    }

    @Override
    protected void init() {
        super.init();
        // The listener must be registered before the keyboard opens, because its first reading has
        // to be the window height without the keyboard; requestLayout forces that first pass.
        mContext.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        mContext.getWindow().getDecorView().requestLayout();

        mSoftKeyboard = findViewById(R.id.soft_keyboard);
        mRecordFl = findViewById(R.id.record_fl);
        mRecordFl.setOnClickListener(this);
        mRecordIv = findViewById(R.id.record_iv);
        mRecordIv.setOnClickListener(this);
        mSendMessage = findViewById(R.id.send_message);
        mSendMessage.setOnClickListener(this);
        mInputCommentEt = findViewById(R.id.input_comment_et);
        mInputCommentEt.setOnClickListener(this);
        //软键盘
        mSoftKeyboardRecord = findViewById(R.id.soft_keyboard_record);
        if (StringUtils.isNotEmpty(mToNickname))
            mInputCommentEt.setHint("回复" + mToNickname);
        //录音完成
        mRecordCompleteIv = findViewById(R.id.record_complete_iv);
        mRecordCompleteIv.setOnClickListener(this);
        //遮罩
        mShadeView = findViewById(R.id.shade_view);
        mShadeCenterView = findViewById(R.id.shade_center_view);
        //发送消息、录制Linear
        mSendMsgLinear = findViewById(R.id.send_msg_linear);
        //播放语音
        mAudioLl = findViewById(R.id.audio_ll);
        mAudioLl.setOnClickListener(this);
        //点击试听提示
        mClickAudition = findViewById(R.id.click_audition);
        //音频图标
        mAudioIv = findViewById(R.id.audio_iv);
        //音频时长
        mDuration = findViewById(R.id.duration);
        //录音时长
        mRecordDuration = findViewById(R.id.record_duration);
        //有语音标记
        mHaveMsg = findViewById(R.id.have_msg);
        //初始化状态
        currentStatus(0);
    }

    /**
     * Zero means the visible window height has not been read yet; the first layout pass stores it
     * and later passes compare against it.
     */
    private int mWindowHeight = 0;
    //测量软键盘高度，测得后调整布局并播放弹出动画
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        public void onGlobalLayout() {
            Rect r = new Rect();
            mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = r.height();
            if (mWindowHeight == 0) {
                mWindowHeight = screenHeight;
                mContext.getWindow().getDecorView().requestLayout();
            } else {
                if (mWindowHeight != screenHeight) {
                    // Example: the first pass reads 2000 px and stores it; when the keyboard opens
                    // a pass reads 1200, so softKeyboardHeight becomes 800.
                    softKeyboardHeight = mWindowHeight - screenHeight;
                    // The window listener is removed once a difference is seen, so the keyboard
                    // height is measured only once per popup.
                    mContext.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
                    // Both one-shot listeners wait for the next layout of mSoftKeyboard, so the
                    // sizing and the show animation come after the keyboard has been laid out; the
                    // first sizes the views, and the second starts the animation 200 ms later.
                    mSoftKeyboard.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        public void onGlobalLayout() {
                            softKeyboardHeight(softKeyboardHeight, screenHeight);
                            mSoftKeyboard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                    mSoftKeyboard.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        public void onGlobalLayout() {
                            postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    doShowAnimation();
                                }
                            }, 200);
                            mSoftKeyboard.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }
            }
        }
    };
    /**
     * Keyboard height in px set by the global layout listener; it stays 0 until the visible window
     * height changes.
     */
    int softKeyboardHeight = 0;

    /**
     * Sizes both keyboard placeholders to the keyboard height. The full shade gets the visible
     * height minus 50, and the center shade gets the keyboard plus the send row. Example:
     * screenHeight 1200, keyboard 800 and a 120 px row give shades of 1150 and 920.
     */
    private void softKeyboardHeight(int softKeyboardHeight, int screenHeight) {
        RelativeLayout.LayoutParams keyboardParams = (RelativeLayout.LayoutParams) mSoftKeyboard.getLayoutParams();
        keyboardParams.height = softKeyboardHeight;
        keyboardParams.width = getWidth();
        mSoftKeyboard.setLayoutParams(keyboardParams);
        RelativeLayout.LayoutParams keyboardRecordParams = (RelativeLayout.LayoutParams) mSoftKeyboardRecord.getLayoutParams();
        keyboardRecordParams.height = softKeyboardHeight;
        keyboardRecordParams.width = getWidth();
        mSoftKeyboardRecord.setLayoutParams(keyboardRecordParams);

        //遮罩高度
        ViewGroup.LayoutParams shadeParams = mShadeView.getLayoutParams();
        shadeParams.height = screenHeight - 50;
        shadeParams.width = getWidth();
        mShadeView.setLayoutParams(shadeParams);
        ViewGroup.LayoutParams shadeCenterParams = mShadeCenterView.getLayoutParams();
        shadeCenterParams.height = softKeyboardHeight + mSendMsgLinear.getHeight();
        shadeCenterParams.width = getWidth();
        mShadeCenterView.setLayoutParams(shadeCenterParams);
    }

    /**
     * Collapses both shades to zero height; used on entering state 2 so they take no space once
     * recording ends.
     */
    private void hideHeight() {
        ViewGroup.LayoutParams shadeParams = mShadeView.getLayoutParams();
        shadeParams.height = 0;
        shadeParams.width = getWidth();
        mShadeView.setLayoutParams(shadeParams);
        ViewGroup.LayoutParams shadeCenterParams = mShadeCenterView.getLayoutParams();
        shadeCenterParams.height = 0;
        shadeCenterParams.width = getWidth();
        mShadeCenterView.setLayoutParams(shadeCenterParams);
    }

    /**
     * Applies state 0, 1 or 2 to the views; any other value is only stored. State 0 also resets
     * the second count and MP3 path and refocuses the text field, so it serves as the reset after
     * send or delete. State 1 shows the shades and the record placeholder. State 2 shows the
     * playable clip and switches the record button to the delete icon.
     */
    private void currentStatus(int currentStatus) {
        mCurrentStatus = currentStatus;
        if (mCurrentStatus == 0) {
            mTotalSecond = 0;
            mMp3Path = "";
            mInputCommentEt.setFocusable(true);
            mInputCommentEt.setFocusableInTouchMode(true);
            mInputCommentEt.requestFocus();
            mHaveMsg.setVisibility(GONE);
            mShadeView.setVisibility(GONE);
            mShadeCenterView.setVisibility(GONE);
            mSoftKeyboardRecord.setVisibility(GONE);
            mClickAudition.setVisibility(INVISIBLE);
            mAudioLl.setVisibility(INVISIBLE);
            mRecordIv.setImageResource(R.mipmap.icon_click_record);
        } else if (mCurrentStatus == 1) {
            mHaveMsg.setVisibility(GONE);
            mShadeView.setVisibility(VISIBLE);
            mShadeCenterView.setVisibility(VISIBLE);
            mSoftKeyboardRecord.setVisibility(VISIBLE);
            mAudioLl.setVisibility(INVISIBLE);
            mClickAudition.setVisibility(INVISIBLE);
        } else if (mCurrentStatus == 2) {
            hideHeight();
            mHaveMsg.setVisibility(VISIBLE);
            mShadeView.setVisibility(GONE);
            mShadeCenterView.setVisibility(GONE);
            mSoftKeyboardRecord.setVisibility(GONE);
            mAudioLl.setVisibility(VISIBLE);
            mClickAudition.setVisibility(VISIBLE);
            mRecordIv.setImageResource(R.mipmap.icon_record_delete);
        }
    }

    /**
     * On M and above, if any of the three permissions is missing, all of them are requested with
     * request code 200 and recording does not start here. The caller moves to state 1 only once
     * recording has started.
     */
    private void checkPermission() {
        // Below M, runtime checks are skipped and recording starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String permissions[] = {Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            ArrayList<String> toApplyList = new ArrayList<String>();
            for (String perm : permissions) {
                if (ContextCompat.checkSelfPermission(mContext, perm)
                        != PackageManager.PERMISSION_GRANTED) {
                    toApplyList.add(perm);
                    //进入到这里代表没有权限
                }
            }
            if (!toApplyList.isEmpty()) {
                ActivityCompat.requestPermissions(mContext, permissions, 200);
                return;
            }
        }
        startRecord();
    }

    /**
     * mIsRecorder is set before the first tick is sent so the handler keeps ticking; onClick reads
     * it right after checkPermission to decide whether to enter state 1.
     */
    private void startRecord() {
        mIsRecorder = true;
        Message message = new Message();
        message.what = 0;
        mRecorderHandler.sendMessage(message);
        AudioRecordFunc.getInstance().startRecordAndFile();
    }

    /**
     * Clearing the flag ends the tick loop. The WAV file is then converted, and state 2 is entered
     * only when the conversion poll finishes.
     */
    private void stopRecord() {
        mIsRecorder = false;
        AudioRecordFunc.getInstance().stopRecordAndFile();
        startConverterMP3();
    }

    long bytes = 0;
    Handler handlerMP3 = new Handler();
    //轮询MP3转换进度，完成后切换到录音完状态
    Runnable runnableMP3 = new Runnable() {
        @Override
        public void run() {
            // Progress is the converted byte count as a percent of the WAV size. For example,
            // 100000 of 200000 bytes gives 50, and the poll runs again a second later. A count of
            // -1 is treated as finished.
            bytes = MP3Converter.getConvertBytes();
            float progress = bytes * 100.0F / fileSize;
            if (bytes == -1) {
                progress = 100;
            }
            if (handlerMP3 != null && progress != 100) {
                handlerMP3.postDelayed(this, 1000);
            } else {
                currentStatus(2);
                // The MP3 path is set only here, so playback and sending can use the clip only
                // after conversion ends.
                mMp3Path = AudioFileFunc.getMp3FilePath();
                handlerMP3.removeCallbacksAndMessages(null);
            }
        }
    };
    /**
     * Size of the WAV file read before conversion starts; the progress poll divides by it.
     */
    long fileSize;

    private void startConverterMP3() {
        final String wavPath = AudioFileFunc.getWavFilePath();
        final String mp3Path = AudioFileFunc.getMp3FilePath();
        MP3Converter.init(44100, 1, 0, 44100, 96, 9);
        fileSize = new File(wavPath).length();
        // Conversion runs on its own thread while the handler polls its progress on the main
        // thread, first after 500 ms.
        new Thread(new Runnable() {
            public void run() {
                MP3Converter.convertMp3(wavPath, mp3Path);
            }
        }).start();
        handlerMP3.postDelayed(runnableMP3, 500);
    }

    /**
     * Fades the view from opaque to clear over 500 ms and back, repeating until clearAnimation is
     * called.
     */
    private void setFlickerAnimation(View view) {//闪烁动画效果
        Animation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(500);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(alphaAnimation);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.audio_ll:
                // The flicker starts before the path check; the callback given to the player
                // clears it.
                setFlickerAnimation(mAudioIv);
                if (!StringUtils.isNotEmpty(mMp3Path))
                    return;
                MediaPlayerHelper.isPlayingPathCompare(mMp3Path, mp -> mAudioIv.clearAnimation());
                break;
            case R.id.input_comment_et:
                mInputCommentEt.requestFocus();
                // The keyboard is shown 1000 ms after the field takes focus.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        KeyboardUtils.showSoftInput(CommentPopup.this);
                    }
                }, 1000);
                break;
            case R.id.record_iv:
                // In state 0, recording starts only if permissions are already granted; otherwise
                // mIsRecorder stays false and the state stays 0. In state 1 this button does
                // nothing, and in state 2 it discards the clip and resets.
                if (mCurrentStatus == 0) {
                    checkPermission();
                    if (mIsRecorder) currentStatus(1);
                } else if (mCurrentStatus == 2) {
                    mMp3Path = "";
                    currentStatus(0);
                }
                break;
            case R.id.send_message:
                // Sending needs typed text or a converted clip, and either alone is enough; with
                // text only, the path passed on is the empty string set by state 0.
                if (mInputCommentEt.getText().length() <= 0 && !StringUtils.isNotEmpty(mMp3Path)) {
                    Toasty.showError("评论内容为空哦~");
                    return;
                }
                if (mOnVoiceMsgListener != null) {
                    mOnVoiceMsgListener.onVoiceMsgPath(mMp3Path,
                            mInputCommentEt.getText().toString(),
                            mblogid, mToNickname, mTouserid, mItemPositon);
                }
                // The reset runs after the listener call, so the listener receives the path before
                // it is cleared.
                currentStatus(0);
                break;
            case R.id.record_complete_iv:
                stopRecord();
                break;
            case R.id.record_fl:
                mInputCommentEt.clearFocus();
                // Hides the keyboard without changing the placeholders, which keep the measured
                // keyboard height.
                KeyboardUtils.hideSoftInput(this);
                break;
            default:
                break;
        }
    }

    private OnSendMsgListener mListener = null;

    public interface OnSendMsgListener {
        public void onSendMsg(String path, String text, String blogid, String toNickname, int itemPositon);
    }

    private OnVoicePathListener mVoiceListener = null;

    public interface OnVoicePathListener {
        public void onVoicePath(String path, String blogid, String toNickname, String touserid, int itemPositon);
    }

    private OnVoiceMsgListener mOnVoiceMsgListener = null;

    public interface OnVoiceMsgListener {
        public void onVoiceMsgPath(String path, String text, String blogid, String toNickname, String touserid, int itemPositon);
    }

    /***
     * 设置监听
     */
    public CommentPopup setOnSendListener(OnSendMsgListener listener, OnVoicePathListener voiceListener) {
        mListener = listener;
        mVoiceListener = voiceListener;
        return this;
    }

    /**
     * This is the listener called when the comment is sent; the popup is returned so the call can
     * be chained.
     */
    public CommentPopup setOnSendListener(OnVoiceMsgListener listener) {
        mOnVoiceMsgListener = listener;
        return this;
    }

    /**
     * Formats seconds as mm:ss: 5 gives 00:05, 42 gives 00:42 and 75 gives 01:15. Minutes are not
     * capped, so 3600 gives 60:00, and hour always stays empty.
     */
    public String getShowTime(int time) {
        String timeStr = null;
        String hour = "";
        String minute;
        String second;
        if (time < 10) {
            timeStr = "00:0" + time;
        } else {
            if (time < 60) {
                timeStr = "00:" + time;
            } else {
                minute = time / 60 + "";
                second = time % 60 + "";
                if (Integer.parseInt(minute) < 10) {
                    minute = "0" + minute;
                }
                if (Integer.parseInt(second) < 10) {
                    second = "0" + second;
                }
                timeStr = hour + minute + ":" + second;
            }
        }
        return timeStr;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_comment_popup;
    }

    /**
     * Each caller builds a new popup and never shows a dismissed one again, so closing it ends a
     * running recording and its tick loop and takes the layout listener off the activity.
     */
    @Override
    protected void onDismiss() {
        super.onDismiss();
        mContext.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        // Stopping here skips the MP3 conversion, so the partial clip never reaches the send
        // listener.
        if (mIsRecorder) {
            mIsRecorder = false;
            AudioRecordFunc.getInstance().stopRecordAndFile();
        }
    }
}
