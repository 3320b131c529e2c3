/*
 * Drives the oral practice screen through EventBus results that arrive in onEvent, keyed by
 * origin. appStartStudyUrlRequest stores the chapter, category and study type and asks for the
 * study data, which is cached in mStartStudyBean and posted to the view. uploadVideoRequest shows
 * a loading popup and uploads a recording. A successful upload is then sent for scoring together
 * with the cached card content, and the score is posted to the view. finishCardClick asks to
 * finish the card, and its result opens StudyCompleteFragment on top of the
 * CourseScheduleActivity. The upload and finish steps read mStartStudyBean, so the start-study
 * result has to arrive first.
 */
package com.project.jxc.app.home.course.schedule.practice;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.FragmentTransaction;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.project.jxc.R;
import com.project.jxc.app.home.HomeHttpClient;
import com.project.jxc.app.home.course.schedule.CourseScheduleActivity;
import com.project.jxc.app.home.course.schedule.practice.bean.StartStudyBean;
import com.project.jxc.app.home.course.schedule.practice.bean.UpFileBean;
import com.project.jxc.app.home.course.schedule.practice.bean.YzsBean;
import com.project.jxc.app.home.course.schedule.practice.complete.StudyCompleteFragment;

import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.binding.command.BindingAction;
import me.spark.mvvm.binding.command.BindingCommand;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.http.CommonResult;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;
import me.spark.mvvm.utils.SPUtils;
import me.spark.mvvm.utils.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 口语练习主界面viewmodel
 */
public class OralPracticeViewModel extends BaseViewModel {
    public UIChangeObservable uc = new UIChangeObservable();
    private String mChapterId;
    private String mCategoryId;
    private String mCourseType;
    /**
     * Null until a successful "appStartStudy" result. It is later read for the scoring request and
     * for the completion screen's arguments.
     */
    private StartStudyBean mStartStudyBean;
    /**
     * Set only by uploadVideoRequest. It is checked in finishCardClick and cast to
     * CourseScheduleActivity when the card is finished.
     */
    private Activity mActivity;
    /**
     * Each upload creates a new popup and replaces this reference, so only the newest one is
     * dismissed later.
     */
    private LoadingPopupView mLoadingPopupView;

    public OralPracticeViewModel(Application application) {
        super(application);
    }

    /**
     * The stored values are reused later: chapter id for scoring, and all three for the finish
     * request. The user id comes from SPUtils.
     */
    public void appStartStudyUrlRequest(String chapterId,String categoryId,String studyType){
        mChapterId=chapterId;
        mCategoryId=categoryId;
        mCourseType=studyType;
        HomeHttpClient.getInstance().appStartStudyUrlRequest(chapterId,studyType, SPUtils.getInstance().getUserId());
    }

    public void uploadVideoRequest(Activity activity,String path){
        mActivity=activity;
        // The popup is tied to the activity passed in and stays open until the upload or scoring
        // result dismisses it.
        mLoadingPopupView = new XPopup.Builder(activity).asLoading("评分中");
        mLoadingPopupView.show();
        HomeHttpClient.getInstance().uploadVideoRequest(path,4,0);
    }

    public class UIChangeObservable {
        /**
         * SingleLiveEvent fields that the screen observes. One carries the start-study data and
         * the other carries the scoring result.
         */
        public SingleLiveEvent<StartStudyBean> StartStudyEvent=new SingleLiveEvent<>();
        public SingleLiveEvent<YzsBean> YzsEvent =new SingleLiveEvent<>();
    }

    //完成当前阶段
    public BindingCommand finishCardClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Clock-in needs a scored recording of this visit (mActivity is set by its upload).
            if (mActivity == null) return;
            // The reply arrives later as an "appFinishCard" event.
            HomeHttpClient.getInstance().appFinishCardRequest(mCategoryId,mChapterId,mCourseType);
        }
    });

    /**
     * ThreadMode.MAIN delivers events on the main thread, which setValue and the fragment
     * transaction need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean bean) {
        // Origins that no case matches fall through to default and are ignored.
        switch (bean.getOrigin()) {
            case "appStartStudy":
                // A failed start-study result leaves any earlier mStartStudyBean in place and
                // posts nothing.
                if(bean.isStatue()) {
                    mStartStudyBean= (StartStudyBean) bean.getObject();
                    uc.StartStudyEvent.setValue(mStartStudyBean);
                }
                break;
            case "uploadVideo":
                // Type 4 marks this page's uploads; the study-friend pages use types 0 to 3.
                if(bean.isStatue() && bean.getType() == 4){
                    UpFileBean upFileBean= (UpFileBean) bean.getObject();
                    // The duration is sent as text, so 12 becomes "12". This dereferences
                    // mStartStudyBean, so start-study data must already be loaded.
                    HomeHttpClient.getInstance().audioCommentOfYZSRequest(upFileBean.getData().getFilePath(),mChapterId,
                            mStartStudyBean.getData().getCardcontent(),upFileBean.getData().getDuration()+"");
                }else if(bean.getType() == 4 && mLoadingPopupView!=null){
                    //上传失败：没有评分可等，关闭加载框
                    mLoadingPopupView.dismiss();
                }
                break;
            case "audioCommentOfYZS":
                // The loading popup is dismissed whether or not scoring worked; a failed upload
                // never gets here and dismisses it above.
                if(mLoadingPopupView!=null) {
                    mLoadingPopupView.dismiss();
                }
                // A failed scoring closes the popup but posts nothing to the view.
                if(bean.isStatue()){
                    YzsBean yzsBean= (YzsBean) bean.getObject();
                    uc.YzsEvent.setValue(yzsBean);
                }
                break;
            case "appFinishCard":
                if(bean.isStatue()){
                    // The cast assumes the event object for this origin is a CommonResult.
                    CommonResult result=(CommonResult)bean.getObject();
                    if(result!=null&&result.getData()!=null){
                       // Any non-null data becomes the postcard id string, which is passed to the
                       // completion screen.
                       String postCardId= String.valueOf(result.getData());
                       // Skips data whose string form is empty.
                       if(StringUtils.isNotEmpty(postCardId)){
                           // add, not replace, keeps the practice screen underneath, and
                           // addToBackStack lets Back remove the completion screen.
                           FragmentTransaction transaction = ((CourseScheduleActivity) mActivity).getSupportFragmentManager().beginTransaction();
                           // The chapter name, cover, title and card content come from the cached
                           // start-study data.
                           transaction.add(R.id.fragment_content, StudyCompleteFragment.newInstance(postCardId,mChapterId,mStartStudyBean.getData().getCategoryName(),mStartStudyBean.getData().getChaptercover(),
                                   mStartStudyBean.getData().getChaptertitle(),mStartStudyBean.getData().getCardcontent()));
                           transaction.addToBackStack(null);
                           transaction.commit();
                       }
                    }

                }
                break;
                default:
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration here is paired with unregistering in onDestroy, so events stop after the
        // view model is destroyed.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unRegister(this);
    }
}
