/*
 * This fragment runs one oral-practice card. It binds to PlaybackService, and once the service is
 * connected it asks the view model for the card; the card's audio becomes a one-song playlist and
 * its text is shown. The user records their own reading through AudioRecordFunc while a one-second
 * tick counts the time. Recordings of at least three ticks are converted from WAV to MP3 on a
 * background thread, polled until done and uploaded, and the view model's scoring event then fills
 * the score bars and colours each word. mCurrentActionState ties the record, my-recording and
 * original-sound buttons together, and each click pauses the other audio source before it acts.
 */
package com.project.jxc.app.home.course.schedule.practice;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.audio.converter.MP3Converter;
import com.project.jxc.app.audio.model.PlayList;
import com.project.jxc.app.audio.model.Song;
import com.project.jxc.app.audio.player.IPlayback;
import com.project.jxc.app.audio.player.PlaybackService;
import com.project.jxc.app.audio.record.AudioFileFunc;
import com.project.jxc.app.audio.record.AudioRecordFunc;
import com.project.jxc.app.audio.record.MediaPlayerHelper;
import com.project.jxc.app.audio.record.MediaRecorderHelper;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.home.course.schedule.CourseScheduleActivity;
import com.project.jxc.app.home.course.schedule.practice.bean.StartStudyBean;
import com.project.jxc.app.home.course.schedule.practice.bean.YzsBean;
import com.project.jxc.app.ui.toast.Toasty;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.app.util.TimeUtils;
import com.project.jxc.databinding.FragmentOralPracticeBinding;

import java.io.File;

import me.spark.mvvm.base.BaseFragment;
import me.spark.mvvm.base.BaseHost;
import me.spark.mvvm.utils.StringUtils;

public class OralPracticeFragment extends BaseFragment<FragmentOralPracticeBinding, OralPracticeViewModel> implements IPlayback.Callback, View.OnClickListener {

    /**
     * Delay in milliseconds between runs of mProgressCallback while the original sound is playing.
     */
    private static final long UPDATE_PROGRESS_INTERVAL = 100; //更新进度的频率  如果想要更精确的更新，可以适当减少该值
    /**
     * Runs mProgressCallback; removeCallbacks is always called before a post so that only one
     * progress chain runs.
     */
    private Handler mHandler = new Handler();
    /**
     * Set to true as soon as bindService is called in initData, before the connection arrives.
     * mProgressCallback and onDestroyView both check it.
     */
    private boolean mIsServiceBound;
    /**
     * Stays null until onServiceConnected and becomes null again in onPlaybackServiceUnbound.
     * changeToNormalState, seekTo and getCurrentSongDuration call it directly, so they assume the
     * service is connected.
     */
    private IPlayback mPlayer;

    private String mCardContent;

    private MediaRecorderHelper mMediaRecorderHelper;

    //动作状态（普通状态、正在录制状态、完成录制状态、播放录制状态、暂停播放状态）
    private static final int ACTION_NORMAL = 0;
    private static final int ACTION_RECORDING = 1;
    private static final int ACTION_COMMPLETE = 2;
    private static final int ACTION_PLAYING = 3;
    private static final int ACTION_PAUSE = 4;

    /**
     * Transitions are: NORMAL, COMPLETE, PLAYING or PAUSE go to RECORDING on a record tap;
     * RECORDING goes to COMPLETE on the next tap; COMPLETE goes to PLAYING, PLAYING to PAUSE and
     * PAUSE back to PLAYING on my-recording taps; playback completion returns to COMPLETE.
     */
    private int mCurrentActionState = ACTION_NORMAL;  //当前动作状态
    /**
     * Gates the tick handler: once this is false, a queued tick does nothing and the one-second
     * chain stops.
     */
    private boolean mIsRecorder;
    /**
     * Compared against 3 when recording stops; shorter recordings are stopped through
     * AudioRecordFunc but neither converted nor uploaded.
     */
    private int mTotalSecond = 0;  //用于记录录制时间，如果录制少于3秒，就不让其提交数据

    /**
     * Each what==0 message handled while recording adds one to mTotalSecond, shows it through
     * getShowTime and posts the next tick 1000 ms later. For example, after 65 ticks the label
     * reads 01:05.
     */
    private Handler mRecorderHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 0 && mIsRecorder) {
                mTotalSecond++;
                binding.recorderStatusTv.setText(getShowTime(mTotalSecond));
                binding.recorderStatusTv.setTextColor(ActivityCompat.getColor(getActivity(),R.color.color_f772));
                Message message = new Message();
                message.what = 0;
                mRecorderHandler.sendMessageDelayed(message, 1000);
            }
        }
    };

    /**
     * Byte length of the WAV file, read in startConverterMP3 before conversion starts; it is the
     * divisor in runnableMP3.
     */
    long fileSize;
    /**
     * Last value returned by MP3Converter.getConvertBytes; -1 is taken to mean the conversion has
     * finished.
     */
    long bytes = 0L;
    Handler handlerMP3 = new Handler();
    /**
     * Polls the conversion once a second with progress = bytes * 100 / fileSize. For example,
     * 2,000,000 of 4,000,000 bytes gives 50, so it re-posts. When progress reaches 100, or bytes
     * is -1, it uploads the MP3 path through the view model and clears the handler.
     */
    Runnable runnableMP3 = new Runnable() {
        @Override
        public void run() {
            bytes = MP3Converter.getConvertBytes();
            float progress = bytes * 100f / fileSize;
            if (bytes == -1L) {
                progress = 100f;
            }
            if (handlerMP3 != null && progress != 100) {
                handlerMP3.postDelayed(this, 1000);
            } else {
                viewModel.uploadVideoRequest(getActivity(), AudioFileFunc.getMp3FilePath());
                handlerMP3.removeCallbacksAndMessages(null);
            }
        }
    };

    /**
     * Puts the three ids in the arguments under the keys that onServiceConnected checks and reads.
     * Note the parameter order: chapterId comes first.
     */
    public static Fragment newInstance(String chapterId, String categoryId, String courseType) {
        Fragment fragment = new OralPracticeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", categoryId);
        bundle.putString("chapterId", chapterId);
        bundle.putString("courseType", courseType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets up a light, white status bar and the title, wires the three click targets and makes the
     * score bars read-only.
     */
    @Override
    public void initView() {
        super.initView();
        StatueBarUtils.setStatusBarLightMode(getActivity(), true);
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.oralTitle.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(getActivity(), true);
        StatueBarUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.white));

        TitleBean titleBean = new TitleBean();
        titleBean.setTitleName(getString(R.string.oral_practice));
        binding.oralTitle.setTitleBean(titleBean);
        setTitleListener(binding.oralTitle.titleRootLeft);

        binding.originalSound.setOnClickListener(this);
        binding.recorderLinear.setOnClickListener(this);
        binding.playerRecorderIv.setOnClickListener(this);

        seekForbidDrag();
    }

    @Override
    public void initData() {
        super.initData();
        // The study request is sent from onServiceConnected, not from here, so mPlayer already
        // exists when StartStudyEvent sets the playlist.
        getActivity().bindService(new Intent(getActivity(), PlaybackService.class), mConnection, Context.BIND_AUTO_CREATE);
        mIsServiceBound = true;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //开始学习接口返回的卡片音频和内容
        viewModel.uc.StartStudyEvent.observe(this, new Observer<StartStudyBean>() {
            @Override
            public void onChanged(@Nullable StartStudyBean bean) {
                if (bean == null) return;
                if (bean.getData() != null) {
                    if(StringUtils.isNotEmpty(bean.getData().getCardaudio())) {
                        Song song = new Song();
                        song.setPath(BaseHost.HOST_IMAGE + bean.getData().getCardaudio());
                        PlayList playList = new PlayList();
                        playList.addSong(song);
                        mPlayer.setPlayList(playList);
                    }

                    if (StringUtils.isNotEmpty(bean.getData().getCardcontent())) {
                        binding.englishOriginalTv.setText(bean.getData().getCardcontent());
                        mCardContent = bean.getData().getCardcontent();
                    }
                }
            }
        });

        //获取云知声单词数据
        viewModel.uc.YzsEvent.observe(this, new Observer<YzsBean>() {
            @Override
            public void onChanged(@Nullable YzsBean bean) {
                if (bean.getData() == null) return;
                YzsBean.DataBean dataBean = bean.getData();
                binding.fluencySeekBar.setProgress(dataBean.getLines().get(0).getFluency());
                binding.integritySeekBar.setProgress(dataBean.getLines().get(0).getIntegrity());
                binding.pronunciationSeekBar.setProgress(dataBean.getLines().get(0).getPronunciation());

                binding.fluencyTv.setText(dataBean.getLines().get(0).getFluency()+"");
                binding.integrityTv.setText(dataBean.getLines().get(0).getIntegrity()+"");
                binding.pronunciationTv.setText(dataBean.getLines().get(0).getPronunciation()+"");
                score(bean.getData().getScore());
                bean.getData().getTexts();
                changeTextColor(bean.getData());

                binding.beforeTestLinear.setVisibility(View.GONE);
                binding.afterTestLinear.setVisibility(View.VISIBLE);
            }
        });
    }

    //云知声单词分数
    private void score(double score) {
        // Buckets the overall score: 0–30 Again, up to 50 Not Bad, up to 70 Good, up to 90 Great,
        // up to 100 perfect. A value outside 0–100 leaves the text unchanged. For example, 72
        // gives Great.
        if (score >= 0 && score <= 30) {
            binding.scoreTv.setText("Again");
        }else if (score > 30 && score <= 50){
            binding.scoreTv.setText("Not\u00A0Bad");
        }else if(score > 50 && score <= 70){
            binding.scoreTv.setText("Good");
        }else if (score > 70 && score <= 90) {
            binding.scoreTv.setText("Great");
        }else if(score > 90 && score <= 100){
            binding.scoreTv.setText("perfect");
        }
    }

    //云知声评测单词颜色和分数
    private void changeTextColor(YzsBean.DataBean bean) {
        // Nothing is drawn when getSimeple is empty. Otherwise each line's sample is appended with
        // a newline, and every word whose type is not 7 is coloured red for a score below 4 or
        // green for a score above 7. Scores 4 to 7 keep the default colour.
        if (bean == null || !StringUtils.isNotEmpty(bean.getSimeple())) return;
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Running character offset into builder: each word is looked up from the end of the
        // previous one, so the spaces and line breaks between words are skipped.
        int index = 0;
        for (int i = 0; i < bean.getLines().size(); i++) {
            builder.append(bean.getLines().get(i).getSample() + "\n");
            for (int j = 0; j < bean.getLines().get(i).getWords().size(); j++) {
                String textString = bean.getLines().get(i).getWords().get(j).getText();
                index = Math.max(index, builder.toString().indexOf(textString, index));
                if (bean.getLines().get(i).getWords().get(j).getType() != 7){
                    if (bean.getLines().get(i).getWords().get(j).getScore() < 4){
                        builder.setSpan(new ForegroundColorSpan(Color.RED),
                                index, index + textString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else if (bean.getLines().get(i).getWords().get(j).getScore() > 7){
                        builder.setSpan(new ForegroundColorSpan(Color.GREEN),
                                index, index + textString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                index = index + textString.length();
            }
        }
        binding.contentTv.setText(builder);
    }

    /**
     * 禁止滑动进度条拖动
     */
    private void seekForbidDrag() {
        // Each listener returns true, which consumes every touch, so the bars show scores but
        // cannot be dragged.
        binding.fluencySeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        binding.integritySeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        binding.pronunciationSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * 切换录音状态
     */
    private void switchRecorderState(){
        // Cleared first, and any tick still queued from an earlier recording removed, so it does
        // not advance the counter or start a second tick chain.
        mIsRecorder = false;
        mRecorderHandler.removeMessages(0);
        // Only two paths exist: from any state except RECORDING this starts a recording, and from
        // RECORDING it stops one.
        switch (mCurrentActionState){
            case ACTION_NORMAL:
            case ACTION_COMMPLETE:
            case ACTION_PLAYING:
            case ACTION_PAUSE:
                changeToNormalState();
                // changeToNormalState sets NORMAL and zeroes mTotalSecond, so RECORDING must be
                // set after it.
                mCurrentActionState = ACTION_RECORDING;
                setFlickerAnimation(binding.flickerView);
                binding.flickerRelative.setVisibility(View.VISIBLE);
                binding.recordIv.setVisibility(View.GONE);
                mIsRecorder = true;
                // The first tick is sent at once and counts as 1, so 00:01 shows right away.
                Message message = new Message();
                message.what = 0;
                mRecorderHandler.sendMessage(message);
                //开启录音

                AudioRecordFunc.getInstance().startRecordAndFile();

                binding.beforeTestLinear.setVisibility(View.VISIBLE);
                binding.afterTestLinear.setVisibility(View.GONE);
                break;
            case ACTION_RECORDING:
                mCurrentActionState = ACTION_COMMPLETE;
                // Ticks are counted from that immediate first one, so the count reaches 3 about
                // two seconds after recording starts.
                if (mTotalSecond < 3){
                    //停止录音，不转换也不上传
                    AudioRecordFunc.getInstance().stopRecordAndFile();
                    Toasty.showError(getString(R.string.recording_time_short));
                    binding.flickerRelative.setVisibility(View.GONE);
                    binding.recordIv.setVisibility(View.VISIBLE);
                    // This resets the buttons and disables the original-sound button, which the
                    // next lines enable again so the user can still listen to the card.
                    changeToNormalState();
                    //原声按钮
                    binding.originalSound.setImageResource(R.mipmap.icon_original_sound);
                    binding.originalSound.setClickable(true);
                }else {
                    //停止录音
                    AudioRecordFunc.getInstance().stopRecordAndFile();
                    // Conversion starts only after the recorder is stopped; startConverterMP3
                    // reads the WAV file's length as its progress baseline.
                    startConverterMP3();

                    binding.recorderStatusTv.setText(getString(R.string.re_recording));
                    binding.recorderStatusTv.setTextColor(ActivityCompat.getColor(getActivity(),R.color.color_9a9a));

                    binding.recordIv.setImageResource(R.mipmap.icon_re_recording);
                    binding.flickerRelative.setVisibility(View.GONE);
                    binding.recordIv.setVisibility(View.VISIBLE);

                    //我的录制
                    binding.playerRecorderIv.setImageResource(R.mipmap.icon_recorder_pause);
                    binding.playerRecorderIv.setClickable(true);

                    //原声按钮
                    binding.originalSound.setImageResource(R.mipmap.icon_original_sound);
                    binding.originalSound.setClickable(true);

                    //打卡
                    binding.clockIn.setBackgroundResource(R.drawable.bg_oral_practive);
                    binding.clockIn.setClickable(true);
                }
                binding.recordIv.clearAnimation();
                break;
        }
    }

    /**
     * Sets up the encoder, records the WAV size, runs convertMp3 on a new thread and schedules the
     * first poll 500 ms later. The upload itself comes from runnableMP3, not from the thread.
     */
    private void startConverterMP3() {
        String wavPath = AudioFileFunc.getWavFilePath();
        final String mp3Path = AudioFileFunc.getMp3FilePath();
        MP3Converter.getLameVersion();
        MP3Converter.init(44100, 1,
                0,
                44100, 96,
                9);
        fileSize = new File(wavPath).length();
        new Thread(new Runnable() {
            @Override
            public void run() {
                MP3Converter.convertMp3(wavPath, mp3Path);
            }
        }).start();
        handlerMP3.postDelayed(runnableMP3, 500);
    }

    /**
     * 切换播放状态（我的录制的播放控制）
     */
    private void switchPlayerState(){
        // Acts only in COMPLETE, PLAYING or PAUSE; in NORMAL or RECORDING a tap does nothing, and
        // the button is unclickable in NORMAL anyway.
        switch (mCurrentActionState){
            case ACTION_COMMPLETE:
                mCurrentActionState = ACTION_PLAYING;
                binding.playerRecorderIv.setImageResource(R.mipmap.icon_practice_start_playing);
                //开始播放
                MediaPlayerHelper.playSound(AudioFileFunc.getMp3FilePath(), new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mCurrentActionState = ACTION_COMMPLETE;
                        binding.playerRecorderIv.setImageResource(R.mipmap.icon_recorder_pause);
                    }
                });
                break;
            case ACTION_PLAYING:
                mCurrentActionState = ACTION_PAUSE;
                binding.playerRecorderIv.setImageResource(R.mipmap.icon_recorder_pause);
                //暂停播放
                MediaPlayerHelper.pause();
                break;
            case ACTION_PAUSE:
                mCurrentActionState = ACTION_PLAYING;
                binding.playerRecorderIv.setImageResource(R.mipmap.icon_practice_start_playing);
                //重新开始播放
                MediaPlayerHelper.resume();
                break;
        }

    }

    /**
     * 修改为录制状态之前的状态
     */
    public void changeToNormalState(){
        // Releases my-recording playback, pauses the original sound, restores the idle icons and
        // text, and disables the my-recording, original-sound and clock-in buttons. It is called
        // both before a recording starts and after a recording that was too short.
        mCurrentActionState = ACTION_NORMAL;
        //移除我的录制暂停或者播放状态
        MediaPlayerHelper.realese();

        mPlayer.pause();
        binding.recordIv.setImageResource(R.mipmap.icon_record);
        binding.recorderStatusTv.setText(getString(R.string.click_recorder));
        binding.recorderStatusTv.setTextColor(ActivityCompat.getColor(getActivity(),R.color.color_9a9a));

        //我的录制
        binding.playerRecorderIv.setImageResource(R.mipmap.icon_record_not_play);
        binding.playerRecorderIv.setClickable(false);

        //原声按钮
        binding.originalSound.setImageResource(R.mipmap.icon_not_click_player);
        binding.originalSound.setClickable(false);

        //打卡
        binding.clockIn.setBackgroundResource(R.drawable.bg_gray_oral_practive);
        binding.clockIn.setClickable(false);
        mTotalSecond = 0;
    }

    /**
     * Formats seconds as zero-padded mm:ss, for example 5 gives 00:05, 42 gives 00:42 and 125
     * gives 02:05. Minutes past 99 take more digits, so 6000 gives 100:00.
     */
    public String getShowTime(int countTime) {
        if (countTime < 10) {
            return "00:" + "0" + countTime;
        } else if (countTime < 60) {
            return "00:" + countTime;
        } else {
            int m = countTime / 60;
            int s = countTime % 60;
            String ms, ss;
            if (m < 10) {
                ms = "0" + m+":";
            } else {
                ms = m + ":";
            }
            if (s < 10) {
                ss = "0" + s;
            } else {
                ss = s+"";
            }
            return ms+ss;
        }
    }


    /**
     * 检查录音和存储权限
     */
    private void checkPermission(){
        // On API 23 and up, if any one of the three permissions is missing, all three are
        // requested with code 200 and the method returns without recording. Below API 23 recording
        // starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] per = {Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};
            for (String permission : per) {
                if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(per, 200);
                    return;
                }
            }
        }
        switchRecorderState();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any denial opens this app's system settings page. When everything is granted nothing
        // more happens here, so the user taps record again to start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && requestCode == 200) {
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                    startActivityForResult(intent, 200);
                    return;
                }
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Toggles the original sound. Starting it calls onSongUpdated, which shows the duration and
     * starts progress polling.
     */
    private void playSong() {
        if (mPlayer != null && mPlayer.getPlayList() != null && mPlayer.getPlayList().getSongs() != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                binding.originalSound.clearAnimation();
            } else {
                mPlayer.play();
                onSongUpdated(mPlayer.getPlayingSong());
            }
        }
    }

    /**
     * Reached through onServiceDisconnected; after it runs, every method that uses mPlayer needs
     * the service to reconnect.
     */
    public void onPlaybackServiceUnbound() {
        mPlayer.unregisterCallback(this);
        mPlayer = null;
    }

    /**
     * A null song resets the bar and start time and seeks the player to 0. Otherwise the end time
     * is shown, and polling restarts only while playing; removing the callback first avoids two
     * chains.
     */
    public void onSongUpdated(Song song) {
        if (song == null) {
            binding.seekBar.setProgress(0);
            updateProgressTextWithProgress(0);
            seekTo(0);
            mHandler.removeCallbacks(mProgressCallback);
            return;
        }
        binding.endTime.setText(TimeUtils.formatDuration(song.getDuration()));
        mHandler.removeCallbacks(mProgressCallback);
        if (mPlayer.isPlaying()) {
            mHandler.post(mProgressCallback);
        }
    }

    private void updateProgressTextWithProgress(int progress) {
        int duration = getDuration(progress);
        binding.startTime.setText(TimeUtils.formatDuration(duration));
    }

    private void updateProgressTextWithDuration(int duration) {
        binding.startTime.setText(TimeUtils.formatDuration(duration));
    }

    private void seekTo(int progress) {
        mPlayer.seekTo(progress);
    }


    /**
     * Maps a bar position to a song position; for example, a duration of 60000, a max of 100 and
     * progress 25 give 15000.
     */
    private int getDuration(int progress) {
        return (int) (getCurrentSongDuration() * ((float) progress / binding.seekBar.getMax()));
    }

    private int getCurrentSongDuration() {
        Song song = mPlayer.getPlayingSong();
        if (song != null) {
            return song.getDuration();
        }
        return 0;
    }

    /**
     * On connect, casts the binder to PlaybackService.LocalBinder, registers this fragment for
     * player callbacks and, if all three argument keys are present, requests the study card.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            mPlayer = ((PlaybackService.LocalBinder) iBinder).getService();
            mPlayer.registerCallback(OralPracticeFragment.this);

            if (getArguments().containsKey("chapterId") && getArguments().containsKey("categoryId") && getArguments().containsKey("courseType")) {
                viewModel.appStartStudyUrlRequest(getArguments().getString("chapterId"), getArguments().getString("categoryId"), getArguments().getString("courseType"));
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            onPlaybackServiceUnbound();
        }
    };

    @Override
    public void onSwitchLast(@Nullable Song last) {
        onSongUpdated(last);
    }

    @Override
    public void onSwitchNext(@Nullable Song next) {
        onSongUpdated(next);
    }

    @Override
    public void onComplete(@Nullable Song next) {
        onSongUpdated(next);
    }

    @Override
    public void onPlayStatusChanged(boolean isPlaying) {
        // While playing, this starts the original-sound button blinking and restarts polling. On
        // stop it only ends polling; the blink is cleared in playSong or pauseOriginalSound.
        if (isPlaying) {
            updatePlayToggle(isPlaying);
            mHandler.removeCallbacks(mProgressCallback);
            mHandler.post(mProgressCallback);
        } else {
            mHandler.removeCallbacks(mProgressCallback);
        }
    }

    /**
     * Runs only while the fragment is attached, the service is bound and the song is playing. For
     * example, a max of 100 and a position of 30000 of 120000 give 25. It re-posts only when the
     * value lies within 0 to max, otherwise the chain stops until the next status change.
     */
    private Runnable mProgressCallback = new Runnable() {
        @Override
        public void run() {
            if (!isDetached()) {
                if (mIsServiceBound) {
                    if (mPlayer.isPlaying()) {
                        int progress = (int) (binding.seekBar.getMax() * ((float) mPlayer.getProgress() / getCurrentSongDuration()));
                        updateProgressTextWithDuration(mPlayer.getProgress());
                        if (progress >= 0 && progress <= binding.seekBar.getMax()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                binding.seekBar.setProgress(progress, true);
                            } else {
                                binding.seekBar.setProgress(progress);
                            }
                            mHandler.postDelayed(this, UPDATE_PROGRESS_INTERVAL);
                        }
                    }
                }
            }
        }
    };

    /**
     * The argument is ignored; every call starts the blink.
     */
    public void updatePlayToggle(boolean play) {
        setFlickerAnimation(binding.originalSound);
    }

    /**
     * 闪烁动画
     */
    private void setFlickerAnimation(View v) {
        // Alpha fades from 1 to 0 over 500 ms and reverses forever, so one blink takes a second
        // and lasts until clearAnimation is called.
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(500); //闪烁时间间隔
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        v.startAnimation(animation);
    }


    /**
     * 我的录音播放暂停
     */
    private void pauseMyRecording(){
        // Acts only from PLAYING; the other states leave the recording untouched.
        if(mCurrentActionState == ACTION_PLAYING ){ //如果正在播放录音，就暂停录音播放
            mCurrentActionState = ACTION_PAUSE;
            binding.playerRecorderIv.setImageResource(R.mipmap.icon_recorder_pause);
            //暂停播放
            MediaPlayerHelper.pause();
        }
    }

    /**
     * 原声播放暂停
     */
    private void pauseOriginalSound(){
        // Unlike playSong, this only pauses and never starts playback.
        if (mPlayer != null && mPlayer.getPlayList() != null && mPlayer.getPlayList().getSongs() != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.pause();
                binding.originalSound.clearAnimation();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each action first pauses whichever other audio could be playing, so at most one source
        // plays at a time.
        switch (view.getId()) {
            case R.id.original_sound: //播放原声
                pauseMyRecording();
                playSong();
                break;
            case R.id.recorder_linear: //开始录音或者完成录音
                pauseMyRecording();
                pauseOriginalSound();
                checkPermission();
                break;
            case R.id.player_recorder_iv: //播放我的录音
                pauseOriginalSound();
                switchPlayerState();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds only if initData bound the service, so a second teardown does not unbind again.
        // unbindService does not call onServiceDisconnected, so the callback is unregistered here.
        if (mIsServiceBound) {
            if (mPlayer != null) {
                mPlayer.unregisterCallback(this);
            }
            getActivity().unbindService(mConnection);
            mIsServiceBound = false;
        }
        mIsRecorder = false;
        // Recording is stopped, the tick chain ended and the MP3 poll (with its upload) dropped
        // when the view goes away, so none of them outlives the fragment's views.
        AudioRecordFunc.getInstance().stopRecordAndFile();
        handlerMP3.removeCallbacks(runnableMP3);
        // The host is asked to reload its chapters when it is a CourseScheduleActivity.
        if (getActivity() instanceof CourseScheduleActivity) {
            ((CourseScheduleActivity) getActivity()).chapterUrlRequest();
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_oral_practice;
    }

    @Override
    public int initVariableId() {
        // Names the binding variable that the layout uses for the view model.
        return BR.oralPracticeViewModel;
    }

}
