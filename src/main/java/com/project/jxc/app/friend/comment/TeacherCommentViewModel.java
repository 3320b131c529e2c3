/*
 * Backs a comment list screen. It sends list, like and comment requests through the shared clients
 * tagged with 0, and onEvent takes their replies back from EventBus and hands the results to the
 * view through the uc events. A file comment takes two steps. First, uploadVideoRequest stores the
 * comment's text and target and shows a loading popup. Then the uploadVideo reply closes that
 * popup and sends reviesLearnRequest with the uploaded path and duration. Replies arrive only
 * between onCreate, which registers on the bus, and onDestroy.
 */
package com.project.jxc.app.friend.comment;

import android.app.Application;
import android.content.Context;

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

public class TeacherCommentViewModel extends BaseViewModel {

    /**
     * Comment context saved by uploadVideoRequest and read back when the uploadVideo reply
     * arrives; each call replaces the values of the one before.
     */
    private String mblogid;
    private String mToNickname;
    private String mTouserid;
    /**
     * Set to null once the uploadVideo reply dismisses it, so a repeated reply finds nothing to
     * close.
     */
    private LoadingPopupView mLoadingPopupView;
    private String mMsg;

    public class UIChangeObservable {
        public SingleLiveEvent<StudyFirendBean>
                listBeanEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<LikeBean>
                likeBeanEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<CommentBean>
                commentBeanEvent = new SingleLiveEvent<>();
    }

    public UIChangeObservable uc = new UIChangeObservable();

    public TeacherCommentViewModel(Application application) {
        super(application);
    }

    /**
     * For pageNum 2 the map is type=1, pageNum=2, pageSize=30; the final 0 is the tag onEvent
     * requires of getType() before it handles the queryList reply.
     */
    public void queryListRequest(int pageNum) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", "30");
        StudyFirendClient.getInstance().queryListRequest(map, 0);
    }

    public void studyLikeRequest(String blogId, String nickName, int position) {
        StudyFirendClient.getInstance().studyLikeRequest(blogId, nickName, position, 0);
    }

    public void uploadVideoRequest(String filePath, String msg,
                                   Context context, String blogid,
                                   String toNickname, String touserid, int itemPosition) {
        this.mblogid = blogid;
        mToNickname = toNickname;
        mTouserid = touserid;
        mMsg = msg;
        // Built from the caller's Context and kept on screen until the uploadVideo reply, whether
        // it succeeds or fails.
        LoadingPopupView insideLoading = new XPopup.Builder(context)
                .asLoading("发表评论中");
        insideLoading.show();
        mLoadingPopupView = insideLoading;
        HomeHttpClient.getInstance().uploadVideoRequest(filePath, 0, itemPosition);
    }

    /**
     * Second step of a file comment, called from onEvent; its reviesLearn reply is posted as
     * commentBeanEvent.
     */
    public void reviesLearnRequest(String filePath, String msg, String blogid, String duration,
                                   String toNickname, String touserid, int itemPosition) {
        StudyFirendClient.getInstance().reviesLearnRequest(filePath, msg, blogid, duration, toNickname,
                touserid, 0, itemPosition);
    }


    /**
     * ThreadMode.MAIN makes EventBus call this on the main thread, so the popup can be dismissed
     * and the UI events set here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        // Replies to these requests are only handled when they were sent from this page
        if (eventBean.getOrigin().equals("queryList") ||
                eventBean.getOrigin().equals("studyLike") ||
                eventBean.getOrigin().equals("reviesLearn") ||
                eventBean.getOrigin().equals("uploadVideo")
        ) {
            if (eventBean.getType() != 0) {
                return;
            }
        }

        // Origins without a case below are ignored.
        switch (eventBean.getOrigin()) {
            case "queryList":
                // Only a page with at least one item is posted; a failure, missing data or list,
                // or an empty list posts nothing.
                if (eventBean.isStatue()) {
                    StudyFirendBean studyFirendBean = (StudyFirendBean) eventBean.getObject();
                    if (studyFirendBean.getData() != null) {
                        if (studyFirendBean.getData().getList() != null) {
                            if (studyFirendBean.getData().getList().size() > 0) {
                                uc.listBeanEvent.setValue(studyFirendBean);
                            }
                        }
                    }
                }

                break;
            case "studyLike":
                // A failed like has no LikeBean to post.
                if (!eventBean.isStatue()) break;
                LikeBean likeBean = (LikeBean) eventBean.getObject();
                uc.likeBeanEvent.setValue(likeBean);
                break;
            case "uploadVideo"://上传视频评论
                //dialog关闭
                if (mLoadingPopupView != null) {
                    mLoadingPopupView.dismiss();
                    mLoadingPopupView = null;
                }
                if (eventBean.isStatue()) {
                    UpFileBean bean = (UpFileBean) eventBean.getObject();
                    // Without the upload result's data there is no file path, so no comment is
                    // sent.
                    if (bean != null) {
                        if (bean.getData() != null) {
                            reviesLearnRequest(bean.getData().getFilePath(),
                                    mMsg,
                                    mblogid,
                                    String.valueOf(bean.getData().getDuration()),
                                    mToNickname,
                                    mTouserid,
                                    bean.getData().getItemPosition());
                        }
                    }
                }

                break;
            case "reviesLearn":
                if (eventBean.isStatue()) {
                    CommentBean commentBean = (CommentBean) eventBean.getObject();
                    uc.commentBeanEvent.setValue(commentBean);
                }
                break;
        }


    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Paired with the unregister in onDestroy so the bus stops delivering to, and holding,
        // this view model once it is destroyed.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unRegister(this);
    }
}
