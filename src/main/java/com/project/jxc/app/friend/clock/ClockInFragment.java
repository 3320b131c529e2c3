/*
 * Shows a paged feed of study posts in a pull-to-refresh list and handles taps on each row:
 * playing either of two audio clips, liking, commenting or replying, and opening a poster's detail
 * page. Taps call ClockInViewModel, whose results come back through three SingleLiveEvent fields
 * observed here. Page, like and comment results are merged into the adapter's existing data in
 * place instead of reloading the feed. The refresh listener sets mPageNum and mIsRefresh before
 * each page request, and the page observer reads mIsRefresh to decide whether to replace or extend
 * the list. Audio runs through the static MediaPlayerHelper, which is released before opening the
 * detail screen, in stopPlayer and when the view is destroyed.
 */
package com.project.jxc.app.friend.clock;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.project.jxc.App;
import com.project.jxc.BR;
import com.project.jxc.R;
import com.project.jxc.app.audio.record.MediaPlayerHelper;
import com.project.jxc.app.friend.adapter.StudyFirendAdapter;
import com.project.jxc.app.friend.bean.CommentBean;
import com.project.jxc.app.friend.bean.StudyFirendBean;
import com.project.jxc.app.friend.comment.bean.LikeBean;
import com.project.jxc.app.friend.popup.CommentPopup;
import com.project.jxc.app.login.LoginActivity;
import com.project.jxc.app.login.bean.VerificationRegisterBean;
import com.project.jxc.databinding.FragmentClockInBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.spark.mvvm.base.BaseFragment;
import me.spark.mvvm.base.BaseHost;
import me.spark.mvvm.utils.SPUtils;
import me.spark.mvvm.utils.StringUtils;

public class ClockInFragment extends BaseFragment<FragmentClockInBinding, ClockInViewModel> {

    public static ClockInFragment newInstance() {
        return new ClockInFragment();
    }
    private StudyFirendAdapter mStudyFirendAdapter;
    /**
     * Page number last requested: reset to 1 on refresh and raised by one on each load-more, so
     * two load-mores after a refresh ask for pages 2 and 3.
     */
    private int mPageNum = 1;
    /**
     * Set by the refresh listener before each request and read when the page arrives: true means
     * the page replaces the list, false means it is appended.
     */
    private boolean mIsRefresh = true;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_clock_in;
    }

    @Override
    public int initVariableId() {
        return BR.clockInViewModel;
    }

    @Override
    public void initView() {
        super.initView();

        mStudyFirendAdapter = new StudyFirendAdapter();
        binding.clockRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.clockRecyclerView.setAdapter(mStudyFirendAdapter);
        mStudyFirendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores taps whose position is no longer inside the adapter's data, for example
                // a tap that arrives after the list was replaced by a shorter page.
                if (adapter.getItemCount() <= position){
                    return;
                }
                StudyFirendBean.DataBean.ListBean model = (StudyFirendBean.DataBean.ListBean) adapter.getItem(position);//获取当前的实体类
                // Post audio: if this row is already marked playing, all rows are stopped and
                // redrawn; otherwise all rows are stopped, this row alone is marked playing and
                // the list redrawn. The helper is then called in both cases with the full URL,
                // formed by prefixing BaseHost.HOST_IMAGE to the stored path, and its completion
                // listener clears this row's flag.
                if (view.getId() == R.id.audio_ll) {
                    if (model != null && StringUtils.isNotEmpty(model.getAudio())) {
                        if (model.isPlaying()){
                            mStudyFirendAdapter.stopAll();
                            mStudyFirendAdapter.notifyDataSetChanged();
                        }else {
                            mStudyFirendAdapter.stopAll();
                            model.setPlaying(true);
                            mStudyFirendAdapter.setData(adapter.getData());
                            mStudyFirendAdapter.notifyDataSetChanged();
                        }
                        MediaPlayerHelper.isPlayingPathCompare(BaseHost.HOST_IMAGE + model.getAudio(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                model.setPlaying(false);
                                mStudyFirendAdapter.setData(adapter.getData());
                                mStudyFirendAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                } else if (view.getId() == R.id.original_iv) {
                    // Card audio follows the same steps as the post audio but uses its own flag,
                    // so each row tracks its two clips separately.
                    if (model != null && StringUtils.isNotEmpty(model.getCardaudio())) {
                        if (model.isCardAudioPlaying()){
                            mStudyFirendAdapter.stopAll();
                            mStudyFirendAdapter.notifyDataSetChanged();
                        }else {
                            mStudyFirendAdapter.stopAll();
                            model.setCardAudioPlaying(true);
                            mStudyFirendAdapter.setData(adapter.getData());
                            mStudyFirendAdapter.notifyDataSetChanged();
                        }
                        MediaPlayerHelper.isPlayingPathCompare(BaseHost.HOST_IMAGE + model.getCardaudio(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                model.setCardAudioPlaying(false);
                                mStudyFirendAdapter.setData(adapter.getData());
                                mStudyFirendAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }else if (view.getId() == R.id.like_ll){
                    // Liking needs a signed-in user; otherwise the login screen opens and nothing
                    // is sent.
                    if(!App.getInstance().isAppLogin()){
                        LoginActivity.getInstance(getActivity());
                        return;
                    }
                    if (model != null && StringUtils.isNotEmpty(model.getBlogid()) && StringUtils.isNotEmpty(model.getNickName()) ){
                        // The row position travels with the request and comes back as the LikeBean
                        // click index, which is how requestIsLike finds the row to update.
                        viewModel.studyLikeRequest(model.getBlogid(), model.getNickName(), position);
                    }
                }else if (view.getId() == R.id.study_firend_comment){
                    if(!App.getInstance().isAppLogin()){
                        LoginActivity.getInstance(getActivity());
                        return;
                    }
                    // The popup gets the post id and row position; the position comes back with
                    // the result, so the new comment is added to the right row.
                    CommentPopup commentPopup = new CommentPopup(getActivity(), model.getBlogid(),  position);
                    new XPopup.Builder(getActivity())
                            .hasShadowBg(false)
                            .autoOpenSoftInput(true)
                            .moveUpToKeyboard(false)
                            .asCustom(commentPopup)
                            .show();
                    // A recorded voice path means the file is uploaded first and the ViewModel
                    // posts the comment when the upload reply arrives; a text-only comment is
                    // posted at once with an empty file path and duration. The popup is dismissed
                    // in both cases.
                    commentPopup.setOnSendListener(new CommentPopup.OnVoiceMsgListener() {
                        @Override
                        public void onVoiceMsgPath(String path, String msg, String blogid, String toNickname, String touserid, int itemPosition) {
                            if (StringUtils.isNotEmpty(path)){
                                viewModel.uploadVideoRequest(path, msg, getActivity(), blogid, toNickname, touserid, itemPosition);
                            }else {
                                viewModel.reviesLearnRequest("", msg, blogid, "", toNickname, touserid, itemPosition);
                            }
                            commentPopup.dismiss();
                        }
                    });
                }else if (view.getId() == R.id.teacher_image){
                    // Releases the shared player before opening the poster's detail screen.
                    MediaPlayerHelper.realese();
                    //个人详情
                    ClockDetailActivity.newInstance(getActivity(), model.getNickName(), model.getPortrait(), model.getUserid(), model.getPosttime(), model.getUnionid(), "TeacherCommentFragment");
                }
            }
        });
        // Replies take the same send path as new comments, but the popup also receives the
        // nickname and user id of the comment being answered, and these are passed through to the
        // request.
        mStudyFirendAdapter.setOnReplyListener(new StudyFirendAdapter.OnReplyListener() {
            @Override
            public void onReplyListener(String blogid, String toNickname, String touserid, int position) {
                if(!App.getInstance().isAppLogin()){
                    LoginActivity.getInstance(getActivity());
                    return;
                }
                CommentPopup commentPopup = new CommentPopup(getActivity(), blogid, toNickname, touserid, position);
                new XPopup.Builder(getActivity())
                        .hasShadowBg(false)
                        .autoOpenSoftInput(true)
                        .moveUpToKeyboard(false)
                        .asCustom(commentPopup)
                        .show();
                commentPopup.setOnSendListener(new CommentPopup.OnVoiceMsgListener() {
                    @Override
                    public void onVoiceMsgPath(String path, String msg, String blogid, String toNickname, String touserid, int itemPosition) {
                        if (StringUtils.isNotEmpty(path)){
                            viewModel.uploadVideoRequest(path, msg, getActivity(), blogid, toNickname, touserid, itemPosition);
                        }else {
                            viewModel.reviesLearnRequest("", msg, blogid, "", toNickname, touserid, itemPosition);
                        }
                        commentPopup.dismiss();
                    }
                });
            }
        });
        refreshLoadMore();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Refresh pages replace the list and load-more pages are appended. Both spinners are
        // stopped, and a last-page flag disables load-more until the next refresh calls
        // resetNoMoreData. Empty pages never reach this observer, because the ViewModel drops
        // them.
        viewModel.uc.listBeanEvent.observe(this, new Observer<StudyFirendBean>() {
            @Override
            public void onChanged(@Nullable StudyFirendBean model) {
                if (mIsRefresh){
                    mStudyFirendAdapter.setNewInstance(model.getData().getList());
                }else {
                    mStudyFirendAdapter.addData(model.getData().getList());
                }
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                if (model.getData().isIsLastPage()){
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        // The like request succeeded on the server, so the row is toggled locally instead of being
        // fetched again.
        viewModel.uc.likeBeanEvent.observe(this, new Observer<LikeBean>() {
            @Override
            public void onChanged(@Nullable LikeBean likeBean) {
                //点赞/取消点赞
                requestIsLike(likeBean.getClickIndex());
            }
        });
        viewModel.uc.commentBeanEvent.observe(this, new Observer<CommentBean>() {
            @Override
            public void onChanged(@Nullable CommentBean commentBean) {
                // The row is updated only if the returned item position still falls inside the
                // list. Its comment count is kept as a string and raised by one, for example "4"
                // becomes "5". A review entry built from the returned fields is appended to its
                // review list.
                if (mStudyFirendAdapter != null && mStudyFirendAdapter.getData() != null && mStudyFirendAdapter.getData().size() > commentBean.getData().getItemPosition()){
                    List<StudyFirendBean.DataBean.ListBean.ReviewListBean> reviewList = mStudyFirendAdapter.getData().get(commentBean.getData().getItemPosition()).getReviewList();
                    mStudyFirendAdapter.getData().get(commentBean.getData().getItemPosition()).setContentnum(Integer.valueOf(mStudyFirendAdapter.getData().get(commentBean.getData().getItemPosition()).getContentnum()) + 1 + "");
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
                    mStudyFirendAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void refreshLoadMore(){
        // Starts the first refresh; page requests come from the listener registered below.
        binding.refreshLayout.autoRefresh();
        //下拉刷新、上拉加载
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载
                mPageNum = mPageNum + 1;
                mIsRefresh = false;
                viewModel.queryListRequest(mPageNum);
                // Stops the spinner after 1500 ms, even when no page arrives, as happens when the
                // ViewModel drops an empty result.
                binding.refreshLayout.finishLoadMore(1500);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                mPageNum = 1;
                mIsRefresh = true;
                viewModel.queryListRequest(mPageNum);
                binding.refreshLayout.finishRefresh(1500);
                binding.refreshLayout.resetNoMoreData();
            }
        });
    }
    /**
     * Toggles the current user's like on one row locally. The user's nickname from stored login
     * data is searched for in the row's like list; a match is removed and clicknum goes down by
     * one, otherwise a new entry is added and clicknum goes up by one. For example, "7" becomes
     * "6" on unlike. Does nothing if the index is out of range or no login data with a data
     * section is stored.
     */
    private void requestIsLike(int clickIndex){
        if (mStudyFirendAdapter.getData() != null){
            if (mStudyFirendAdapter.getData().size() > clickIndex){
                StudyFirendBean.DataBean.ListBean model = mStudyFirendAdapter.getData().get(clickIndex);
                // Stored login info is JSON parsed with Gson; its nickname is what identifies this
                // user's entry in the like list.
                String appInfo = SPUtils.getInstance().getAppInfo();
                if (StringUtils.isNotEmpty(appInfo)){
                    VerificationRegisterBean verificationRegisterBean = App.gson.fromJson(appInfo, VerificationRegisterBean.class);
                    if (verificationRegisterBean.getData() == null){
                        return;
                    }
                    if (model.getLaudList() != null && model.getLaudList().size() > 0){
                        for (int i = 0; i < model.getLaudList().size(); i++) {
                            // Likes are matched by nickname only; the first match is removed and
                            // the method returns, so only that one row is redrawn.
                            if (model.getLaudList().get(i).getNickName().equals(verificationRegisterBean.getData().getNickname())){
                                //如果该用户已经点赞过
                                model.getLaudList().remove(i);
                                model.setClicknum(String.valueOf(Integer.valueOf(model.getClicknum()) - 1));
                                //刷新adapter
                                mStudyFirendAdapter.notifyItemChanged(clickIndex);
                                return;
                            }
                        }
                        StudyFirendBean.DataBean.ListBean.LaudListBean laudListBean = new StudyFirendBean.DataBean.ListBean.LaudListBean();
                        laudListBean.setNickName(verificationRegisterBean.getData().getNickname());
                        model.getLaudList().add(laudListBean);
                        model.setClicknum(String.valueOf(Integer.valueOf(model.getClicknum()) + 1));
                        mStudyFirendAdapter.notifyItemChanged(clickIndex);
                    }else {
                        // A null or empty like list means the user cannot have liked yet, so this
                        // is always a like. A null list is created first so the add succeeds.
                        StudyFirendBean.DataBean.ListBean.LaudListBean laudListBean = new StudyFirendBean.DataBean.ListBean.LaudListBean();
                        laudListBean.setNickName(verificationRegisterBean.getData().getNickname());
                        if (model.getLaudList() == null) model.setLaudList(new ArrayList<>());
                        model.getLaudList().add(laudListBean);
                        model.setClicknum(String.valueOf(Integer.valueOf(model.getClicknum()) + 1));
                        mStudyFirendAdapter.notifyItemChanged(clickIndex);
                    }
                }
            }

        }
    }
    /**
     * Silences playback from outside the fragment: releases the player, clears all rows' playing
     * flags and redraws. Does nothing before initView has created the adapter.
     */
    public void stopPlayer(){
        if (mStudyFirendAdapter != null){
            MediaPlayerHelper.realese();
            mStudyFirendAdapter.stopAll();
            mStudyFirendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The helper is static, so it is released here so that playback does not outlive the view.
        MediaPlayerHelper.realese();
    }
}
