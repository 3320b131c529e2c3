/*
 * Runs a chapter's in-class quiz: it asks for an earlier result first and loads the questions only
 * when none exists. The chapter id is stored by initViewModelData and reused by all three
 * requests, so it must be called first. Replies come back on EventBus and are sorted in onEvent by
 * origin. A result sets isTest and the pass and fail texts. Questions go to quizEvent. A
 * successful submission triggers a new result query, so the result view follows each submit.
 */
package com.project.jxc.app.home.course.quiz;

import android.app.Application;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.project.jxc.R;
import com.project.jxc.app.home.HomeHttpClient;
import com.project.jxc.app.home.course.quiz.bean.QuizResultBean;
import com.project.jxc.app.home.course.schedule.study.bean.QuizBean;
import com.project.jxc.app.ui.toast.Toasty;

import java.util.List;
import java.util.Map;

import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 随堂测：先查上次结果，没有结果时加载题目；提交后重新查询结果
 */
public class QuizViewModel extends BaseViewModel {

    //是否已测试（显示结果）
    public ObservableField<Boolean> isTest = new ObservableField<>(false);
    /**
     * Pass or fail icon, set only when a result exists.
     */
    public ObservableField<Drawable> src = new ObservableField<>();
    /**
     * Headline text telling whether the test was passed.
     */
    public ObservableField<String> resultStateStr = new ObservableField<>();
    /**
     * Summary line built from the result counts.
     */
    public ObservableField<String> testResultDetail = new ObservableField<>();

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * resultBean gets null when the chapter has no result, so the view can tell "not yet tested"
     * apart from a result.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<QuizBean> quizEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<QuizResultBean> resultBean = new SingleLiveEvent<>();
    }

    /**
     * Stays null until initViewModelData runs, and is then sent as-is with each request.
     */
    private String mChapterId;

    public QuizViewModel(@NonNull Application application) {
        super(application);
    }

    public void initViewModelData(String chapterId) {
        mChapterId = chapterId;
    }

    /**
     * The reply arrives as origin "testResult".
     */
    public void testResultRequest() {
        HomeHttpClient.getInstance().testResultRequest(mChapterId);
    }

    /**
     * The reply arrives as origin "getQuizChapterByChapterId".
     */
    public void getQuizChapterByChapterIdRequest() {
        HomeHttpClient.getInstance().getQuizChapterByChapterIdRequest(mChapterId);
    }

    /**
     * Takes the adapter's map of question id to chosen options; the reply arrives as origin
     * "addTestResult".
     */
    public void addTestResultRequest(Map<String, List<QuizBean.DataBean.QuizItemBankListBean.OptionsBean>> answers) {
        HomeHttpClient.getInstance().addTestResultRequest(mChapterId, answers);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        // Every registered subscriber sees every EventBean, so the origin picks out this screen's
        // replies.
        switch (eventBean.getOrigin()) {
            case "testResult":
                if (eventBean.isStatue()) {
                    QuizResultBean bean = (QuizResultBean) eventBean.getObject();
                    // No data means no result on record: the view switches to answering, and the
                    // view then loads the questions.
                    if (bean.getData() == null) {
                        // 还没有测试过
                        isTest.set(false);
                        uc.resultBean.setValue(null);
                        return;
                    }
                    // All result fields come from the same data object; isTest goes true so
                    // bindings show the result panel.
                    boolean pass = bean.getData().isIsPass();
                    isTest.set(true);
                    src.set(ContextCompat.getDrawable(getApplication(), pass ? R.mipmap.icon_test_pass : R.mipmap.icon_test_fail));
                    resultStateStr.set(pass ? "恭喜你，通过了本节测试！" : "很遗憾，没有通过本节测试");
                    // Example: totalNum 10 and rightNum 8 yield "共10题，答对8题".
                    testResultDetail.set("共" + bean.getData().getTotalNum() + "题，答对" + bean.getData().getRightNum() + "题");
                    uc.resultBean.setValue(bean);
                }
                break;
            case "getQuizChapterByChapterId":
                if (eventBean.isStatue()) {
                    // Loaded questions always switch the screen back to answer mode.
                    isTest.set(false);
                    uc.quizEvent.setValue((QuizBean) eventBean.getObject());
                }
                break;
            case "addTestResult":
                if (eventBean.isStatue()) {
                    // Refetches the result rather than reading it from the submit reply, so the
                    // result view comes from the same path as on first load.
                    testResultRequest();
                } else {
                    // A failed submit only shows the server message; the answers stay in the
                    // adapter for another try.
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
