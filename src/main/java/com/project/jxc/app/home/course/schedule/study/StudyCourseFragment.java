/*
 * Shows one course chapter with its media, step content and an audio player bound to
 * PlaybackService. Once the service connects, the view model is asked for the chapter; its result
 * is turned into HTML spans, word offsets and a looping play list on a worker thread, then handed
 * to StudyExternalAdapter on the UI thread. Player callbacks drive the seek bar, the time labels
 * and the adapter highlight through a 100 ms progress loop on mHandler. A second handler counts
 * seconds of study, which onDestroyView reports before it unbinds the service and stops the worker
 * through mStopThread.
 */
package com.project.jxc.app.home.course.schedule.study;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.XPopup;
import com.project.jxc.App;
import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.audio.model.PlayList;
import com.project.jxc.app.audio.model.Song;
import com.project.jxc.app.audio.player.IPlayback;
import com.project.jxc.app.audio.player.PlayMode;
import com.project.jxc.app.audio.player.PlaybackService;
import com.project.jxc.app.bean.TitleBean;
import com.project.jxc.app.home.course.schedule.CourseScheduleActivity;
import com.project.jxc.app.home.course.schedule.study.adapter.StudyExternalAdapter;
import com.project.jxc.app.home.course.schedule.study.bean.StudyClassBean;
import com.project.jxc.app.home.course.schedule.study.popup.SpeedPopup;
import com.project.jxc.app.image.LoadImage;
import com.project.jxc.app.ui.htmlspanner.HtmlSpanner;
import com.project.jxc.app.ui.htmlspanner.MyImageSpan;
import com.project.jxc.app.ui.reader.WordInfo;
import com.project.jxc.app.ui.toast.Toasty;
import com.project.jxc.app.util.StatueBarUtils;
import com.project.jxc.app.util.TimeUtils;
import com.project.jxc.databinding.FragmentStudyCourseBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.spark.mvvm.base.BaseFragment;
import me.spark.mvvm.base.BaseHost;
import me.spark.mvvm.utils.LogUtils;
import me.spark.mvvm.utils.StringUtils;

/**
 * Acts as the player's callback and as click listener for the player controls; the player field is
 * usable only between onServiceConnected and unbinding.
 */
public class StudyCourseFragment extends BaseFragment<FragmentStudyCourseBinding, StudyCourseViewModel>
        implements IPlayback.Callback, View.OnClickListener {

    private StudyExternalAdapter mStudyExternalAdapter;

    private IPlayback mPlayer;

    /**
     * Set right after bindService is called, not when the connection arrives, so a true value does
     * not by itself mean mPlayer is non-null.
     */
    private boolean mIsServiceBound;

    /**
     * Delay in milliseconds between two runs of mProgressCallback.
     */
    private static final long UPDATE_PROGRESS_INTERVAL = 100;


    /**
     * Each value is stored as a string argument; initView and onServiceConnected check for these
     * keys before they use them.
     */
    public static Fragment newInstance(String type, String categoryId, String chapterId, String cardContent) {
        StudyCourseFragment fragment = new StudyCourseFragment();
        Bundle arguments = new Bundle();
        arguments.putString("categoryId", categoryId);
        arguments.putString("chapterId", chapterId);
        arguments.putString("type", type);
        arguments.putString("cardContent", cardContent);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();
        StatueBarUtils.setStatusBarLightMode(getActivity(), true);
        StatueBarUtils.addMarginTopEqualStatusBarHeight(binding.studyTitle.fakeStatusBar);
        StatueBarUtils.setStatusBarVisibility(getActivity(), true);
        StatueBarUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.white));
        setTitleListener(binding.studyTitle.titleRootLeft);
        LoadImage.loadImage(this, "http://oss.study-media.example/yyxyAppMaterial/img/load.gif", binding.loadingIv);
        // Without a chapterId no adapter is created, and later calls on mStudyExternalAdapter
        // depend on this branch having run.
        if (getArguments().containsKey("chapterId")) {
            mStudyExternalAdapter = new StudyExternalAdapter(getActivity(), this, getArguments().getString(
                    "chapterId"));
            binding.studyRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            binding.studyRecycler.setAdapter(mStudyExternalAdapter);
        }
        // Clicks on these views all go to onClick, which ignores them until the chapter data has
        // arrived.
        binding.buttonPlayToggle.setOnClickListener(this);
        binding.buttonPlayBackward.setOnClickListener(this);
        binding.buttonPlaySpeed.setOnClickListener(this);
        binding.playbackSpeed.setOnClickListener(this);
        binding.playerTypeFl.setOnClickListener(this);

        /**
         * 点击 播放器不消失
         */
        binding.shadowLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

        // Starts the study-time counter as soon as data loading begins.
        countTime();
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only a drag by the user rewrites the start-time label; updates from the progress
                // loop set that label themselves.
                if (fromUser) {
                    updateProgressTextWithProgress(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pauses the progress loop while dragging so it does not move the thumb back under
                // the finger.
                mHandler.removeCallbacks(mProgressCallback);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Converts the bar position to milliseconds, seeks there, and restarts the loop
                // only if audio is still playing.
                seekTo(getDuration(seekBar.getProgress()));
                if (mPlayer.isPlaying()) {
                    mHandler.removeCallbacks(mProgressCallback);
                    mHandler.post(mProgressCallback);
                }
            }
        });
        Intent audioIntent = new Intent(getActivity(), PlaybackService.class);
        // The chapter request is sent from onServiceConnected, so the player exists before any
        // play list is built from the data.
        getActivity().bindService(audioIntent, mConnection, Context.BIND_AUTO_CREATE);
        mIsServiceBound = true;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        /**
         * 课程信息
         */
        viewModel.uc.stydyEvent.observe(this, new Observer<StudyClassBean>() {
            @Override
            public void onChanged(StudyClassBean studyClassBean) {

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Every step model gets the chapter's teacher image, its parsed spans and
                        // word lists, and its normal audio appended to mShowSongs in step order.
                        String teacherimg = studyClassBean.getData().getTeacherimg();
                        for (int i = 0; i < studyClassBean.getData().getStepInfos().size(); i++) {

                            for (int j = 0; j < studyClassBean.getData().getStepInfos().get(i).getStepModelInfos
                                    ().size(); j++) {
                                studyClassBean.getData().getStepInfos().get(i).getStepModelInfos().get(j)
                                        .setTeacherimg(teacherimg);
                                filterData(studyClassBean.getData().getStepInfos().get(i).getStepModelInfos().get(j));
                                allAudio(studyClassBean.getData().getStepInfos().get(i).getStepModelInfos().get(j),
                                        mShowSongs);
                            }
                        }

                        // Replaces the player's list with all collected step audio even when the
                        // list is empty.
                        addPlayList(mShowSongs);


                        // This flag is set in onDestroyView. It is checked here and again on the UI
                        // thread, so the posted runnable does not touch the binding and the adapter
                        // after the view is gone.
                        Activity activity = getActivity();
                        if (!mStopThread && activity != null) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (mStopThread) {
                                        return;
                                    }
                                    binding.loadingFrame.setVisibility(View.GONE);
                                    mStudyExternalAdapter.addAllData(studyClassBean.getData().getStepInfos());
                                }
                            });
                        }
                    }
                }).start();


                // These view updates run on the main thread right away, in parallel with the
                // worker above.
                TitleBean titleBean = new TitleBean();
                titleBean.setTitleName(studyClassBean.getData().getChaptertitle());
                binding.studyTitle.setTitleBean(titleBean);
                // A course video takes priority; the cover image is shown only when no video path
                // is given. Both paths are prefixed with BaseHost.HOST_IMAGE.
                if (StringUtils.isNotEmpty(studyClassBean.getData().getCoursevideo())) {
                    binding.studyIv.setVisibility(View.GONE);
                    binding.videoplayer.setVisibility(View.VISIBLE);
                    binding.videoplayer.setUp(BaseHost.HOST_IMAGE + studyClassBean.getData().getCoursevideo(), 0);
                } else {
                    binding.studyIv.setVisibility(View.VISIBLE);
                    binding.videoplayer.setVisibility(View.GONE);
                    LoadImage.loadImage(StudyCourseFragment.this, BaseHost
                            .HOST_IMAGE + studyClassBean.getData().getChaptercover(), binding.studyIv);
                }
                // From here on onClick acts on the player controls, though the adapter may still
                // be waiting for the worker's data.
                mClickable = true;


            }
        });

    }

    private boolean mClickable = false;

    /**
     * Image URLs reported by HtmlSpanner through handler, in the order they arrive; the preview
     * uses an index into this list.
     */
    ArrayList<String> imglist = new ArrayList<String>();

    /**
     * Volatile because the worker thread reads it while onDestroyView writes it on the main
     * thread.
     */
    private volatile boolean mStopThread = false;

    private Handler mHandler = new Handler();

    /**
     * Builds the visible and the hidden form of one step model: a Spannable from its HTML and a
     * word list with offsets into that text.
     */
    private void filterData(StudyClassBean.DataBean.StepInfosBean.StepModelInfosBean stepModelInfosBean) {
        //  1.结构化数据
        // The activity is read once: this runs on the parsing thread, and getActivity() turns null
        // when the fragment goes away meanwhile.
        Activity activity = getActivity();
        if (activity == null || mStopThread) {
            return;
        }
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The span builder is sized to the screen width in pixels and gets the handler, which
        // receives image URLs and image clicks.
        HtmlSpanner spanner = new HtmlSpanner(activity, dm.widthPixels, handler);
        // With no visible content the method returns here, so the hidden content is not parsed
        // either and its fields stay unset.
        if (!StringUtils.isNotEmpty(stepModelInfosBean.getStepmodelcontent())) {
            return;
        }
        Spannable spannable = spanner.fromHtml(stepModelInfosBean.getStepmodelcontent());
        //分词结构
        List<WordInfo> listWord = splitWord(spannable.toString());
        stepModelInfosBean.setSpannable(spannable);
        stepModelInfosBean.setListWord(listWord);
        stepModelInfosBean.setHandler(handler);


        // A fresh builder is made for the hidden content instead of reusing the first one.
        spanner = new HtmlSpanner(activity, dm.widthPixels, handler);
        spannable = spanner.fromHtml(stepModelInfosBean.getHidestepmodelcontent());
        //分词结构
        listWord = splitWord(spannable.toString());
        stepModelInfosBean.setHideSpannable(spannable);
        stepModelInfosBean.setHideListWord(listWord);

    }


    /**
     * Maps each space-separated word of each line to its start and end offsets in the full text.
     * Example: "ab cd\nef" gives ab 0-2, cd 3-5, ef 6-8. Because each search starts where the last
     * word ended, a repeated word maps to its next occurrence. Two spaces in a row yield an empty
     * word, whose start equals end at the current position.
     */
    public List<WordInfo> splitWord(String wordStr) {
        if (TextUtils.isEmpty(wordStr)) {
            return new ArrayList<>();
        }
        // Empty or null input returns an empty list before this split runs.
        List<String> lines = Arrays.asList(wordStr.split("\\n"));
        List<WordInfo> wordInfos = new ArrayList<>();
        int position = 0;
        for (int j = 0; j < lines.size(); j++) {
            String[] words = lines.get(j).split(" ");
            for (String word : words) {
                position = wordStr.indexOf(word, position);
                int start = position;
                int end = word.length() + start;
                WordInfo wordInfo = new WordInfo();
                wordInfo.setStart(start);
                wordInfo.setEnd(end);
                wordInfo.setWord(word);
                wordInfos.add(wordInfo);
                position = end;
            }
        }
        return wordInfos;
    }


    /**
     * Study seconds, starting at 3; onDestroyView reports it only once it has grown past 3.
     */
    private int mTime = 3;
    private boolean mIsClose = false;

    private void countTime() {
        // The first tick comes after 3 seconds; each later tick comes one second after the
        // previous one.
        mCountTimerHandler.sendEmptyMessageDelayed(0, 3000);
    }

    private Handler mCountTimerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Set in onDestroyView; the tick pending at that moment still arrives once but returns
            // here without adding or rescheduling.
            if (mIsClose) {
                return;
            }
            mTime++;
            mCountTimerHandler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    /**
     * Runs on the main thread; what 1 carries an image URL string, what 2 the MyImageSpan that was
     * tapped.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int position = 0;
            switch (msg.what) {
                case 1: // 成功
                    String url = (String) msg.obj;
                    Log.e("jj", "url>>" + url);
                    imglist.add(url);
                    LogUtils.e("   hahahhh " + imglist.toString());

                    break;

                case 2: // 点击图片，打开预览
                    MyImageSpan myImageSpan = (MyImageSpan) msg.obj;
                    // Picks the first entry with the tapped span's URL; if none matches, position
                    // stays 0 and the preview opens at the first image.
                    for (int j = 0; j < imglist.size(); j++) {
                        if (myImageSpan.getUrl().equals(imglist.get(j))) {
                            position = j;
                            break;
                        }
                    }
                    Log.e("jj", "position>>" + position);
                    // Starting an activity needs the fragment to be attached, so clicks that
                    // arrive after it is removed are dropped.
                    if (isAdded()) {
                        Intent intent = new Intent(App.getInstance(), ImgPreviewActivity.class);
                        intent.putExtra("position", position);
                        intent.putStringArrayListExtra("imglist", imglist);
                        startActivity(intent);
                    }
                    break;
            }

        }
    };

    /**
     * @MethodName 全部音频
     **/
    private List<Song> mShowSongs = new ArrayList<>();

    /**
     * Adds a type 1 song only when the step has a normal audio path, prefixing that path with
     * BaseHost.HOST_IMAGE.
     */
    private void allAudio(StudyClassBean.DataBean.StepInfosBean.StepModelInfosBean stepModelInfosBean, List<Song>
            songs) {
        if (StringUtils.isNotEmpty(stepModelInfosBean.getNormaladuiopath())) {
            Song song = new Song();
            song.setType(1);
            song.setPath(BaseHost.HOST_IMAGE + stepModelInfosBean.getNormaladuiopath());
            songs.add(song);
        }
    }

    /**
     * @MethodName 添加播放列表
     **/
    public void addPlayList(List<Song> songs) {
        if (mStopThread) {
            return;
        }
        PlayList playList = new PlayList();
        playList.setSongs(songs);
        playList.setPlayMode(PlayMode.LOOP);
        mPlayer.setPlayList(playList);
    }

    /**
     * @MethodName 隐藏的播放列表
     **/
    public void addHidePlayList(String path) {
        Song song = new Song();
        song.setType(2);
        song.setPath(path);
        List<Song> songs = new ArrayList<>();
        songs.add(song);
        if (mStopThread) {
            return;
        }
        PlayList playList = new PlayList();
        playList.setSongs(songs);
        playList.setPlayMode(PlayMode.LOOP);
        mPlayer.setPlayList(playList);
    }

    /**
     * @MethodName 快退
     **/
    public void fastBackward() {
        // Moves back 5000 ms from the current position.
        mPlayer.seekTo(mPlayer.getProgress() - 5000);
    }

    /**
     * @MethodName 快进
     **/
    public void fastSpeed() {
        if (mPlayer != null) {
            if (mPlayer.getPlayingSong() != null) {
                // Position as a share of the seek bar's max; with max 100 and a 60000 ms song,
                // 57000 ms gives 95 and allows the jump, while 58500 ms gives 97 and blocks it.
                int progress = (int) (binding.seekBar.getMax() * ((float) mPlayer.getProgress() /
                        getCurrentSongDuration()));
                if (progress < 97) {
                    mPlayer.seekTo(mPlayer.getProgress() + 5000);
                }
            }
        }
    }

    /**
     * Path of the song last started or toggled; lets startPlay tell a tap on the same item from a
     * tap on another.
     */
    private String mPath;

    /**
     * @MethodName 开始播放
     * @MethodParam path
     **/
    public void startPlay(String path, boolean inShowList) {
        mStudyExternalAdapter.findRefresh(path, false);
        boolean find = false;
        // Paths must match exactly, so callers must pass the same form of the path that the list
        // stores.
        for (int j = 0; j < mPlayer.getCount(); j++) {
            Song song = mPlayer.getPlayList().getSongs().get(j);
            if (song.getPath().equals(path)) {
                //设置列表中有
                find = true;
                break;
            }
        }
        // A missing path loads the full step list or a one-song hidden list, depending on where
        // the caller's item lives.
        if (!find) {
            if (inShowList) {
                addPlayList(mShowSongs);
            } else {
                addHidePlayList(path);
            }
        }
        for (int i = 0; i < mPlayer.getCount(); i++) {
            PlayList items = mPlayer.getPlayList();
            Song song = items.getSongs().get(i);
            if (song.getPath().equals(path)) {
                // Tapping the item that is already current only pauses or resumes, keeping its
                // position.
                if (StringUtils.isNotEmpty(mPath) && mPath.equals(path)) {
                    if (mPlayer.isPlaying()) {
                        mPlayer.pause();
                    } else {
                        mPlayer.play();
                    }
                } else {
                    playSong(items, i);
                }
                mPath = items.getSongs().get(i).getPath();
            }
        }
    }

    /**
     * @MethodName 播放制定播放列表
     * @MethodParam 播放列表，position
     **/
    private void playSong(PlayList playList, int position) {
        // Starts the list at the given index and refreshes the time label and the progress loop
        // for the new song.
        if (playList == null) {
            return;
        }
        mPlayer.play(playList, position);
        onSongUpdated(playList.getCurrentSong());
    }

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is local, so the service instance can be used directly as the IPlayback.
            PlaybackService.LocalBinder binder = (PlaybackService.LocalBinder) service;
            mPlayer = binder.getService();
            mPlayer.registerCallback(StudyCourseFragment.this);

            if (getArguments().containsKey("chapterId") && getArguments().containsKey
                    ("categoryId")
                    && getArguments().containsKey("type")) {
                viewModel.getChapterRequest(getActivity(), getArguments().getString("type"), getArguments()
                        .getString("chapterId"), getArguments().getString("categoryId"),
                        getArguments().getString("cardContent"));
            }
            // Brings the controls in line with whatever the service is already playing, or resets
            // them when nothing is.
            onSongUpdated(mPlayer.getPlayingSong());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called only when the service connection is lost, not on unbindService.
            onPlaybackServiceUnbound();
        }
    };


    public void onPlaybackServiceUnbound() {
        mPlayer.unregisterCallback(this);
        mPlayer = null;
    }

    /**
     * A null song resets button, bar, label and position and stops the loop; otherwise it sets the
     * total time and restarts the loop if audio is playing.
     */
    public void onSongUpdated(Song song) {
        if (song == null) {
            //重置状态
            binding.buttonPlayToggle.setImageResource(R.mipmap.icon_play_toggle);
            binding.seekBar.setProgress(0);
            updateProgressTextWithProgress(0);
            seekTo(0);
            mHandler.removeCallbacks(mProgressCallback);

            Song playingSong = mPlayer.getPlayingSong();
            if (playingSong != null) {
                if (StringUtils.isNotEmpty(playingSong.getPath())) {
                    String path = playingSong.getPath();
                    // Adapter items hold paths without the host prefix, so the prefix is cut off
                    // before the lookup.
                    if (path.contains(BaseHost.HOST_IMAGE)) {
                        path = path.replace(BaseHost.HOST_IMAGE, "");
                    }
                    mStudyExternalAdapter.findRefresh(path, true);
                }
            }
        } else {
            binding.endTime.setText(TimeUtils.formatDuration(song.getDuration()));
            mHandler.removeCallbacks(mProgressCallback);
            if (mPlayer.isPlaying()) {
                mHandler.post(mProgressCallback);
                binding.buttonPlayToggle.setImageResource(R.mipmap.icon_pause);
            }
        }

    }

    /**
     * 进度条
     */
    private Runnable mProgressCallback = new Runnable() {
        @Override
        public void run() {
            if (!isDetached()) {
                if (mIsServiceBound && mPlayer.isPlaying()) {
                    int progress = (int) (binding.seekBar.getMax() * ((float) mPlayer.getProgress()
                            / getCurrentSongDuration()));
                    updateProgressTextWithDuration(mPlayer.getProgress());
                    if (progress >= 0 && progress <= binding.seekBar.getMax()) {
                        // The animated setProgress overload is only available from Android N on.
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
    };

    /**
     * 更新时间
     */
    private void updateProgressTextWithProgress(int progress) {
        // Turns a bar position into milliseconds for the label, for instance 25 of 100 on a 120000
        // ms song shows 30000 ms.
        int targetDuration = getDuration(progress);
        binding.startTime.setText(TimeUtils.formatDuration(targetDuration));
    }

    /**
     * 更新
     */
    private void updateProgressTextWithDuration(int progress) {
        // Here the value is already in milliseconds, so no conversion is done.
        binding.startTime.setText(TimeUtils.formatDuration(progress));
    }

    /**
     * @MethodName 滚到制定位置
     * @MethodParam progress
     **/
    private void seekTo(int progress) {
        mPlayer.seekTo(progress);
    }

    /**
     * @MethodName 获得音频长度
     * @MethodParam 进度
     **/
    private int getDuration(int progress) {
        // Scales a bar position to a time in milliseconds of the current song; with no song the
        // duration is 0 and so is the result.
        return (int) (getCurrentSongDuration() * ((float) progress / binding.seekBar.getMax()));
    }

    /**
     * 获得音频时长
     */
    private int getCurrentSongDuration() {
        int duration = 0;
        // Returns 0 when the player has no current song.
        Song playingSong = mPlayer.getPlayingSong();
        if (playingSong != null) {
            duration = playingSong.getDuration();
        }
        return duration;
    }


    /**
     * Switching tracks in any direction and finishing a track all refresh the controls the same
     * way.
     */
    @Override
    public void onSwitchLast(Song last) {
        onSongUpdated(last);
    }

    @Override
    public void onSwitchNext(Song next) {
        onSongUpdated(next);
    }

    @Override
    public void onComplete(Song next) {
        onSongUpdated(next);
    }

    /**
     * Starting playback restarts the loop and marks the item with false; stopping marks it with
     * true and cancels the loop.
     */
    @Override
    public void onPlayStatusChanged(boolean isPlaying) {
        updatePlayToggle(isPlaying);
        if (isPlaying) {
            mHandler.removeCallbacks(mProgressCallback);
            mHandler.post(mProgressCallback);
            Song playingSong = mPlayer.getPlayingSong();
            if (playingSong != null) {
                if (StringUtils.isNotEmpty(playingSong.getPath())) {
                    String path = playingSong.getPath();

                    // The full path is kept in mPath, before the prefix is cut off for the
                    // adapter, so startPlay can compare it with list paths.
                    mPath = path;
                    if (path.contains(BaseHost.HOST_IMAGE)) {
                        path = path.replace(BaseHost.HOST_IMAGE, "");
                    }
                    mStudyExternalAdapter.findRefresh(path, false);
                }
            }
        } else {
            Song playingSong = mPlayer.getPlayingSong();
            if (playingSong != null) {
                if (StringUtils.isNotEmpty(playingSong.getPath())) {
                    String path = playingSong.getPath();
                    if (path.contains(BaseHost.HOST_IMAGE)) {
                        path = path.replace(BaseHost.HOST_IMAGE, "");
                    }
                    mStudyExternalAdapter.findRefresh(path, true);
                }
            }
            mHandler.removeCallbacks(mProgressCallback);
        }
    }

    /**
     * 播放按钮副本改变
     */
    public void updatePlayToggle(boolean isPlaying) {
        binding.buttonPlayToggle.setImageResource(isPlaying ? R.mipmap.icon_pause :
                R.mipmap.icon_play_toggle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The progress loop runs only while the fragment is started; onStop removes it and this
        // restarts it.
        if (mPlayer != null && mPlayer.isPlaying()) {
            mHandler.removeCallbacks(mProgressCallback);
            mHandler.post(mProgressCallback);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mHandler.removeCallbacks(mProgressCallback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reports the study seconds for the chapter only if at least one timer tick has passed.
        if (mTime > 3 && getArguments().containsKey("chapterId")) {
            viewModel.appFinishChapterStudyRequest(getArguments().getString("chapterId"), mTime
                    + "");
        }
        mIsClose = true;
        // Stops the parsing worker and any UI update it has queued, both of which check this flag.
        mStopThread = true;
        if (mIsServiceBound) {
            // unbindService does not call onServiceDisconnected, so the callback is unregistered here.
            if (mPlayer != null) {
                mPlayer.unregisterCallback(this);
            }
            // After unbinding, mIsServiceBound is cleared so a second call to this method does not
            // unbind again.
            getActivity().unbindService(mConnection);
            mIsServiceBound = false;
        }
        // Lets the hosting schedule screen reload its chapter data after leaving this chapter.
        if(getActivity() instanceof CourseScheduleActivity){
            ((CourseScheduleActivity)getActivity()).chapterUrlRequest();
        }
        // The video player is released only when a course video was shown.
        if (binding.videoplayer.getVisibility() == View.VISIBLE) {
            binding.videoplayer.release();
        }
    }

    @Override
    public void onClick(View v) {
        // Every control is inert until the chapter observer has run.
        if (!mClickable) {
            return;
        }

        switch (v.getId()) {
            case R.id.button_play_toggle:
                if (mPlayer != null) {
                    // Toggling needs a non-empty list; resuming also shows the total time of the
                    // song that becomes current.
                    if (mPlayer.getCount() > 0) {
                        if (mPlayer.isPlaying()) {
                            mPlayer.pause();
                        } else {
                            mPlayer.play();
                            binding.endTime.setText(TimeUtils.formatDuration(mPlayer.getPlayingSong()
                                    .getDuration()));
                        }
                    }
                }
                break;
            case R.id.button_play_backward:
                fastBackward();
                break;
            case R.id.button_play_speed:
                fastSpeed();
                break;
            case R.id.playback_speed:
                // Opens a speed picker preset to the current speed; after confirming, the label
                // changes only for the listed speeds, any other value leaves it as it was.
                SpeedPopup speedPopup = new SpeedPopup(getActivity(), mPlayer.getSpeed());
                speedPopup.setOnConfirmListener(new SpeedPopup.OnConfirmListener() {
                    @Override
                    public void onConfirm(float speed) {
                        mPlayer.changeSpeed(speed);
                        if (speed == 1.0f) {
                            binding.playbackSpeed.setText("常速");
                        } else if (speed == 0.5f) {
                            binding.playbackSpeed.setText("0.5x");
                        } else if (speed == 0.8f) {
                            binding.playbackSpeed.setText("0.8x");
                        } else if (speed == 1.2f) {
                            binding.playbackSpeed.setText("1.2x");
                        } else if (speed == 1.5f) {
                            binding.playbackSpeed.setText("1.5x");
                        }
                    }
                });
                new XPopup.Builder(getActivity())
                        .atView(binding.shadowLayout)
                        .hasShadowBg(true)
                        .asCustom(speedPopup)
                        .show();
                break;

            case R.id.player_type_fl:
                if (mPlayer != null) {
                    if (mPlayer.getCount() > 0) {
                        // The visibility of singleType records the mode: visible means SINGLE
                        // repeat, gone means the whole list LOOPs.
                        if (binding.singleType.getVisibility() == View.GONE) {
                            binding.singleType.setVisibility(View.VISIBLE);
                            Toasty.showSuccess("切换为单曲循环");
                            mPlayer.setPlayMode(PlayMode.SINGLE);
                        } else {
                            binding.singleType.setVisibility(View.GONE);
                            Toasty.showSuccess("切换为全文循环");
                            mPlayer.setPlayMode(PlayMode.LOOP);
                        }
                    }
                }
                break;
        }
    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout bound to FragmentStudyCourseBinding.
        return R.layout.fragment_study_course;
    }

    @Override
    public int initVariableId() {
        // Binding variable that receives the view model.
        return BR.studyClassViewModel;
    }

}
