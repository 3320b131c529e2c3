/*
 * Sends teacher comment requests through MineHttpClient and receives their results as EventBus
 * events, which onEvent routes by origin. A "teacherComment" result is forwarded to the activity
 * through uc.commentBeanEvent. A "getInviteNum" result is formatted into the two observable text
 * fields. The view model receives events only between onCreate and onDestroy, where it registers
 * and unregisters.
 */
package com.project.jxc.app.mine.comment;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.project.jxc.app.mine.MineHttpClient;
import com.project.jxc.app.mine.comment.bean.CommentBean;
import com.project.jxc.app.mine.comment.bean.CommentCountBean;

import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherCommentViewModel extends BaseViewModel {

    public TeacherCommentViewModel(Application application) {
        super(application);

        // The no-argument request is sent as soon as the view model is built, separately from the
        // paged requests the activity makes.
        teacherCommentRequest();
    }

    public class UIChangeObservable {
        /**
         * As a SingleLiveEvent, it delivers each comment page once to the observing activity.
         */
        public SingleLiveEvent<CommentBean> commentBeanEvent = new SingleLiveEvent<>();
    }

    public UIChangeObservable uc = new UIChangeObservable();

    public ObservableField<String> commentCount = new ObservableField<>();
    public ObservableField<String> residueInvite = new ObservableField<>();

    /**
     * The page number arrives as a decimal string, such as "2" for the second page.
     */
    public void teacherCommentRequest(String pageNum) {
        MineHttpClient.getInstance().teacherCommentRequest(pageNum);
    }

    public void teacherCommentRequest() {
        MineHttpClient.getInstance().teacherCommentRequest();
    }

    /**
     * 接收消息
     *
     * @param event 消息参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        // Events with any other origin are ignored, and events whose isStatue is false are dropped
        // without notifying the UI.
        switch (event.getOrigin()) {
            case "teacherComment": {
                if (event.isStatue()) {
                    CommentBean bean = (CommentBean) event.getObject();
                    uc.commentBeanEvent.setValue(bean);
                }
                break;
            }
            case "getInviteNum": {
                if (event.isStatue()) {
                    CommentCountBean bean = (CommentCountBean) event.getObject();
                    // For example, alreadyInvite 3 and residueInvite 5 give "已邀请老师点评：3次" and
                    // "剩余点评次数：5次".
                    commentCount.set("已邀请老师点评：" + bean.getData().getAlreadyInvite() + "次");
                    residueInvite.set("剩余点评次数：" + bean.getData().getResidueInvite() + "次");
                }
                break;
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering here, together with unregistering in onDestroy, keeps this object from
        // receiving events after it is destroyed.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unRegister(this);
    }
}
