/*
 * Holds the completion screen's statistics and its invite and share state, and turns server
 * replies delivered over EventBus into UI updates. getStudyMsgRequest must run first, because it
 * stores the context and chapter values that the later requests and handlers read, sets onlyShare,
 * requests the statistics and builds the invite popup. Requests go out through HomeHttpClient, and
 * their results come back in onEvent, chosen by origin string. The share path runs
 * getStudyDataByUserId, then getPosterCardImg, then ShareImagePopup. Because the model registers
 * in onResume and unregisters in onPause, replies that arrive while the screen is paused are not
 * handled.
 */
package com.project.jxc.app.home.course.schedule.practice.complete;

import android.app.Application;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.project.jxc.app.home.HomeHttpClient;
import com.project.jxc.app.home.course.schedule.practice.complete.bean.CompleteBean;
import com.project.jxc.app.home.course.schedule.practice.complete.bean.ShareBean;
import com.project.jxc.app.home.course.schedule.practice.complete.popup.InviteCommentsPopup;
import com.project.jxc.app.home.course.schedule.practice.complete.popup.ShareImagePopup;

import me.spark.mvvm.base.BaseHost;
import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.binding.command.BindingAction;
import me.spark.mvvm.binding.command.BindingCommand;
import me.spark.mvvm.http.CommonResult;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;
import me.spark.mvvm.utils.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StudyCompleteViewModel extends BaseViewModel {

    /**
     * Whole minutes as text, set from the study-message reply.
     */
    public ObservableField<String> studyTime = new ObservableField<>();
    public ObservableField<String> studyDay = new ObservableField<>();
    public ObservableField<Boolean> whetherInvitation = new ObservableField<>(false);
    /**
     * True when the card content argument is empty; it is set once in getStudyMsgRequest.
     */
    public ObservableField<Boolean> onlyShare = new ObservableField<>(false);
    public BindingCommand inviteCommentsClick;
    private Context mContext;
    private BasePopupView mPopupView;
    private String mPostcardid, mChapterId, mChaptertitle, mChaptercover, mCardcontent;

    public StudyCompleteViewModel(@NonNull Application application) {
        super(application);

        // Bound to the invite action in the layout; it only logs the invitation, and the popup
        // appears when the reply succeeds.
        inviteCommentsClick = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                addUserInviteCommentLogRequest();
            }
        });
    }

    public void getStudyMsgRequest(Context context, String chaptertitle, String chaptercover, String cardcontent, String postCardId, String chapterId) {
        mContext = context;
        mPostcardid = postCardId;
        mChapterId = chapterId;
        mChaptertitle = chaptertitle;
        mChaptercover = chaptercover;
        mCardcontent = cardcontent;
        if (StringUtils.isNotEmpty(cardcontent)) {
            onlyShare.set(false);
        } else {
            onlyShare.set(true);
        }
        HomeHttpClient.getInstance().getStudyMsgRequest(chapterId);

        // The popup is built once per getStudyMsgRequest and reused; it is shown only after a
        // successful invitation log.
        mPopupView = new XPopup.Builder(mContext)
                .asCustom(new InviteCommentsPopup(mContext));
    }

    public void addUserInviteCommentLogRequest() {
        // Uses the ids stored by getStudyMsgRequest, which are still null if that method has not
        // run.
        HomeHttpClient.getInstance().addUserInviteCommentLogRequest(mChapterId, mPostcardid);
    }

    public void getStudyDataByUserIdRequest() {
        HomeHttpClient.getInstance().getStudyDataByUserIdRequest();
    }

    public void getPosterCardImgRequest(String cardcontent, String chaptercover, String chaptertitle, String studyChapterCnt, String hours, String minutes) {
        // hours and minutes arrive as strings, and the relative cover path gets the HOST_IMAGE
        // prefix here.
        HomeHttpClient.getInstance().getPosterCardImgRequest(cardcontent, BaseHost.HOST_IMAGE + chaptercover, chaptertitle, studyChapterCnt, hours, minutes);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        switch (eventBean.getOrigin()) {
            case "getStudyMsg":
                if (!eventBean.isStatue()) {
                    return;
                }
                CompleteBean completeBean = (CompleteBean) eventBean.getObject();
                // Integer division drops the remainder, so a studyTime of 150 shows as "2".
                studyTime.set(completeBean.getData().getStudyTime() / 60 + "");
                studyDay.set(completeBean.getData().getSigninDay() + "");
                break;
            case "addUserInviteCommentLog":
                if (eventBean.isStatue()) {
                    whetherInvitation.set(true);
                    if (mPopupView != null) {
                        // Skips show when the popup is already visible, so repeated successful
                        // taps don't stack it.
                        if (!mPopupView.isShow()) {
                            mPopupView.show();
                        }
                    }
                } else {
                    CommonResult commonResult = (CommonResult) eventBean.getObject();
                    // Only this error code produces a toast; other failures are silent. The
                    // message may contain HTML, so fromHtml reduces it to plain text first.
                    if ("30011".equals(commonResult.getErrorCode())) {
                        String message = Html.fromHtml(eventBean.getMessage()).toString();
                        Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                }
                break;
            case "getStudyDataByUserId":
                if (!eventBean.isStatue()) {
                    return;
                }
                ShareBean shareBean = (ShareBean) eventBean.getObject();
                if (shareBean == null) {
                    return;
                }
                // study duration in minutes
                int time = shareBean.getData().getStudyDuration() / 60;
                // For example, a studyDuration of 7500 gives time 125, so hours is 2 and minutes
                // is 5.
                int hours = time / 60;
                int minutes = time % 60;
                // The poster is requested only when all four texts are present; otherwise the tap
                // ends here with no visible result.
                if (StringUtils.isNotEmpty(mCardcontent)
                        && StringUtils.isNotEmpty(mChaptercover)
                        && StringUtils.isNotEmpty(mChaptertitle)
                        && StringUtils.isNotEmpty(shareBean.getData().getStudyChapterCnt())) {
                    getPosterCardImgRequest(mCardcontent, mChaptercover, mChaptertitle, shareBean.getData().getStudyChapterCnt(), hours + "", minutes + "");
                }
                break;
            case "getPosterCardImg":
                if (!eventBean.isStatue()) {
                    return;
                }
                CommonResult commonResult = (CommonResult) eventBean.getObject();
                if (commonResult == null) {
                    return;
                }
                // Null data is checked first, as String.valueOf would turn it into the text "null".
                if (commonResult.getData() != null && StringUtils.isNotEmpty(String.valueOf(commonResult.getData()))) {
                    // The data's string form is handed to the popup as the poster content.
                    ShareImagePopup shareImagePopup = new ShareImagePopup(mContext, String.valueOf(commonResult.getData()));
                    new XPopup.Builder(mContext)
                            .asCustom(shareImagePopup)
                            .show();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers each time the screen resumes, so onEvent receives the replies to requests made
        // while it is visible.
        EventBusUtils.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusUtils.unRegister(this);
    }
}
