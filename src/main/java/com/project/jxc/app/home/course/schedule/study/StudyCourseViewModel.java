/*
 * Drives one chapter's study screen. It starts the chapter load, exposes the button text and
 * loading flag to the layout, and reacts to network replies that arrive as EventBus EventBean
 * messages matched by their origin string. getChapterRequest must run first, because it stores the
 * context, ids, type and card content that onEvent and practiceOClick read later. A loaded chapter
 * goes to the view through uc.stydyEvent. The button then either opens oral practice or asks for
 * the audio card, whose reply opens the completion screen. Replies arrive only between onCreate
 * and onDestroy, while the model is registered on the bus.
 */
package com.project.jxc.app.home.course.schedule.study;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.project.jxc.R;
import com.project.jxc.app.home.HomeHttpClient;
import com.project.jxc.app.home.course.schedule.CourseScheduleActivity;
import com.project.jxc.app.home.course.schedule.practice.OralPracticeFragment;
import com.project.jxc.app.home.course.schedule.practice.complete.StudyCompleteFragment;
import com.project.jxc.app.home.course.schedule.study.bean.StudyClassBean;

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

public class StudyCourseViewModel extends BaseViewModel {
    /**
     * True while the loading layer covers the screen. It is cleared 800 ms after the chapter
     * reply, whether the reply succeeded or not.
     */
    public ObservableField<Boolean> mLoadingLayout = new ObservableField<>(true);
    /**
     * Read once from SPUtils when the model is built; this class does not update it afterwards.
     */
    public ObservableField<Boolean> isLogin = new ObservableField(false);
    public ObservableField<String> btnContent = new ObservableField<>("");


    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        /**
         * Carries the parsed chapter to the observing view after a successful load.
         */
        public SingleLiveEvent<StudyClassBean> stydyEvent = new SingleLiveEvent<>();
    }


    public StudyCourseViewModel(Application application) {
        super(application);
        isLogin.set(SPUtils.getInstance().isLogin());
    }

    /**
     * The card text picks the mode. Non-empty means the button leads to today's oral practice;
     * empty means it clocks in and completes the lesson. The context must be a
     * CourseScheduleActivity, because both fragment switches cast it to one.
     */
    public void getChapterRequest(Context context, String type, String chapterId, String categoryId, String cardContent) {
        mContext = context;
        mChapterId = chapterId;
        mCategoryId = categoryId;
        mType = type;
        mCardContent = cardContent;

        //两种卡片判断
        if (StringUtils.isNotEmpty(mCardContent))
            btnContent.set("前往今日口语练习");
        else
            btnContent.set("打卡·完成本课学习");

        //获取课程内容
        HomeHttpClient.getInstance().getChapterUrlRequest(chapterId);

    }

    private StudyClassBean mBean;
    private Context mContext;
    private String mChapterId;
    private String mCategoryId;

    private String mType;

    private String mCardContent;

    //完成课程请求
    public void appFinishChapterStudyRequest(String chapterId, String studyTime) {
        //完成某个课程的学习计划
        HomeHttpClient.getInstance().appFinishChapterStudyRequest(chapterId, mType, studyTime, "0");
    }


    //没有卡片请求
    public void noSoloCardUrlRequest(String chapterId) {
        // The reply comes back as the "noSoloCard" event handled in onEvent.
        HomeHttpClient.getInstance().noSoloCardUrlRequest(chapterId);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean event) {
        switch (event.getOrigin()) {
            case "getChapterByChapterId": {
                if (event.isStatue()) {
                    // On a failed reply mBean keeps its previous value and the view receives
                    // nothing.
                    mBean = (StudyClassBean) event.getObject();
                    uc.stydyEvent.setValue(mBean);
                }
                // The subscriber runs on the main thread, so this Handler posts to the main
                // looper. The loading layer stays up for 800 ms after the content is set.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mLoadingLayout.set(false);
                    }
                }, 800);
                break;
            }
            case "noSoloCard": {
                if (event.isStatue()) {
                    // A null payload stays null rather than becoming the text "null", so the
                    // non-empty check below stops it.
                    Object payload = ((CommonResult) event.getObject()).getData();
                    String data = payload == null ? null : String.valueOf(payload);

                    // Only a non-empty payload opens the completion screen. A failed or empty
                    // reply leaves the screen as it is.
                    if (StringUtils.isNotEmpty(data)) {
                        //跳转到音频完课界面
                        FragmentManager fm = ((CourseScheduleActivity) mContext).getSupportFragmentManager();
                        FragmentTransaction transaction = fm.beginTransaction();
                        // Reads mBean, which is still null when the chapter failed to load; the
                        // completion screen then shows the clock-in without the chapter's fields.
                        transaction.add(R.id.fragment_content, StudyCompleteFragment.newInstance(data,
                                mChapterId,
                                mBean == null ? null : mBean.getData().getCategoryName(),
                                mBean == null ? null : mBean.getData().getChaptercover(),
                                mBean == null ? null : mBean.getData().getChaptertitle(),
                                mBean == null ? null : mBean.getData().getCardcontent()));
                        // The completion fragment is added over R.id.fragment_content and put on
                        // the back stack, so Back removes it again.
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }
                }

                break;
            }
        }
    }

    public BindingCommand practiceOClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Uses the same card-content test as getChapterRequest, so the action matches the
            // button text set there.
            if (StringUtils.isNotEmpty(mCardContent)) {
                //跳转到口语练习界面
                FragmentManager fm = ((CourseScheduleActivity) mContext).getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                // The fragment is added on top of R.id.fragment_content rather than replacing its
                // content, so whatever is already in the container stays underneath. The back
                // stack entry lets Back pop it.
                transaction.add(R.id.fragment_content, OralPracticeFragment.newInstance(mChapterId, mCategoryId, mType));
                transaction.addToBackStack(null);
                transaction.commit();
            } else {
                //调用音频卡片
                noSoloCardUrlRequest(mChapterId);
            }
        }
    });


    @Override
    public void onCreate() {
        // This registration pairs with the unregister in onDestroy. Without it, onEvent receives
        // neither the chapter reply nor the card reply.
        super.onCreate();
        //注册EventBus
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销EventBus
        EventBusUtils.unRegister(this);
    }


}
