/*
 * Runs the level test: fetches the questions, turns the user's picks into a JSON body and submits
 * it, then opens the result page. Replies arrive as EventBeans while the view model is registered.
 * Questions go to the page through uc.answerBeanEvent, and a successful save refreshes the home
 * page, opens TestAnswerResultActivity and closes this screen.
 */
package com.project.jxc.app.home.answer;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.project.jxc.app.home.HomeHttpClient;
import com.project.jxc.app.home.answer.bean.AnswerBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import me.spark.mvvm.base.BaseViewModel;
import me.spark.mvvm.base.EvKey;
import me.spark.mvvm.bus.event.SingleLiveEvent;
import me.spark.mvvm.utils.EventBean;
import me.spark.mvvm.utils.EventBusUtils;
import me.spark.mvvm.utils.SPUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 水平测试答题：获取题目、提交答案，提交成功后进入测试结果页
 */
public class TestAnswerViewModel extends BaseViewModel {

    /**
     * Saved by getSubjectOfItemsRequest and used only when a save succeeds, so that method must
     * run before a submit for the result page to open.
     */
    private Context mContext;

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        public SingleLiveEvent<AnswerBean> answerBeanEvent = new SingleLiveEvent<>();
    }

    public TestAnswerViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * @param context 提交成功后用来打开结果页
     */
    public void getSubjectOfItemsRequest(Context context) {
        mContext = context;
        HomeHttpClient.getInstance().getSubjectOfItemsRequest();
    }

    /**
     * jsonParam: {"userId":"..","subjectType":"3","itemIds":[每道题选中的选项id]}
     */
    public void saveItemOfUserRequest(AnswerBean answerBean) {
        JSONObject object = new JSONObject();
        JSONArray itemIds = new JSONArray();
        // Every checked option of every question is added in question order; a question with
        // nothing checked adds no id, and one with several checked adds each of them.
        for (AnswerBean.DataBean dataBean : answerBean.getData()) {
            for (AnswerBean.DataBean.SubjectItemsBean item : dataBean.getSubjectItems()) {
                if (item.isCheck()) {
                    itemIds.put(item.getId());
                }
            }
        }
        // If a put fails, the trace is printed and the request still goes out with the keys set so
        // far.
        try {
            object.put("userId", SPUtils.getInstance().getUserId());
            object.put("subjectType", "3");
            object.put("itemIds", itemIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HomeHttpClient.getInstance().saveItemOfUserRequest(object.toString());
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        switch (eventBean.getOrigin()) {
            case "getSubjectOfItems":
                if (eventBean.isStatue()) {
                    uc.answerBeanEvent.setValue((AnswerBean) eventBean.getObject());
                }
                break;
            case "saveItemOfUser":
                if (eventBean.isStatue()) {
                    // 等级变了，首页重新加载
                    EventBusUtils.postSuccessEvent(EvKey.refreshHomeEv, "success", null);
                    // The second argument names this screen as the caller; finish then closes the
                    // answer page so that back does not return to it.
                    TestAnswerResultActivity.getInstance(mContext, "TestAnswerActivity");
                    finish();
                }
                break;
        }
    }
}
