/*
 * Backs a VIP home screen that asks the server which VIP type the user has. For type "3.0" it also
 * loads course progress, the placement level and the study target. It runs a phone-plus-code flow
 * as well, which ends by saving the user's details and opening an edit-info page. Each request
 * goes out through an HTTP client singleton and its reply returns as an EventBean to onEvent on
 * the main thread, which fills ObservableFields and fires uc events. Replies chain: schedule leads
 * to progress and level, level leads to target, and a passed code check leads to the save.
 */
package com.project.jxc.app.home.classlibrary;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.project.jxc.App;
import com.project.jxc.R;
import com.project.jxc.app.home.HomeHttpClient;
import com.project.jxc.app.home.answer.bean.TestResultBean;
import com.project.jxc.app.login.LoginHttpClient;
import com.project.jxc.app.login.bean.VerificationRegisterBean;
import com.project.jxc.app.ui.toast.Toasty;
import com.project.jxc.app.vip.VipHttpClient;
import com.project.jxc.app.vip.custom.bean.CourseSchedulingBean;
import com.project.jxc.app.vip.custominfo.CustomInfoBean;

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

public class HomeVipCoustomViewModel extends BaseViewModel {

    /**
     * Read by both validation methods and sent again with the saved user info after a passed code
     * check.
     */
    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> verificationCode = new ObservableField<>("");

    /**
     * Filled from the vipIndexData reply; each keeps its previous value when the reply's matching
     * field is empty.
     */
    public ObservableField<String> vipTitle = new ObservableField<>("");
    public ObservableField<String> alreadyStudyChapterNum = new ObservableField<>("");
    public ObservableField<String> totalStudyChapterNum = new ObservableField<>("");
    public ObservableField<String> chapterTitle = new ObservableField<>("");

    public UIChangeObservable uc = new UIChangeObservable();

    public class UIChangeObservable {
        /**
         * Carries the string form of the schedule reply data, for example "3.0".
         */
        public SingleLiveEvent<String> vipType = new SingleLiveEvent<>();
        //验证码
        public SingleLiveEvent<Boolean> sendVerificationEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> goEditInfoEvent = new SingleLiveEvent<>();
        //课程安排详情
        public SingleLiveEvent<CourseSchedulingBean> CourseSchedulingBeanEvent = new SingleLiveEvent<>();
        //等级
        public SingleLiveEvent<String> levelEvent = new SingleLiveEvent<>();
        //目标
        public SingleLiveEvent<String> targetEvent = new SingleLiveEvent<>();
    }

    public HomeVipCoustomViewModel(@NonNull Application application) {
        super(application);
        // Starts the schedule request as soon as the view model is built, so the VIP type is
        // fetched without any screen action.
        getCustomScheduleEv();
    }

    public void getCustomScheduleEv() {
        VipHttpClient.getInstance().getCustomScheduleRequest();
    }

    public void vipIndexDataRequest() {
        VipHttpClient.getInstance().vipIndexDataRequest();
    }

    public void findPromotionResultRequest() {
        // The argument 3 tags this request. onEvent drops findPromotionResult and getUserTarget
        // replies whose type is not 3, so replies to requests made with other types pass this
        // class by.
        HomeHttpClient.getInstance().findPromotionResultRequest(3);
    }

    public void getUserTargetRequest() {
        VipHttpClient.getInstance().getUserTargetRequest(3);
    }

    //按钮点击发送验证码
    public BindingCommand sendVerificationCode = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            sendVerificationCode();
        }
    });

    //领取按钮
    public BindingCommand getVipClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            checkPhoneCodeRequest();
        }
    });

    /**
     * 发送验证码
     */
    public void sendVerificationCode() {
        // An empty phone stops here before substring, which would fail on an empty string.
        if (TextUtils.isEmpty(phone.get())) {
            Toasty.showError(App.getInstance().getString(R.string.phone_not_empty));
            return;
        }
        // A phone passes only if it starts with "1" and has exactly 11 characters; for example
        // "13800001111" sends a code, while "1380000111" shows the phone error.
        if (phone.get().substring(0, 1).equals("1")
                && phone.get().length() == 11) {
            LoginHttpClient.getInstance().sendVerificationCode(phone.get());
        } else {
            Toasty.showError(App.getInstance().getString(R.string.phone_error));
        }
    }

    /**
     * 验证码校验
     */
    public void checkPhoneCodeRequest() {
        // Uses the same phone rule as sendVerificationCode, then requires a non-empty code of
        // exactly 6 characters. For example, "12345" shows the code error, and only a passing pair
        // is sent for checking.
        if (TextUtils.isEmpty(phone.get())) {
            Toasty.showError(App.getInstance().getString(R.string.phone_not_empty));
            return;
        }
        if (phone.get().substring(0, 1).equals("1") && phone.get().length() == 11) {
            if (TextUtils.isEmpty(verificationCode.get())) {
                Toasty.showError(App.getInstance().getString(R.string.verification_code_not_empty));
                return;
            }
            if (verificationCode.get().length() != 6) {
                Toasty.showError(App.getInstance().getString(R.string.verification_code_error));
                return;
            }
            VipHttpClient.getInstance().checkPhoneCodeRequest(phone.get(), verificationCode.get());
        } else {
            Toasty.showError(App.getInstance().getString(R.string.phone_error));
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        // Level and target replies count only when their type is 3, matching the argument these
        // requests are sent with; other origins are not filtered.
        if (((eventBean.getOrigin().equals("findPromotionResult")
                || eventBean.getOrigin().equals("getUserTarget"))
                && !(eventBean.getType() == 3))) {
            return;
        }
        switch (eventBean.getOrigin()) {
            case "getCustomSchedule":
                if (eventBean.isStatue()) {
                    CommonResult result = (CommonResult) eventBean.getObject();
                    // The data is compared by its string form. Only the exact text "3.0" starts
                    // the progress and level requests, while any non-empty form is still passed to
                    // uc.vipType.
                    if (StringUtils.isNotEmpty(String.valueOf(result.getData()))) {
                        if ("3.0".equals(String.valueOf(result.getData()))) {
                            vipIndexDataRequest();
                            findPromotionResultRequest();
                        }
                        uc.vipType.setValue(String.valueOf(result.getData()));
                    }
                }
                break;
            case "sendVerification":
                if (eventBean.isStatue()) {
                    uc.sendVerificationEvent.setValue(true);
                }
                break;
            case "checkPhoneCode":
                if (eventBean.isStatue()) {
                    // The nickname comes from the stored app info JSON, not from this reply. If
                    // nothing is stored or it has no data, the save is skipped and goEditInfoEvent
                    // never fires.
                    String userString = SPUtils.getInstance().getAppInfo();

                    if (StringUtils.isNotEmpty(userString)) {
                        VerificationRegisterBean verificationRegisterBean = App.gson.fromJson(userString, VerificationRegisterBean.class);
                        if (verificationRegisterBean.getData() == null) return;
                        VipHttpClient.getInstance().saveNoSCCrmUserInfoRequest(verificationRegisterBean.getData().getNickname(), phone.get());
                    }
                }
                break;
            case "saveNoSCCrmUserInfo":
                if (eventBean.isStatue()) {
                    uc.goEditInfoEvent.setValue(true);
                }
                break;

            case "vipIndexData":
                if (eventBean.isStatue()) {
                    CourseSchedulingBean bean = (CourseSchedulingBean) eventBean.getObject();
                    if (bean == null) return;
                    if (bean.getData() == null) return;

                    // The whole bean is published before the text fields below are updated.
                    uc.CourseSchedulingBeanEvent.setValue(bean);

                    // Stage numbers 1 to 9 each map to a title; any other value leaves vipTitle
                    // unchanged.
                    if (bean.getData().getStageNum() == 1) {
                        vipTitle.set("第一阶段学习");
                    } else if (bean.getData().getStageNum() == 2) {
                        vipTitle.set("第二阶段学习");
                    } else if (bean.getData().getStageNum() == 3) {
                        vipTitle.set("第三阶段学习");
                    } else if (bean.getData().getStageNum() == 4) {
                        vipTitle.set("第四阶段学习");
                    } else if (bean.getData().getStageNum() == 5) {
                        vipTitle.set("第五阶段学习");
                    } else if (bean.getData().getStageNum() == 6) {
                        vipTitle.set("第六阶段学习");
                    } else if (bean.getData().getStageNum() == 7) {
                        vipTitle.set("第七阶段学习");
                    } else if (bean.getData().getStageNum() == 8) {
                        vipTitle.set("第八阶段学习");
                    } else if (bean.getData().getStageNum() == 9) {
                        vipTitle.set("第九阶段学习");
                    }
                    if (StringUtils.isNotEmpty(bean.getData().getAlreadyStudyChapterNum())) {
                        alreadyStudyChapterNum.set(bean.getData().getAlreadyStudyChapterNum());
                    }
                    if (StringUtils.isNotEmpty(bean.getData().getTotalStudyChapterNum())) {
                        // Formats the total as a suffix after the studied count; for example a
                        // total of "24" becomes "/24课".
                        totalStudyChapterNum.set("/" + bean.getData().getTotalStudyChapterNum() + "课");
                    }
                    if (StringUtils.isNotEmpty(bean.getData().getChapterTitle())) {
                        chapterTitle.set(bean.getData().getChapterTitle());
                    }
                }
                break;

            case "findPromotionResult":
                if (eventBean.isStatue()) {
                    TestResultBean bean = (TestResultBean) eventBean.getObject();
                    if (bean == null) return;
                    if (bean.getData() != null) {
                        TestResultBean.DataBean dataBean = bean.getData();
                        if (StringUtils.isNotEmpty(dataBean.getLevelCnt())) {
                            // For example a levelCnt of "2" gives "当前等级Lv.2>"; an empty level
                            // sends no event.
                            uc.levelEvent.setValue("当前等级Lv." + dataBean.getLevelCnt() + ">");
                        }
                        // The target request is sent whenever the reply has data, even when the
                        // level was empty.
                        getUserTargetRequest();
                    }
                }
                break;

            case "getUserTarget":
                if (eventBean.isStatue()) {
                    CustomInfoBean customInfoBean = (CustomInfoBean) eventBean.getObject();
                    // A successful reply with no data leaves the target as it was.
                    if (customInfoBean.getData() != null && StringUtils.isNotEmpty(customInfoBean.getData().getStudytarget())) {
                        uc.targetEvent.setValue(customInfoBean.getData().getStudytarget());
                    }
                }
                break;
        }
    }
}
