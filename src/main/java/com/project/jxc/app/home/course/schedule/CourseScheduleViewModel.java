/*
 * Drives the chapter progress page. chapterUrlRequest stores the activity, type and chapter id and
 * asks for progress. The "getChapter" reply fills the bound fields and keeps the DataBean, and the
 * three step commands read that bean. Study is always open. Oral practice needs studyStatus to be
 * nonzero. Evaluation also needs credStatus to be nonzero when the chapter has card content. Each
 * step opens as a fragment added to the stored activity's back stack. A successful study-time
 * upload triggers a new progress query.
 */
package com.project.jxc.app.home.course.schedule;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.project.jxc.R;
import com.project.jxc.app.home.HomeHttpClient;
import com.project.jxc.app.home.course.schedule.bean.ScheduleBean;
import com.project.jxc.app.home.course.schedule.evaluation.CourseEvaluationFragment;
import com.project.jxc.app.home.course.schedule.practice.OralPracticeFragment;
import com.project.jxc.app.home.course.schedule.study.StudyCourseFragment;
import com.project.jxc.app.ui.toast.Toasty;

import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.binding.command.BindingAction;
import me.spark.mvvm.binding.command.BindingCommand;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;
import me.spark.mvvm.utils.SPUtils;
import me.spark.mvvm.utils.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学习进度：课程学习、口语练习、课程评价三步，每步打开一个叠在本页上的 Fragment
 */
public class CourseScheduleViewModel extends BaseViewModel {

    public ObservableField<String> teacherName = new ObservableField<>();
    public ObservableField<String> categoryName = new ObservableField<>();
    public ObservableField<String> chapterTitle = new ObservableField<>();
    public ObservableField<String> studyTime = new ObservableField<>();
    /**
     * A Boolean telling whether a courseware link exists, which drives the copy button's
     * visibility; the URL itself stays in mDataBean.
     */
    public ObservableField<Boolean> downloadUrl = new ObservableField<>(false);

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        /**
         * Image paths are sent as one-shot events so the view can load them.
         */
        public SingleLiveEvent<String> teachImgEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> chapterImgEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<ScheduleBean.DataBean> studyStatusEvent = new SingleLiveEvent<>();
    }

    /**
     * Kept so addFragment can reach the fragment manager; it is also reused when the progress is
     * queried again.
     */
    private FragmentActivity mActivity;
    private String mType;
    private String mChapterId;
    /**
     * Null until the first successful "getChapter" reply; every click command checks it first.
     */
    private ScheduleBean.DataBean mDataBean;

    public CourseScheduleViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 查询本节学习进度
     */
    public void chapterUrlRequest(FragmentActivity activity, String type, String chapterId) {
        mActivity = activity;
        mType = type;
        mChapterId = chapterId;
        HomeHttpClient.getInstance().getChapterUrlRequest(type, chapterId, SPUtils.getInstance().getUserId());
    }

    //复制课件地址
    public BindingCommand copyUrlClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Does nothing when no progress is loaded or the link is empty.
            if (mDataBean != null && StringUtils.isNotEmpty(mDataBean.getDownloadUrl())) {
                ClipboardManager clipboard = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("downloadUrl", mDataBean.getDownloadUrl()));
                Toasty.showSuccess("课件地址已复制，请在浏览器中打开下载");
            }
        }
    });

    //课程学习
    public BindingCommand studyClassClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (mDataBean != null) {
                // Opens with no checks; the card content is passed so the study page can show it.
                addFragment(StudyCourseFragment.newInstance(mType, mDataBean.getCategoryId(), mChapterId, mDataBean.getCardcontent()));
            }
        }
    });

    //口语练习：学完课程后开放
    public BindingCommand oralPracticeClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (mDataBean == null) {
                return;
            }
            // A studyStatus of 0 blocks oral practice with a prompt.
            if (mDataBean.getStudyStatus() == 0) {
                Toasty.showError("请先完成课程学习");
                return;
            }
            addFragment(OralPracticeFragment.newInstance(mChapterId, mDataBean.getCategoryId(), mType));
        }
    });

    //课程评价：学完课程（有口语卡片时还要完成口语练习）后开放
    public BindingCommand evaluationClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (mDataBean == null) {
                return;
            }
            // Example: with studyStatus 1, non-empty card content and credStatus 0, evaluation
            // stays locked. With empty card content it opens whatever credStatus is.
            if (mDataBean.getStudyStatus() == 0
                    || (StringUtils.isNotEmpty(mDataBean.getCardcontent()) && mDataBean.getCredStatus() == 0)) {
                Toasty.showError("请先完成前面的学习");
                return;
            }
            addFragment(CourseEvaluationFragment.newInstance(mDataBean.getCategoryId(), mChapterId));
        }
    });

    /**
     * Uses the activity from chapterUrlRequest; it is called only from commands that first checked
     * mDataBean.
     */
    private void addFragment(Fragment fragment) {
        FragmentTransaction transaction = mActivity.getSupportFragmentManager().beginTransaction();
        // Adds the fragment on top of fragment_content rather than replacing, so this page stays
        // underneath.
        transaction.add(R.id.fragment_content, fragment);
        // Puts the step on the back stack, so Back closes it and returns to this page.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        //学习时长上报完成后再查一次进度：课程学习页关闭时的那次查询可能先于上报到达
        if ("appFinishChapterStudy".equals(eventBean.getOrigin()) && eventBean.isStatue() && mActivity != null) {
            // Repeats the last query with the stored arguments; skipped until chapterUrlRequest
            // has set the activity.
            chapterUrlRequest(mActivity, mType, mChapterId);
        }
        // Both checks run for every event, and the bus delivers other screens' events here too.
        if ("getChapter".equals(eventBean.getOrigin()) && eventBean.isStatue()) {
            ScheduleBean scheduleBean = (ScheduleBean) eventBean.getObject();
            // An empty reply keeps the earlier progress and fields.
            if (scheduleBean == null || scheduleBean.getData() == null) {
                return;
            }
            // Replaces the progress that every step command reads, so locks follow the latest
            // reply.
            mDataBean = scheduleBean.getData();
            teacherName.set(mDataBean.getTeacherName());
            categoryName.set(mDataBean.getCategoryName());
            chapterTitle.set(mDataBean.getChaptertitle());
            studyTime.set(mDataBean.getStudyTime());
            downloadUrl.set(StringUtils.isNotEmpty(mDataBean.getDownloadUrl()));
            uc.teachImgEvent.setValue(mDataBean.getTeacherimg());
            uc.chapterImgEvent.setValue(mDataBean.getChaptercover());
            // The whole bean goes to the view so it can render each step's status.
            uc.studyStatusEvent.setValue(mDataBean);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers before any request, so the "getChapter" reply is not missed.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unRegister(this);
    }
}
