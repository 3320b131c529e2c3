/*
 * Builds the home list through a fixed chain of HTTP requests whose replies come back as EventBus
 * events in onEvent. Each handler adds its rows with an item type, then starts the next request,
 * even when the current one failed, except at the token step. Only the last, special-class step
 * publishes mListData through homeEvent. level and levelIndex carry the test result from the
 * promotion step to the advanced-course row. Registration in onCreate and removal in onDestroy
 * limit event delivery to the view model's lifetime.
 */
package com.project.jxc.app.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.project.jxc.App;
import com.project.jxc.R;
import com.project.jxc.app.bean.ListTitleBean;
import com.project.jxc.app.home.answer.bean.TestResultBean;
import com.project.jxc.app.home.apply.bean.CollegeListBean;
import com.project.jxc.app.home.bean.BannerBean;
import com.project.jxc.app.home.bean.BaseHomeMultiple;
import com.project.jxc.app.home.bean.CourseGradeBean;
import com.project.jxc.app.home.bean.NoticeBean;
import com.project.jxc.app.home.bean.UserChapterBean;
import com.project.jxc.app.login.bean.ApiTokenBean;

import java.util.ArrayList;
import java.util.List;

import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;
import me.spark.mvvm.utils.SPUtils;
import me.spark.mvvm.utils.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 简介：首页
 */
public class HomeViewModel extends BaseViewModel {

    /**
     * Set by onPause and cleared by onResume.
     */
    private boolean mIsPause = true;
    /**
     * Shared by the whole refresh chain and handed directly to the fragment's adapter; a new list
     * is started only when a new api token arrives.
     */
    private List<BaseHomeMultiple> mListData = new ArrayList<>();
    /**
     * Raw levelCnt from the latest promotion result, or null when the user has none.
     */
    private String levelIndex;
    // 专属课程请求是否由首页发出：SpecialClassActivity 的回复同样是 "getSpecialClass"
    private boolean mWaitSpecialClass;
    /**
     * Bound level text: "Lv." followed by levelCnt, or empty.
     */
    public ObservableField<String> level = new ObservableField<String>("");

    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * 事件监听
     */
    public class UIChangeObservable {
        /**
         * Fires once per finished chain with the full list; refreshEvent asks the fragment to
         * start a new refresh.
         */
        public SingleLiveEvent<List<BaseHomeMultiple>> homeEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> refreshEvent = new SingleLiveEvent<>();
    }

    public HomeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Starts a fixed request chain: token, promotion result, notice, advanced class, weekly
        // course, special class, each started by the previous reply; the list is only published
        // at the last step.
        HomeHttpClient.getInstance().getApiToken();
    }


    /**
     * 获取公告列表
     */
    private void getPageListRequest() {
        String contentType = "3";
        String pageSize = "20";
        String pageNum = "1";
        // The trailing 0 matches the event type that onEvent requires for getPageList, getNotice
        // and findPromotionResult replies; any other type is dropped.
        HomeHttpClient.getInstance().getPageListRequest(contentType, pageSize, pageNum, 0);
    }

    /**
     * 获取通知列表
     */
    private void getNoticeRequest() {
        String contentType = "5";
        String pageSize = "20";
        String pageNum = "1";
        HomeHttpClient.getInstance().getNoticeRequest(contentType, pageSize, pageNum, 0);
    }

    /**
     * 获取特殊课程
     */
    private void getSpecialClassRequest() {
        String isSpecial = "1";
        // Set before sending, so onEvent handles only the special-class reply this chain asked
        // for.
        mWaitSpecialClass = true;
        HomeHttpClient.getInstance().getSpecialClassRequest(isSpecial, SPUtils.getInstance().getUserId());
    }

    /**
     * 获取高级课程
     */
    private void getAdvancedClassRequest() {
        String isSpecial = "2";
        HomeHttpClient.getInstance().getAdvancedClassRequest(isSpecial);
    }

    //获取活动年级列表
    private void getIndexWeekDayCourseRequest() {
        HomeHttpClient.getInstance().getIndexWeekDayCourseRequest();
    }



    /**
     * (考级、会员)助力考级结果查询
     */
    public void findPromotionResultRequest() {
        // Passes type 0, the only type onEvent accepts for findPromotionResult replies.
        HomeHttpClient.getInstance().findPromotionResultRequest(0);
    }


    /**
     * 订阅方法，当接收到事件的时候，会调用该方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean msg) {
        // For these three origins, replies with a non-zero type are dropped, so they neither add
        // rows nor advance the chain.
        if (msg.getOrigin().equals("getPageList")
                || msg.getOrigin().equals("getNotice")
                || msg.getOrigin().equals("findPromotionResult")) {
            if (msg.getType() != 0) {
                return;
            }
        }

        switch (msg.getOrigin()) {
            case "getApiToken"://获取apiToken
                if (msg.isStatue()) {
                    ApiTokenBean apiTokenBean = (ApiTokenBean) msg.getObject();
                    // The new token and api id are stored before the next request is started.
                    SPUtils.getInstance().setToken(apiTokenBean.getData().getApiToken());
                    SPUtils.getInstance().setApiId(apiTokenBean.getData().getApiId());

                    // A new list is started here rather than in refresh(), so a failed token request
                    // leaves the previous rows in place, and the adapter keeps the list it shows.
                    mListData = new ArrayList<>();

                    // When the token request fails, the chain stops here: nothing is published,
                    // and only the fragment's 1500 ms timeout closes the spinner.
                    findPromotionResultRequest();
                }
                break;
            //轮播图+菜单栏、支持考级、快速链接
            case "findPromotionResult": {
                // Banner (type 0), support-exam row (type 1) and spacer (type 5) are added whether
                // or not the promotion request succeeded.
                BannerBean bannerBean = new BannerBean();
                List<String> list = new ArrayList<>();
                list.add("https://oss.media-host.example/appMaterial/img/banner_method_course.jpg");
                list.add("https://oss.media-host.example/appMaterial/img/banner_foreign_language_teacher.jpg");
                list.add("https://oss.media-host.example/appMaterial/img/banner_four_kinds_thinking.jpg");
                bannerBean.setUrls(list);
                bannerBean.setItemType(0);
                mListData.add(bannerBean);

                BaseHomeMultiple supportExamBean = new BaseHomeMultiple();
                supportExamBean.setItemType(1);
                mListData.add(supportExamBean);

                BaseHomeMultiple blankBean = new BaseHomeMultiple();
                blankBean.setItemType(5);
                mListData.add(blankBean);

                // Cleared on each refresh, so a failed or empty result shows no level instead of
                // the previous one.
                level.set("");
                levelIndex = null;
                if (msg.isStatue()) {
                    TestResultBean testResultBean = (TestResultBean) msg.getObject();
                    // A successful reply with no body sets no level; the chain goes on.
                    if (testResultBean != null && testResultBean.getData() != null) {
                        TestResultBean.DataBean dataBean = testResultBean.getData();
                        if (StringUtils.isNotEmpty(dataBean.getLevelCnt())) {
                            // For example, levelCnt "3" sets level to "Lv.3" and levelIndex to
                            // "3".
                            level.set("Lv." + dataBean.getLevelCnt());
                            levelIndex = dataBean.getLevelCnt();
                        }
                    }
                }

                getNoticeRequest();
                break;
            }
            case "getNotice":
                if (msg.isStatue()) {
                    NoticeBean noticeBean = (NoticeBean) msg.getObject();
                    noticeBean.setItemType(2);
                    mListData.add(noticeBean);
                }
                // The level text must be set before this request so the advanced-course row can
                // copy it; the chain continues whether or not the notice request succeeded.
                getAdvancedClassRequest();
                break;
            //高级课程
            case "getAdvancedClass":
                if (msg.isStatue()) {
                    CourseGradeBean advancedCourse = (CourseGradeBean) msg.getObject();
                    // A null reply or an empty grade list adds no row and no spacer.
                    if (advancedCourse != null && advancedCourse.getData() != null && advancedCourse.getData().size() > 0) {
                        advancedCourse.setItemType(6);
                        advancedCourse.setLevel(level.get());
                        if (StringUtils.isNotEmpty(levelIndex)) {
                            advancedCourse.setLevelIndex(levelIndex);
                        }
                        mListData.add(advancedCourse);

                        BaseHomeMultiple blankBean = new BaseHomeMultiple();
                        blankBean.setItemType(5);
                        mListData.add(blankBean);
                    }


                }
                // The chain continues whether or not the advanced-course request succeeded.
                getIndexWeekDayCourseRequest();

                break;
            //大学规划
            case "getIndexWeekDayCourse":
                // The chain continues whether or not the weekly-course request succeeded.
                if (msg.isStatue() && msg.getObject() != null) {
                    CollegeListBean collegeList = (CollegeListBean) msg.getObject();
                    ListTitleBean listTitleBean = new ListTitleBean();
                    listTitleBean.setItemType(4);
                    listTitleBean.setTitleName( App.getInstance().getString(R.string.college_plans));
                    listTitleBean.setRightname( App.getInstance().getString(R.string.look_all));
                    mListData.add(listTitleBean);

                    // A successful reply with a null body adds neither the title nor the list.
                    collegeList.setItemType(7);
                    mListData.add(collegeList);
                }
                //专属课程
                getSpecialClassRequest();

                break;
            //专属课程
            case "getSpecialClass":
                // Clearing the flag before handling means a second reply with the same origin
                // cannot publish the list twice.
                if (!mWaitSpecialClass) break;
                mWaitSpecialClass = false;
                if (msg.isStatue()) {
                    UserChapterBean userChapterBean = (UserChapterBean) msg.getObject();
                    if (userChapterBean != null && userChapterBean.getData() != null && userChapterBean.getData().size() > 0) {
                        //最多取10条
                        int len = userChapterBean.getData().size() > 9 ? 10 : userChapterBean.getData().size();

                        BaseHomeMultiple blankBean = new BaseHomeMultiple();
                        blankBean.setItemType(5);
                        mListData.add(blankBean);

                        ListTitleBean listTitleBean = new ListTitleBean();
                        listTitleBean.setItemType(4);
                        listTitleBean.setTitleName(App.getInstance().getString(R.string.famous_teachers_recommend_courses));
                        listTitleBean.setRightname(App.getInstance().getString(R.string.more_data));
                        mListData.add(listTitleBean);

                        // Each course row gets item type 3; the fragment opens rows of this kind
                        // on a plain item tap.
                        for (int i = 0; i < len; i++) {
                            userChapterBean.getData().get(i).setItemType(3);
                            mListData.add(userChapterBean.getData().get(i));
                        }
                    }

                }

                // Published even when the special-class request failed, so the fragment still gets
                // the rows added so far.
                uc.homeEvent.setValue(mListData);

                break;
            case "refreshHome":
            case "loginStatus":
                // Any refreshHome or loginStatus event makes the fragment run autoRefresh, which
                // reloads the whole list.
                uc.refreshEvent.setValue(true);

                break;


        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Registration is what lets onEvent receive HTTP replies; onDestroy removes it.
        EventBusUtils.register(HomeViewModel.this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsPause = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsPause = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unRegister(HomeViewModel.this);
    }


}
