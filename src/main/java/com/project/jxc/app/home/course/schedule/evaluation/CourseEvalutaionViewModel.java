/*
 * Drives the chapter evaluation screen. Requests go out through the HomeHttpClient singleton, and
 * replies come back as EventBus events that onEvent sorts by origin string on the main thread.
 * Registration spans onCreate to onDestroy, so replies only arrive in that window. A fetched
 * evaluation reaches the view through uc.evalutaion. A submitted one shows a toast and pops the
 * fragment that appraiseRequest stored off its parent's back stack.
 */
package com.project.jxc.app.home.course.schedule.evaluation;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.project.jxc.app.home.HomeHttpClient;
import com.project.jxc.app.home.course.schedule.evaluation.bean.EvalutaionResultBean;
import com.project.jxc.app.ui.toast.Toasty;

import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 小节评价：查询已有评价，提交评分和反馈
 */
public class CourseEvalutaionViewModel extends BaseViewModel {

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        public SingleLiveEvent<EvalutaionResultBean> evalutaion = new SingleLiveEvent<>();
    }

    /**
     * Set by appraiseRequest and read when the appraise reply arrives, so the screen to close is
     * known once the asynchronous result comes back.
     */
    private Fragment mFragment;

    public CourseEvalutaionViewModel(@NonNull Application application) {
        super(application);
    }

    public void getChapterFeedBackRequest(String chapterId) {
        HomeHttpClient.getInstance().getChapterFeedBackRequest(chapterId);
    }

    /**
     * 提交评价，成功后关闭评价页回到学习进度
     */
    public void appraiseRequest(Fragment fragment, String chapterId, String feedbackInfo, String score) {
        mFragment = fragment;
        HomeHttpClient.getInstance().appraiseRequest(chapterId, feedbackInfo, score);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        // Switching on a String throws NullPointerException for a null origin. Origins other than
        // the two cases fall through untouched.
        switch (eventBean.getOrigin()) {
            case "getChapterFeedBack":
                if (eventBean.isStatue()) {
                    // Only a successful lookup posts a value. A failed lookup gives the view no
                    // update and shows no message, unlike a failed appraise.
                    uc.evalutaion.setValue((EvalutaionResultBean) eventBean.getObject());
                }
                break;
            case "appraise":
                if (eventBean.isStatue()) {
                    Toasty.showSuccess("评价成功");
                    // The isAdded check skips the pop when the fragment has already left its
                    // manager, because getParentFragmentManager throws IllegalStateException in
                    // that state.
                    if (mFragment != null && mFragment.isAdded()) {
                        mFragment.getParentFragmentManager().popBackStack();
                    }
                } else {
                    Toasty.showError(eventBean.getMessage());
                }
                break;
        }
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
