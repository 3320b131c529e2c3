/*
 * Loads one check-in post for a detail screen and posts likes and comments on it through shared
 * request clients whose replies arrive as EventBus events. The view model registers for events in
 * onCreate and unregisters in onDestroy. onEvent keeps only four origins tagged with type 3,
 * copies the first post of a query into the observable text fields, and passes like and comment
 * results to the screen through the SingleLiveEvent fields in uc. A voice comment takes two steps:
 * uploadVideoRequest saves the comment's target in fields and uploads the file, and the upload
 * reply then triggers reviesLearnRequest with the uploaded path and duration.
 */
package com.project.jxc.app.friend.clock.info;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableField;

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
import me.spark.mvvm.utils.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClockInfoViewModel extends BaseViewModel {
    /**
     * These four fields hold the comment target and text saved by uploadVideoRequest and read back
     * when the upload reply arrives; they keep only the most recent call's values.
     */
    private String mblogid;
    private String mToNickname;
    private String mTouserid;
    private String mMsg;
    /**
     * These fields are bound to the layout; onEvent sets each one only when the server value is
     * non-empty, so an empty value leaves the previous text in place.
     */
    public ObservableField<String> nickName = new ObservableField<>(); //昵称
    public ObservableField<String> postTitle = new ObservableField<>(); //打卡标题
    public ObservableField<String> signinDay = new ObservableField<>(); //已坚持天数
    public ObservableField<String> postContent = new ObservableField<>(); //文字内容
    public ObservableField<String> duration = new ObservableField<>(); //音频时长
    public ObservableField<String> courseName = new ObservableField<>(); //课程名称
    public ObservableField<String> clickNum = new ObservableField<>(); //点赞次数
    public ObservableField<String> contentNum = new ObservableField<>(); //评论数
    /**
     * Created for each voice upload, then dismissed and cleared when an uploadVideo reply of type
     * 3 arrives, whether or not the upload succeeded.
     */
    private LoadingPopupView mLoadingPopupView;

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * Single-delivery events the screen observes; each carries the raw reply bean of a successful
     * request.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<StudyFirendBean> studyFirendBeanEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<LikeBean> likeBeanEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<CommentBean> commentBeanEvent = new SingleLiveEvent<>();
    }

    public ClockInfoViewModel(Application application) {
        super(application);
    }

    /**
     * The reply comes back as a queryList event, and only the first entry of its list is used.
     */
    public void queryListRequest(String blogId) {
        Map<String, String> params = new HashMap<>();
        params.put("blogId", blogId);
        StudyFirendClient.getInstance().queryListRequest(params,3);
    }

    /**
     * 评论点赞
     */
    public void studyLikeRequest(String blogid, String nickname) {
        // Passes 0 and 3 unchanged to the client; 3 is also the type that onEvent requires on the
        // studyLike reply.
        StudyFirendClient.getInstance().studyLikeRequest(blogid,nickname,0,3);
    }

    /**
     * 发表点评老师
     */
    public void reviesLearnRequest(String audio, String content, String blogid, String duration, String toNickname, String touserid, int itemPosition) {
        // The reply is a reviesLearn event whose CommentBean is forwarded to commentBeanEvent.
        StudyFirendClient.getInstance().reviesLearnRequest(audio,content,blogid,duration,toNickname,touserid,3,itemPosition);
    }

    /**
     * 上传评论语音
     */
    public void uploadVideoRequest(String filePath, String msg, Context context, String blogid, String toNickname, String touserid, int itemPosition) {
        // Stored before the upload starts because the upload call carries only the file path, the
        // type and the item position, and the comment request needs the rest later.
        mblogid = blogid;
        mToNickname = toNickname;
        mTouserid = touserid;
        mMsg = msg;
        mLoadingPopupView = new XPopup.Builder(context).asLoading("发表评论中");
        mLoadingPopupView.show();
        HomeHttpClient.getInstance().uploadVideoRequest(filePath,3,itemPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean messageBean) {
        // Events with any other origin are ignored; for these four origins, a type other than 3 is
        // ignored too.
        if (messageBean.getOrigin().equals("queryList") || messageBean.getOrigin().equals("studyLike")
                || messageBean.getOrigin().equals("reviesLearn")|| messageBean.getOrigin().equals("uploadVideo")){
            //只处理本页面发起的请求
            if (messageBean.getType() != 3) return;
        }else{
            return;
        }
        switch (messageBean.getOrigin()){
            case "queryList":
                if (messageBean.isStatue()){
                    StudyFirendBean studyFirendBean = (StudyFirendBean)messageBean.getObject();
                    // An empty or missing list leaves the fields and the screen event untouched.
                    if (studyFirendBean == null || studyFirendBean.getData() == null || studyFirendBean.getData().getList() == null || studyFirendBean.getData().getList().size() <= 0) return;
                    StudyFirendBean.DataBean.ListBean listBean = studyFirendBean.getData().getList().get(0);
                    if (StringUtils.isNotEmpty(listBean.getNickName())){
                        nickName.set(listBean.getNickName());
                    }
                    if (StringUtils.isNotEmpty(listBean.getPosttitle())){
                        postTitle.set(listBean.getPosttitle());
                    }
                    // Builds the subtitle from the post time and the streak; either part may be
                    // missing.
                    if (StringUtils.isNotEmpty(listBean.getSigninDay()) || StringUtils.isNotEmpty(listBean.getPosttime())){
                        StringBuffer sb = new StringBuffer();
                        if (StringUtils.isNotEmpty(listBean.getPosttime())){
                            // The time is split at the first space and the date part at dashes. A
                            // date with three fields keeps the last two, so the subtitle starts
                            // with month-day; with a signinDay of 12 it reads month-day | 已坚持12天.
                            // Any other date shape drops the date part.
                            String[] posttimeArr = listBean.getPosttime().split(" ");
                            if (posttimeArr.length > 0){
                                String[] dateArr = posttimeArr[0].split("-");
                                if (dateArr.length == 3){
                                    sb.append(dateArr[1] + "-" + dateArr[2]);
                                }
                            }
                        }
                        if (StringUtils.isNotEmpty(listBean.getSigninDay())){
                            if (sb.length() > 0){
                                sb.append(" | ");
                            }
                            sb.append("已坚持" + listBean.getSigninDay() + "天");
                        }
                        // If neither part produced text, signinDay keeps its earlier value.
                        if (sb.length() > 0){
                            signinDay.set(sb.toString());
                        }
                    }
                    if (StringUtils.isNotEmpty(listBean.getPostcontent())){
                        postContent.set(listBean.getPostcontent());
                    }
                    if (StringUtils.isNotEmpty(listBean.getDuration())){
                        duration.set(filterDuration(listBean.getDuration()));
                    }
                    if (StringUtils.isNotEmpty(listBean.getCourseName())){
                        courseName.set(listBean.getCourseName());
                    }
                    if (StringUtils.isNotEmpty(listBean.getClicknum())){
                        clickNum.set(listBean.getClicknum());
                    }
                    if (StringUtils.isNotEmpty(listBean.getContentnum())){
                        contentNum.set(listBean.getContentnum());
                    }
                    // Sent after the fields are set, so observers see the updated text.
                    uc.studyFirendBeanEvent.setValue(studyFirendBean);
                }
                break;
            case "studyLike":
                if (messageBean.isStatue()){
                    LikeBean likeBean = (LikeBean) messageBean.getObject();
                    uc.likeBeanEvent.setValue(likeBean);
                }
                break;
            case "reviesLearn":
                if (messageBean.isStatue()){
                    CommentBean commentBean = (CommentBean) messageBean.getObject();
                    uc.commentBeanEvent.setValue(commentBean);
                }
                break;
            case "uploadVideo":
                // Closed before success is checked so a failed upload does not leave the loading
                // popup on screen.
                if (mLoadingPopupView != null){
                    mLoadingPopupView.dismiss();
                    mLoadingPopupView = null;
                }
                if (messageBean.isStatue()){
                    UpFileBean upFileBean = (UpFileBean) messageBean.getObject();
                    // A missing data block stops here and no comment is posted; otherwise the
                    // comment is sent with the server file path and duration plus the fields saved
                    // by uploadVideoRequest.
                    if (upFileBean == null || upFileBean.getData() == null) return;
                    reviesLearnRequest(upFileBean.getData().getFilePath(),mMsg,mblogid,String.valueOf(upFileBean.getData().getDuration()),mToNickname,mTouserid,upFileBean.getData().getItemPosition());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Turns a count of seconds into display text: 45 becomes 45", and values above 60 go through
     * GetMinutes. A non-numeric string makes Integer.valueOf throw NumberFormatException.
     */
    private String filterDuration(String duration) {
        String time = "";
        if (StringUtils.isNotEmpty(duration)){
            int seconds = Integer.valueOf(duration);
            if (seconds <= 60){
                time = seconds + "\"";
                return time;
            }else{
                time = GetMinutes(seconds);
            }
        }else{
            time = "0\"";
        }
        return time;
    }
    /**
     * Splits seconds into minutes and seconds; 125 gives 02'5", because only the minutes are
     * zero-padded.
     */
    public String GetMinutes(int duration) {
        int minute = duration / 60;
        int second = duration % 60;
        return unitFormat(minute) + "'" + second + "\"";
    }

    /**
     * Pads 0 to 9 with a leading zero; negative values and values of 10 or more are returned as
     * they are.
     */
    private String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10) {
            retStr = "0" + i;
        } else {
            retStr = "" + i;
        }
        return retStr;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unRegister(this);
    }
}
