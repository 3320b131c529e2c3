/*
 * Shows a pageable list of teacher review posts and lets the user play their audio, like them,
 * comment or reply, and open a poster's detail page. Pull-to-refresh and load-more set mPageNum
 * and mIsRefresh before calling the view model, and the list observer uses mIsRefresh to decide
 * whether a reply replaces or extends the adapter data. Like and comment results come back through
 * view-model events and are applied to adapter rows in place, by index, instead of reloading the
 * list. Playback state lives in per-row flags that the click handlers and completion callbacks
 * toggle, and stopPlayer and onDestroyView release the shared player.
 */
package com.project.jxc.app.friend.comment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.project.jxc.app.friend.clock.ClockDetailActivity;
import com.project.jxc.app.friend.comment.bean.LikeBean;
import com.project.jxc.app.friend.popup.CommentPopup;
import com.project.jxc.app.login.LoginActivity;
import com.project.jxc.app.login.bean.VerificationRegisterBean;
import com.project.jxc.databinding.FragmentTeacherCommentBinding;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.spark.mvvm.base.BaseFragment;
import me.spark.mvvm.base.BaseHost;
import me.spark.mvvm.utils.SPUtils;
import me.spark.mvvm.utils.StringUtils;

//老师讲评
public class TeacherCommentFragment extends BaseFragment<FragmentTeacherCommentBinding,TeacherCommentViewModel> {
    private StudyFirendAdapter mStudyFirendAdapter;
    /**
     * Page last requested; reset to 1 on refresh and incremented before each load-more request.
     */
    private int mPageNum = 1;
    /**
     * Tells the list observer whether the next page reply replaces the adapter data (refresh) or
     * is appended to it (load more); set just before each request.
     */
    private boolean mIsRefresh = true;

    public static TeacherCommentFragment newInstance() {
        Bundle args = new Bundle();
        TeacherCommentFragment fragment = new TeacherCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_teacher_comment;
    }

    @Override
    public int initVariableId() {
        return BR.teacherCommentViewModel;
    }

    @Override
    public void initView() {
        super.initView();
        mStudyFirendAdapter = new StudyFirendAdapter();
        binding.commentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.commentRecyclerView.setAdapter(mStudyFirendAdapter);
        mStudyFirendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A position at or past the item count is ignored.
                if (adapter.getItemCount() <= position) return;
                StudyFirendBean.DataBean.ListBean listBean = (StudyFirendBean.DataBean.ListBean) adapter.getItem(position);
                // Child views are handled by id. In this handler only like and comment send a
                // logged-out user to login; audio playback and the avatar do not.
                if (view.getId() == R.id.audio_ll) {
                    if (listBean != null && StringUtils.isNotEmpty(listBean.getAudio())){
                        // A tap on a row already marked playing calls stopAll and redraws. Any
                        // other tap calls stopAll first and then marks only this row before
                        // redrawing.
                        if (listBean.isPlaying()){
                            mStudyFirendAdapter.stopAll();
                            mStudyFirendAdapter.notifyDataSetChanged();
                        }else{
                            mStudyFirendAdapter.stopAll();
                            listBean.setPlaying(true);
                            mStudyFirendAdapter.setData(adapter.getData());
                            mStudyFirendAdapter.notifyDataSetChanged();
                        }
                        // Runs only for a row with audio. The completion callback clears the
                        // playing flag and redraws the list.
                        MediaPlayerHelper.isPlayingPathCompare(BaseHost.HOST_IMAGE + listBean.getAudio(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                listBean.setPlaying(false);
                                mStudyFirendAdapter.setData(adapter.getData());
                                mStudyFirendAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }else if (view.getId() == R.id.original_iv){
                    // Same toggle as audio_ll, but for the card audio with its own
                    // cardAudioPlaying flag, so the two flags of a row change independently.
                    if (listBean != null && StringUtils.isNotEmpty(listBean.getCardaudio())){
                        if (listBean.isCardAudioPlaying()){
                            mStudyFirendAdapter.stopAll();
                            mStudyFirendAdapter.notifyDataSetChanged();
                        }else{
                            mStudyFirendAdapter.stopAll();
                            listBean.setCardAudioPlaying(true);
                            mStudyFirendAdapter.setData(adapter.getData());
                            mStudyFirendAdapter.notifyDataSetChanged();
                        }
                        // The completion callback clears only the card-audio flag and redraws.
                        MediaPlayerHelper.isPlayingPathCompare(BaseHost.HOST_IMAGE + listBean.getCardaudio(), new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mediaPlayer) {
                                listBean.setCardAudioPlaying(false);
                                mStudyFirendAdapter.setData(adapter.getData());
                                mStudyFirendAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }else if (view.getId() == R.id.like_ll){
                    // A logged-out user gets the login screen and no request is sent.
                    if (!App.getInstance().isAppLogin()){
                        LoginActivity.getInstance(getActivity());
                        return;
                    }
                    if(listBean != null && StringUtils.isNotEmpty(listBean.getBlogid()) && StringUtils.isNotEmpty(listBean.getNickName())){
                        // The row position is passed with the request; the like observer later
                        // reads a click index from the result and uses it as the row that
                        // requestIsLike updates.
                        viewModel.studyLikeRequest(listBean.getBlogid(),listBean.getNickName(),position);
                    }
                }else if (view.getId() == R.id.study_firend_comment){//评论
                    if (!App.getInstance().isAppLogin()){
                        LoginActivity.getInstance(getActivity());
                        return;
                    }
                    // The popup is given the post id and row position; onVoiceMsgPath below
                    // receives a blogid and item position and forwards them unchanged.
                    CommentPopup commentPopup = new CommentPopup(getActivity(), listBean.getBlogid(),position);
                    new XPopup.Builder(getActivity())
                            .hasShadowBg(false)
                            .autoOpenSoftInput(true)
                            .moveUpToKeyboard(false)
                            .dismissOnTouchOutside(true)
                            .asCustom(commentPopup)
                            .show();
                    commentPopup.setOnSendListener(new CommentPopup.OnVoiceMsgListener() {
                        @Override
                        public void onVoiceMsgPath(String filePath, String msg, String blogid, String toNickname, String touserid, int itemPosition) {
                            // With a recorded file the request goes through uploadVideoRequest,
                            // which also takes the activity. With no file the comment is posted
                            // directly with empty audio and duration. The popup is dismissed
                            // either way.
                            if (StringUtils.isNotEmpty(filePath)){
                                viewModel.uploadVideoRequest(filePath,msg, getActivity(), blogid,toNickname,touserid,itemPosition);
                            }else{
                                viewModel.reviesLearnRequest("",msg,blogid,"", toNickname, touserid, itemPosition);
                            }
                            commentPopup.dismiss();
                        }
                    });
                }else if (view.getId() == R.id.teacher_image){//头像
                    // Playback is stopped before opening the detail page; the last argument names
                    // this fragment as the caller.
                    stopPlayer();
                    ClockDetailActivity.newInstance(getActivity(),listBean.getNickName(),listBean.getPortrait(),listBean.getUserid(),listBean.getPosttime(),listBean.getUnionid(),"TeacherCommentFragment");
                }
            }
        });
        //回复
        mStudyFirendAdapter.setOnReplyListener(new StudyFirendAdapter.OnReplyListener() {
            @Override
            public void onReplyListener(String blogid, String tonickname, String touserid, int itemPosition) {
                // Replies also require login.
                if (!App.getInstance().isAppLogin()){
                    LoginActivity.getInstance(getActivity());
                    return;
                }
                //展示弹框
                CommentPopup commentPopup = new CommentPopup(getActivity(), blogid, tonickname, touserid, itemPosition);
                // Unlike the comment button, this popup is also given the addressee's nickname and
                // user id.
                new XPopup.Builder(getActivity())
                        .hasShadowBg(false)
                        .autoOpenSoftInput(true)
                        .moveUpToKeyboard(false)
                        .dismissOnTouchOutside(true)
                        .asCustom(commentPopup)
                        .show();
                commentPopup.setOnSendListener(new CommentPopup.OnVoiceMsgListener() {
                    @Override
                    public void onVoiceMsgPath(String filePath, String msg, String blogid, String toNickname, String touserid, int itemPosition) {
                        // Same send handling as a top-level comment.
                        if (StringUtils.isNotEmpty(filePath)){
                            viewModel.uploadVideoRequest(filePath,msg, getActivity(), blogid,toNickname,touserid,itemPosition);
                        }else{
                            viewModel.reviesLearnRequest("",msg,blogid,"", toNickname, touserid, itemPosition);
                        }
                        commentPopup.dismiss();
                    }
                });
            }
        });
        // Starts the first load; the refresh path requests page 1.
        refreshLoadMore();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each page reply replaces or extends the list depending on mIsRefresh. Closing both
        // indicators here ends them as soon as data arrives, ahead of the 1500 ms fallbacks set in
        // refreshLoadMore.
        viewModel.uc.listBeanEvent.observe(this, new Observer<StudyFirendBean>() {
            @Override
            public void onChanged(StudyFirendBean studyFirendBean) {
                if (mIsRefresh){
                    mStudyFirendAdapter.setNewInstance(studyFirendBean.getData().getList());
                }else{
                    mStudyFirendAdapter.addData(studyFirendBean.getData().getList());
                }
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore();
                // On the last page, load-more is turned off until the next refresh calls
                // resetNoMoreData.
                if (studyFirendBean.getData().isIsLastPage()){
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        viewModel.uc.likeBeanEvent.observe(this, new Observer<LikeBean>() {
            @Override
            public void onChanged(LikeBean likeBean) {
                // The click index is the row the like was made on; requestIsLike flips the current
                // user's like on that row locally.
                requestIsLike(likeBean.getClickIndex());
            }
        });
        viewModel.uc.commentBeanEvent.observe(this, new Observer<CommentBean>() {
            @Override
            public void onChanged(CommentBean commentBean) {
                // The reply's item position picks the row; an index past the end of the data is
                // ignored.
                if (mStudyFirendAdapter != null && mStudyFirendAdapter.getData() != null && mStudyFirendAdapter.getData().size() > commentBean.getData().getItemPosition()){
                    List<StudyFirendBean.DataBean.ListBean.ReviewListBean> reviewList = mStudyFirendAdapter.getData().get(commentBean.getData().getItemPosition()).getReviewList();
                    // The comment count is stored as a string, so it is parsed, raised by one and
                    // turned back into text: 4 becomes 5.
                    mStudyFirendAdapter.getData().get(commentBean.getData().getItemPosition()).setContentnum((Integer.valueOf(mStudyFirendAdapter.getData().get(commentBean.getData().getItemPosition()).getContentnum())+1)+"");
                    // Builds a review entry from the reply and appends it to that row's review
                    // list, so the new comment shows after the full redraw without reloading the
                    // page.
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
    /**
     * Refresh resets to page 1 and re-enables load-more; load-more moves to the next page. In both
     * cases the indicator is also closed after 1500 ms, so it does not stay open if no reply
     * arrives.
     */
    private void refreshLoadMore(){
        binding.refreshLayout.autoRefresh();
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPageNum++;
                mIsRefresh = false;
                viewModel.queryListRequest(mPageNum);
                binding.refreshLayout.finishLoadMore(1500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageNum = 1;
                mIsRefresh = true;
                viewModel.queryListRequest(mPageNum);
                binding.refreshLayout.finishRefresh(1500);
                binding.refreshLayout.resetNoMoreData();
            }
        });
    }
    /**
     * Toggles the logged-in user's like on a row without a server reload. The user is matched by
     * comparing the nickname from the stored app info JSON with the row's laud list. A match is
     * removed and the count lowered; otherwise an entry is added and the count raised. For
     * example, a count of 3 with the user listed becomes 2. Without stored info or its data block,
     * nothing changes.
     */
    private void requestIsLike(int clickIndex) {
        // An index outside the current data, such as after a refresh replaced the list, is
        // ignored.
        if (mStudyFirendAdapter.getData() == null || mStudyFirendAdapter.getData().size() <= clickIndex) return;
        StudyFirendBean.DataBean.ListBean clickListBean = mStudyFirendAdapter.getData().get(clickIndex);
        String info = SPUtils.getInstance().getAppInfo();
        if (StringUtils.isNotEmpty(info)){
            VerificationRegisterBean verificationRegisterBean = App.gson.fromJson(info, VerificationRegisterBean.class);
            if (verificationRegisterBean.getData() == null) return;
            if (clickListBean.getLaudList() != null && clickListBean.getLaudList().size() > 0) {//判断当前用户是否已经点赞，1，点赞了，2，还没点赞
                boolean removed = false;
                // Only the first matching entry is removed; the loop breaks right after, so it
                // never continues over the list it just changed.
                for (int i=0;i<clickListBean.getLaudList().size();i++){//点赞了
                    if (clickListBean.getLaudList().get(i).getNickName().equals(verificationRegisterBean.getData().getNickname())){
                        clickListBean.getLaudList().remove(i);//删除当前用户
                        removed = true;
                        clickListBean.setClicknum((Integer.valueOf(clickListBean.getClicknum()) - 1)+"");//点赞总数减一
                        mStudyFirendAdapter.notifyItemChanged(clickIndex);
                        break;
                    }
                }
                // The code falls through to adding an entry only when no entry matched.
                if (removed){return;}
                //没有点赞，直接添加
                StudyFirendBean.DataBean.ListBean.LaudListBean bean = new StudyFirendBean.DataBean.ListBean.LaudListBean();
                bean.setNickName(verificationRegisterBean.getData().getNickname());
                clickListBean.getLaudList().add(bean);
                clickListBean.setClicknum((Integer.valueOf(clickListBean.getClicknum()) + 1)+"");//点赞总数加一
                mStudyFirendAdapter.notifyItemChanged(clickIndex);
            } else {//没点赞
                // Reached when the laud list is null or empty; a null list is replaced by a new
                // one before the add.
                StudyFirendBean.DataBean.ListBean.LaudListBean bean = new StudyFirendBean.DataBean.ListBean.LaudListBean();
                bean.setNickName(verificationRegisterBean.getData().getNickname());
                if (clickListBean.getLaudList() == null) clickListBean.setLaudList(new ArrayList<>());
                clickListBean.getLaudList().add(bean);
                clickListBean.setClicknum((Integer.valueOf(clickListBean.getClicknum()) + 1)+"");//点赞总数加一
                mStudyFirendAdapter.notifyItemChanged(clickIndex);
            }
        }
    }


    /**释放播放器*/
    public void stopPlayer(){
        // Does nothing before initView has created the adapter; otherwise it releases the shared
        // player, calls stopAll and redraws the list.
        if (mStudyFirendAdapter!=null){
            MediaPlayerHelper.realese();
            mStudyFirendAdapter.stopAll();
            mStudyFirendAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the shared player when the view is torn down; adapter flags are not reset here.
        MediaPlayerHelper.realese();
    }
}
