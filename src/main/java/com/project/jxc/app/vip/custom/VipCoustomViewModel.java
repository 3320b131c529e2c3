/*
 * Drives the VIP custom page. Every request goes out through an HTTP client singleton, and every
 * reply comes back through EventBus as an EventBean that onEvent dispatches by origin. The
 * constructor asks for the VIP type. A "3.0" type starts the course-progress and level-result
 * requests, and a level result that has data then starts the study-target request, so these calls
 * run as a chain. The phone and code fields drive a claim flow: send a code, then check it. A
 * successful check while mClaim is set saves the nickname and phone, and a successful save clears
 * mClaim and signals the page to open info editing. Results reach the page through the observable
 * fields and through uc.
 */
package com.project.jxc.app.vip.custom;

import android.app.Application;
import android.text.TextUtils;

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

/**
 * <pre>
 *     desc   : VIP
 * </pre>
 */
public class VipCoustomViewModel extends BaseViewModel {

    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> verificationCode = new ObservableField<>("");
    public ObservableField<String> vipTitle = new ObservableField<>("");
    public ObservableField<String> alreadyStudyChapterNum = new ObservableField<>(""); //第几章
    public ObservableField<String> totalStudyChapterNum = new ObservableField<>(""); //共几章
    public ObservableField<String> chapterTitle = new ObservableField<>(""); //章节名
    //本页发出的领取请求（首页定制页也收到同样的回复）
    private boolean mClaim;

    public VipCoustomViewModel(Application application) {
        super(application);
        getCustomScheduleEv();
    }


    public void getCustomScheduleEv(){
        VipHttpClient.getInstance().getCustomScheduleRequest();
    }

    public void  vipIndexDataRequest(){
        VipHttpClient.getInstance().vipIndexDataRequest();
    }

    //查看定级效果
    public void  findPromotionResultRequest(){
        // onEvent drops findPromotionResult replies unless their type is 2, the value passed here.
        HomeHttpClient.getInstance().findPromotionResultRequest(2);
    }

    //查看个性化定制结果
    public void getUserTargetRequest(){
        // getUserTarget replies pass the same type-2 filter in onEvent, so this call uses 2 as
        // well.
        VipHttpClient.getInstance().getUserTargetRequest(2);
    }


    //获取验证码
    public void sendVerificationCode(){
        if (TextUtils.isEmpty(phone.get())){
            Toasty.showError(App.getInstance().getString(R.string.phone_not_empty));
            return;
        }
        // Only the first character and the length are checked. For example, "12345678901" is sent,
        // while "2345678901" (10 characters) gets the phone error.
        if (phone.get().substring(0,1).equals("1")&&phone.get().length()==11){
            LoginHttpClient.getInstance().sendVerificationCode(phone.get());
        }else {
            Toasty.showError(App.getInstance().getString(R.string.phone_error));
        }
    }

    //校验验证码并注册
    public void checkPhoneCodeRequest(){
        if (TextUtils.isEmpty(phone.get())){
            Toasty.showError(App.getInstance().getString(R.string.phone_not_empty));
            return;
        }
        if (phone.get().substring(0,1).equals("1")&&phone.get().length()==11){

            // The code must be non-empty and exactly 6 characters long before any request is sent;
            // otherwise an error toast is shown and the method returns.
            if(TextUtils.isEmpty(verificationCode.get())){
                Toasty.showError(App.getInstance().getString(R.string.verification_code_not_empty));
                return;
            }
            if (verificationCode.get().length()!=6){
                Toasty.showError(App.getInstance().getString(R.string.verification_code_error));
                return;
            }
            // Set just before the request so that only a check started from this page goes on to
            // save user info, and checkPhoneCode replies that arrive while it is false are
            // ignored.
            mClaim = true;
            VipHttpClient.getInstance().checkPhoneCodeRequest(phone.get(),verificationCode.get());
        }else {
            Toasty.showError(App.getInstance().getString(R.string.phone_error));
        }
    }

    /**
     * 发送验证码
     */
    public BindingCommand sendVerificationCode = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
          sendVerificationCode();
        }
    });


    /**
     * 获取VIP
     */
    public BindingCommand getVipClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            checkPhoneCodeRequest();
        }
    });



    public UIChangeObservable uc = new UIChangeObservable();

    /**
     * One-shot events that the page observes; each value is delivered once to an active observer.
     */
    public class UIChangeObservable {
        public SingleLiveEvent<String> vipType = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> sendVerificationEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Boolean> goEditInfoEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<CourseSchedulingBean> CourseSchedulingBeanEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> levelEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<String> targetEvent = new SingleLiveEvent<>();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean eventBean) {
        // Only these two origins are filtered by type 2, and every other origin is handled
        // whatever its type.
        if (eventBean.getOrigin().equals("getUserTarget") || eventBean.getOrigin().equals("findPromotionResult")) {
            if (eventBean.getType() != 2) {
                return;
            }
        }
        switch (eventBean.getOrigin()) {
            case "getCustomSchedule":
                if (eventBean.isStatue()) { //获取VIP类型成功，返回3.0代
                   CommonResult response = (CommonResult) eventBean.getObject();
                   // String.valueOf turns null data into "null", which is not empty, so in that
                   // case vipType is published as "null".
                   if (StringUtils.isNotEmpty(String.valueOf(response.getData()))){
                       // Only "3.0" starts the progress and level requests, and any other type is
                       // just published.
                       if ("3.0".equals(String.valueOf(response.getData()))){
                           vipIndexDataRequest();
                           findPromotionResultRequest();
                       }
                       uc.vipType.setValue(String.valueOf(response.getData()));
                   }
                }

                break;
            case "sendVerification":
                if (eventBean.isStatue()) { //验证码发送成功
                    CommonResult response = (CommonResult) eventBean.getObject();
                    uc.sendVerificationEvent.setValue(true);
                }
                break;
            case "checkPhoneCode":
                // Needs both a successful reply and a pending claim from checkPhoneCodeRequest.
                if (eventBean.isStatue() && mClaim) { //注册并登陆成功true
                    // The nickname comes from the login info stored in SPUtils; if it is empty, no
                    // save request is sent.
                    String loginInfo = SPUtils.getInstance().getAppInfo();
                    if (StringUtils.isNotEmpty(loginInfo)) {
                        VerificationRegisterBean loginBean = App.gson.fromJson(loginInfo, VerificationRegisterBean.class);
                        // When the stored info has no data, the method returns before any save
                        // request, and mClaim stays true.
                        if (loginBean.getData()==null) return;
                        VipHttpClient.getInstance().saveNoSCCrmUserInfoRequest(loginBean.getData().getNickname(),phone.get());
                    }
                }
                break;
            case "saveNoSCCrmUserInfo":
                if (eventBean.isStatue() && mClaim) { //保存用户信息成功true
                    // Cleared so that a later save reply this page did not ask for cannot open
                    // info editing again.
                    mClaim = false;
                    uc.goEditInfoEvent.setValue(true);
                }
                break;
            case "vipIndexData":
                if (eventBean.isStatue()) { //获取当前的课程进度
                    CourseSchedulingBean response = (CourseSchedulingBean) eventBean.getObject();
                    // A null response or null data returns before anything is published, so all
                    // fields keep their previous values.
                    if (response==null || response.getData()==null ) return;
                    // Published before the title and chapter fields change, so an observer reading
                    // those fields at this point still sees the old values.
                    uc.CourseSchedulingBeanEvent.setValue(response);
                    // Stage numbers 1 to 9 each set their own stage title, so stage 3 gives the
                    // third-stage text; any other number leaves vipTitle unchanged.
                    if (response.getData().getStageNum()==1){
                        vipTitle.set("第一阶段学习");
                    }else if (response.getData().getStageNum()==2){
                        vipTitle.set("第二阶段学习");
                    }else if (response.getData().getStageNum()==3){
                        vipTitle.set("第三阶段学习");
                    }else if (response.getData().getStageNum()==4){
                        vipTitle.set("第四阶段学习");
                    }else if (response.getData().getStageNum()==5){
                        vipTitle.set("第五阶段学习");
                    }else if (response.getData().getStageNum()==6){
                        vipTitle.set("第六阶段学习");
                    }else if (response.getData().getStageNum()==7){
                        vipTitle.set("第七阶段学习");
                    }else if (response.getData().getStageNum()==8){
                        vipTitle.set("第八阶段学习");
                    }else if (response.getData().getStageNum()==9){
                        vipTitle.set("第九阶段学习");
                    }
                    // An empty value leaves the field's previous text in place, and the same
                    // applies to the total and the chapter title below.
                    if (StringUtils.isNotEmpty(response.getData().getAlreadyStudyChapterNum())){
                        alreadyStudyChapterNum.set(response.getData().getAlreadyStudyChapterNum());
                    }
                    if (StringUtils.isNotEmpty(response.getData().getTotalStudyChapterNum())){
                        // For example, a total of "12" is shown as "/12课".
                        totalStudyChapterNum.set("/"+response.getData().getTotalStudyChapterNum()+"课");
                    }
                    if (StringUtils.isNotEmpty(response.getData().getChapterTitle())){
                        chapterTitle.set(response.getData().getChapterTitle());
                    }
                }

                break;
            case "findPromotionResult":
                if (eventBean.isStatue()) { //定级效果
                    TestResultBean response = (TestResultBean) eventBean.getObject();
                    if (response==null) return;
                    if (response.getData()!=null){
                        TestResultBean.DataBean data = response.getData();
                        if (StringUtils.isNotEmpty(data.getLevelCnt())){
                            // For example, a level count of "5" produces "当前等级Lv.5>"; if the count
                            // is empty, no level event is sent.
                            uc.levelEvent.setValue("当前等级Lv."+data.getLevelCnt()+">");
                        }

                        // Runs whenever data is present, even when the level count is empty; null
                        // data ends the chain here.
                        getUserTargetRequest();
                    }
                }
                break;
            case "getUserTarget":
                if (eventBean.isStatue()) { //定制结果
                    CustomInfoBean response = (CustomInfoBean) eventBean.getObject();
                    // A null response or null data leaves the target as it was.
                    if (response != null && response.getData() != null && StringUtils.isNotEmpty(response.getData().getStudytarget())){
                        uc.targetEvent.setValue(response.getData().getStudytarget());
                    }

                }
                break;
            default:
                break;
        }
    }



    @Override
    public void onCreate() {
        super.onCreate();
        // EventBus registration lasts from onCreate until onDestroy, and replies that arrive
        // outside that window are not received.
        EventBusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unRegister(this);
    }
}
