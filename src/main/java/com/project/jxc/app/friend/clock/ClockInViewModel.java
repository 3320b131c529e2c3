/*
 * Sends the feed's network requests through StudyFirendClient and HomeHttpClient and turns their
 * EventBus replies into SingleLiveEvent values observed by the fragment. Each request here is
 * tagged with type 1, and onEvent drops events of another type or from an origin outside four
 * names. A voice comment takes two steps: uploadVideoRequest stores the comment's text and target
 * in fields and shows a loading popup, then the "uploadVideo" reply submits the comment with the
 * uploaded file's path and duration. EventBus registration is added in onCreate and removed in
 * onDestroy.
 */
package com.project.jxc.app.friend.clock;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.project.jxc.app.friend.StudyFirendClient;
import com.project.jxc.app.friend.bean.CommentBean;
import com.project.jxc.app.friend.bean.StudyFirendBean;
import com.project.jxc.app.friend.comment.bean.LikeBean;
import com.project.jxc.app.home.HomeHttpClient;
import com.project.jxc.app.home.course.schedule.practice.bean.UpFileBean;

import java.util.HashMap;
import java.util.Map;

import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClockInViewModel extends BaseViewModel {
    public UIChangeObservable uc = new UIChangeObservable();

    public ClockInViewModel(@NonNull Application application) {
        super(application);
    }
    /**
     * Each page asks for 30 posts with an empty type value; the trailing 1 tags the reply so
     * onEvent accepts it.
     */
    public void queryListRequest(int pageNum){
        Map<String, String> map = new HashMap<>();
        map.put("type", "");
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", "30");
        StudyFirendClient.getInstance().queryListRequest(map, 1);
    }
    public void studyLikeRequest(String blogid, String nickName, int clickIndex){
        StudyFirendClient.getInstance().studyLikeRequest(blogid, nickName, clickIndex, 1);
    }
    private LoadingPopupView mLoadingPopupView;
    /**
     * Hold one pending voice comment between the upload call and its reply; a second upload before
     * the first reply replaces them.
     */
    private String mblogid, mToNickname,mTouserid,mMsg;
    public void uploadVideoRequest(String path, String msg, Context context, String blogid, String toNickname, String touserid, int itemPosition){
        this.mblogid = blogid;
        this.mToNickname = toNickname;
        this.mTouserid = touserid;
        this.mMsg = msg;
        // The popup is built on the caller's context and is dismissed when the upload reply
        // arrives.
        mLoadingPopupView = new XPopup.Builder(context).asLoading("发表评论中");
        mLoadingPopupView.show();
        HomeHttpClient.getInstance().uploadVideoRequest(path, 1, itemPosition);
    }
    public void reviesLearnRequest(String filePath, String msg, String blogid, String duration, String toNickname, String touserid, int itemPosition){
        StudyFirendClient.getInstance().reviesLearnRequest(filePath, msg, blogid, duration, toNickname, touserid, 1, itemPosition);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        // Events from other screens or request types pass through this bus too, so only these four
        // origins with type 1 are handled.
        if (!(event.getOrigin().equals("queryList") || event.getOrigin().equals("studyLike") || event.getOrigin().equals("reviesLearn") || event.getOrigin().equals("uploadVideo")) ||  event.getType() != 1){
            return;
        }
        switch (event.getOrigin()){
            case "queryList":
                if (event.isStatue()) {
                    StudyFirendBean studyFirendBean = (StudyFirendBean) event.getObject();
                    // Empty or missing pages set no value, so the fragment keeps its current list
                    // and relies on its timed spinner stop.
                    if (studyFirendBean.getData() == null || studyFirendBean.getData().getList() == null || studyFirendBean.getData().getList().size() <= 0) {
                        return;
                    }
                    uc.listBeanEvent.setValue(studyFirendBean);
                }
                break;
            case "studyLike":
                if (event.isStatue()) {
                    //点赞成功,取消点赞成功
                    LikeBean likeBean = (LikeBean) event.getObject();
                    uc.likeBeanEvent.setValue(likeBean);
                }
                break;
            case "reviesLearn":
                if (event.isStatue()){
                    CommentBean commentBean = (CommentBean) event.getObject();
                    uc.commentBeanEvent.setValue(commentBean);
                }
                break;
            case "uploadVideo":
                // The loading popup is closed whether the upload succeeded or failed.
                if (mLoadingPopupView != null){
                    mLoadingPopupView.dismiss();
                    mLoadingPopupView = null;
                }
                if (event.isStatue()) {
                    UpFileBean fileBean = (UpFileBean) event.getObject();
                    if (fileBean == null || fileBean.getData() == null) {
                        return;
                    }
                    // The row position is taken from the upload reply; the other comment fields
                    // come from the values stored when the upload started.
                    reviesLearnRequest(fileBean.getData().getFilePath(), mMsg,  mblogid,String.valueOf(fileBean.getData().getDuration()) , mToNickname, mTouserid, fileBean.getData().getItemPosition());
                }
                break;
        }
    }
    /**
     * Holds one single-delivery event for each kind of result that the fragment observes.
     */
    public class UIChangeObservable{
        public SingleLiveEvent<StudyFirendBean> listBeanEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<LikeBean> likeBeanEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<CommentBean> commentBeanEvent = new SingleLiveEvent<>();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Registration here lets onEvent receive replies; onDestroy removes it.
        EventBusUtils.register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unRegister(this);
    }

}
