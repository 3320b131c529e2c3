/*
 * Backs the filtered study list screen: it requests filter choices, filtered list pages, likes and
 * comments, and onEvent turns the EventBus replies into the uc events the view observes. List,
 * like, upload and comment requests carry tag 2, and their replies are handled only when that tag
 * comes back. Replies for teachers, course types and the reviewing teacher are handled whatever
 * their tag. Two loading popups are kept apart: one for list queries, closed 800 ms after each
 * queryList reply, and one for uploads, closed when the uploadVideo reply arrives before the
 * comment is sent.
 */
package com.project.jxc.app.friend.filterstudent;

import android.app.Application;
import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.project.jxc.app.friend.StudyFirendClient;
import com.project.jxc.app.friend.bean.CommentBean;
import com.project.jxc.app.friend.bean.StudyFirendBean;
import com.project.jxc.app.friend.comment.bean.LikeBean;
import com.project.jxc.app.friend.filterstudent.bean.CourseTypeBean;
import com.project.jxc.app.friend.filterstudent.bean.FilterBean;
import com.project.jxc.app.friend.filterstudent.bean.RemarkTeacherBean;
import com.project.jxc.app.home.HomeHttpClient;
import com.project.jxc.app.home.course.schedule.practice.bean.UpFileBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FilterStudentViewModel extends BaseViewModel {


    /**
     * Each event is set only from onEvent, after a successful reply of the matching origin.
     */
    public class UIChangeObservable {
        //筛选教师
        public SingleLiveEvent<List<FilterBean.DataBean>>
                teacherEvent = new SingleLiveEvent<>();
        //筛选全部学生类型
        public SingleLiveEvent<List<CourseTypeBean.DataBean>>
                courseTypeEvent = new SingleLiveEvent<>();
        //点评的主讲教师
        public SingleLiveEvent<RemarkTeacherBean>
                remarkTeacherEvent = new SingleLiveEvent<>();
        //学吧列表
        public SingleLiveEvent<StudyFirendBean>
                listBeanEvent = new SingleLiveEvent<>();
        //学吧点赞
        public SingleLiveEvent<LikeBean>
                likeBeanEvent = new SingleLiveEvent<>();
        //评论
        public SingleLiveEvent<CommentBean>
                commentBeanEvent = new SingleLiveEvent<>();
    }

    public UIChangeObservable uc = new UIChangeObservable();

    public FilterStudentViewModel(Application application) {
        super(application);

    }
    /**
     * Saved by uploadVideoRequest for the second step in onEvent; a later call replaces them, so
     * the next uploadVideo reply uses the latest values.
     */
    private String mblogid;
    private String mToNickname;
    private String mTouserid;
    /**
     * mLoadingPopupView belongs to list queries and keeps its reference after closing;
     * mUploadPopupView belongs to uploads and is set to null once dismissed.
     */
    private LoadingPopupView mLoadingPopupView;
    private LoadingPopupView mUploadPopupView;
    private String mMsg;

    /**
     * 按筛选条件查询学吧列表
     */
    public void queryListRequest(Context context,
            int pageNum, String learnBlogType,
            String categoryId, String sysUserId,
            String courseReviewUserId, String nickName) {
        // Every filter goes into the map as given; for pageNum 1 the paging keys are pageNum=1 and
        // pageSize=30.
        Map<String, String> map = new HashMap<>();
        map.put("learnBlogType",learnBlogType);
        map.put("categoryId",categoryId);
        map.put("sysUserId",sysUserId);
        map.put("courseReviewUserId",courseReviewUserId);
        map.put("nickName",nickName);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", "30");
        StudyFirendClient.getInstance().queryListRequest(map, 2);
        // The popup is shown after the request is sent. It is closed by the "queryList" reply,
        // whether it succeeded or failed.
        LoadingPopupView insideLoading = new XPopup.Builder(context)
                .asLoading("稍等片刻~");
        insideLoading.show();
        // The comment upload keeps its own popup in mUploadPopupView, so neither reply closes
        // the other's.
        mLoadingPopupView = insideLoading;
    }

    /**
     * 获取筛选老师
     */
    public void getTeachersRequest() {
        // Sent with tag 2, but onEvent handles getTeachers replies without checking the tag.
        StudyFirendClient.getInstance().getTeachersRequest(2);

    }

    /**
     * 全部学生类型
     */
    public void getAllRequest() {
        // As with getTeachers, the getAll reply is handled whatever its tag.
        StudyFirendClient.getInstance().getAllRequest(2);

    }

    /**
     * The result arrives as a studyLike event tagged 2 and is posted as likeBeanEvent only on
     * success.
     */
    public void studyLikeRequest(String blogId, String nickName, int position) {
        StudyFirendClient.getInstance().studyLikeRequest(blogId, nickName, position, 2);
    }

    public void uploadVideoRequest(String filePath,  String msg,
                                                            Context context,String blogid, String toNickname,
                                                            String touserid,int itemPosition) {
        this.mblogid = blogid;
        mToNickname = toNickname;
        mTouserid = touserid;
        mMsg = msg;
        // Kept in mUploadPopupView so a list query started meanwhile cannot replace or close it;
        // it stays up until the uploadVideo reply.
        LoadingPopupView insideLoading = new XPopup.Builder(context)
                .asLoading("发表评论中~");
        insideLoading.show();
        mUploadPopupView = insideLoading;
        HomeHttpClient.getInstance().uploadVideoRequest(filePath, 2,itemPosition);
    }
    /**
     * Called from onEvent after a successful upload with the stored text and target plus the
     * uploaded path, duration and item position.
     */
    public void reviesLearnRequest(String filePath, String msg, String blogid, String duration,
                                                          String toNickname, String touserid,int itemPosition) {
        StudyFirendClient.getInstance().reviesLearnRequest(filePath, msg, blogid, duration, toNickname,
                touserid, 2,itemPosition);
    }
    /**
     * 点评的主讲教师
     */
    public void courseReviewUserRequest() {
        // Takes no tag, so any courseReviewUser reply on the bus reaches remarkTeacherEvent.
        StudyFirendClient.getInstance().courseReviewUserRequest();
    }

    /**
     * ThreadMode.MAIN makes EventBus call this on the main thread, which the popup calls and UI
     * events below rely on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        // Replies to these requests are only handled when they were sent from this page
        if (eventBean.getOrigin().equals("queryList") ||
                eventBean.getOrigin().equals("studyLike") ||
                eventBean.getOrigin().equals("reviesLearn") ||
                eventBean.getOrigin().equals("uploadVideo")
        ) {
            if (eventBean.getType() != 2) {
                return;
            }
        }

        // getTeachers, getAll and courseReviewUser skip the tag check above; origins without a
        // case are ignored.
        switch (eventBean.getOrigin()) {
            case "getTeachers":
                if (eventBean.isStatue()) {
                    FilterBean filterBean = (FilterBean) eventBean.getObject();
                    // Missing data posts nothing, but an empty list is still posted.
                    if (filterBean.getData() != null) {
                        uc.teacherEvent.setValue(filterBean.getData());
                    }
                }
                break;
            case "getAll":
                if (eventBean.isStatue()) {
                    CourseTypeBean courseTypeBean = (CourseTypeBean) eventBean.getObject();
                    if (courseTypeBean.getData() != null) {
                        uc.courseTypeEvent.setValue(courseTypeBean.getData());
                    }
                }
                break;
            case "queryList":
                if (eventBean.isStatue()) {
                    StudyFirendBean studyFirendBean = (StudyFirendBean) eventBean.getObject();
                    // Any page with data is posted, even one whose list is empty.
                    if (studyFirendBean.getData() != null) {
                        uc.listBeanEvent.setValue(studyFirendBean);
                    }
                }

                //动画结束，失败时也关闭
                if (mLoadingPopupView != null) {
                    // XPopup closes it after 800 milliseconds; this runs for failed queries too.
                    mLoadingPopupView.delayDismiss(800);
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
                if (mUploadPopupView != null) {
                    mUploadPopupView.dismiss();
                    mUploadPopupView = null;
                }
                if (eventBean.isStatue()) {
                    UpFileBean bean = (UpFileBean) eventBean.getObject();
                    // The result and its data supply the path, duration and item position; without
                    // them no comment is sent and nothing is posted.
                    if (bean != null) {
                        if (bean.getData() != null) {
                           // The duration becomes text because reviesLearnRequest takes it as a
                           // String.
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
            case "courseReviewUser":
                if (eventBean.isStatue()) {
                    RemarkTeacherBean remarkTeacherBean = (RemarkTeacherBean) eventBean.getObject();
                    uc.remarkTeacherEvent.setValue(remarkTeacherBean);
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
