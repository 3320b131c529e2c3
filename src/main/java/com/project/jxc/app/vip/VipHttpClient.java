/*
 * Singleton client for the VIP customisation endpoints. Every request method follows one pattern:
 * with no network it shows a toast and returns without posting any event; otherwise it sends the
 * request through EasyHttp and reports the outcome through event posts, all under one string tag
 * per request. A response counts as a success only when its parsed result equals "success". Any
 * other result posts an error event with the server's errorMsg, and parse or other exceptions go
 * to postException. On transport errors the error is posted first, then loginCheck inspects the
 * HTTP error body for an expired login.
 */
package com.project.jxc.app.vip;

import com.google.gson.JsonParseException;
import com.project.jxc.App;
import com.project.jxc.R;
import com.project.jxc.app.home.bean.UserChapterBean;
import com.project.jxc.app.httpurl.HttpUrl;
import com.project.jxc.app.ui.toast.Toasty;
import com.project.jxc.app.util.NetWorkutil;
import com.project.jxc.app.vip.custom.bean.CourseSchedulingBean;
import com.project.jxc.app.vip.custom.coustomlist.bean.CustomListBean;
import com.project.jxc.app.vip.custominfo.CustomInfoBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.IOException;

import me.spark.mvvm.base.BaseApplication;
import me.spark.mvvm.http.BaseHttpClient;
import me.spark.mvvm.http.CommonResult;
import me.spark.mvvm.utils.EventBusUtils;
import me.spark.mvvm.utils.SPUtils;
import me.spark.mvvm.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * @function ：VIP定制网络请求
 */
public class VipHttpClient extends BaseHttpClient {

    /**
     * Created on the first getInstance call and reused afterwards; the class keeps no other state.
     */
    private static VipHttpClient httpClient;

    private VipHttpClient() {
    }

    public static VipHttpClient getInstance() {
        if (httpClient == null) {
            // Locking only while the instance is still null, with a second check inside the lock,
            // keeps two threads from each creating one.
            synchronized (VipHttpClient.class) {
                if (httpClient == null) {
                    httpClient = new VipHttpClient();
                }
            }
        }
        return httpClient;
    }

    /**
     * @function 获取用户的VIP类型 (0-3)
     */
    public void getCustomScheduleRequest() {
        // When offline, the caller gets the toast only: no request is made and no event is posted
        // under "getCustomSchedule".
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // The userId is read from SPUtils when the request is built, so it reflects the user
        // stored at call time.
        EasyHttp.get(HttpUrl.getCustomScheduleUrl)
                .params("userId", SPUtils.getInstance().getUserId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The error is posted before loginCheck runs, so subscribers see it even
                        // when the login turns out to have expired.
                        postError("getCustomSchedule", e);
                        loginCheck(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // An empty body makes Gson return null, so bean.getResult() throws and
                            // the catch below posts an exception instead.
                            CommonResult bean = BaseApplication.gson.fromJson(s, CommonResult.class);
                            // Both a missing result and any value other than "success", such as
                            // "fail", take the error branch with errorMsg.
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                // The success post carries the tag, the literal result string and
                                // the whole parsed bean.
                                EventBusUtils.postSuccessEvent("getCustomSchedule", bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("getCustomSchedule", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            // Catches JSON syntax errors and the null-bean case alike, so parsing
                            // problems end in postException rather than escaping to EasyHttp.
                            postException("getCustomSchedule", e);
                        }
                    }
                });
    }

    /**
     * @function VIP首页的学习进度
     */
    public void vipIndexDataRequest() {
        // Offline, this returns before any "vipIndexData" event, so a screen waiting for progress
        // data gets only the toast.
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        EasyHttp.get(HttpUrl.vipIndexDataUrl)
                .params("userId", SPUtils.getInstance().getUserId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Error event first, then the expired-login check, as in every request
                        // here.
                        postError("vipIndexData", e);
                        loginCheck(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // Same flow as the other GET requests, but the response is parsed into
                            // CourseSchedulingBean and that bean is posted on success.
                            CourseSchedulingBean bean = BaseApplication.gson.fromJson(s, CourseSchedulingBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("vipIndexData", bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("vipIndexData", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("vipIndexData", e);
                        }
                    }
                });
    }

    /**
     * @function 获取定制目标
     */
    public void getUserTargetRequest(final int type) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // The type argument is not sent to the server; it is only echoed into every event this
        // call posts, on error, success or exception.
        EasyHttp.get(HttpUrl.getUserTargetUrl)
                .params("userId", SPUtils.getInstance().getUserId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // type also goes into the error post, after the exception.
                        postError("getUserTarget", e, type);
                        loginCheck(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // Parsed into CustomInfoBean; type goes between the result and the
                            // bean in the success post.
                            CustomInfoBean bean = BaseApplication.gson.fromJson(s, CustomInfoBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("getUserTarget", bean.getResult(), type, bean);
                            } else {
                                EventBusUtils.postErrorEvent("getUserTarget", bean.getErrorMsg(), type);
                            }
                        } catch (Exception e) {
                            postException("getUserTarget", e, type);
                        }
                    }
                });
    }

    /**
     * @function 校验验证码
     */
    public void checkPhoneCodeRequest(String phone, String phoneCode) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // Sends the phone and the entered code as query parameters and no userId; loginCheck still
        // runs on failure.
        EasyHttp.get(HttpUrl.checkPhoneCodeUrl)
                .params("phone", phone)
                .params("phoneCode", phoneCode)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("checkPhoneCode", e);
                        loginCheck(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            CommonResult bean = BaseApplication.gson.fromJson(s, CommonResult.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("checkPhoneCode", bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("checkPhoneCode", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("checkPhoneCode", e);
                        }
                    }
                });
    }

    /**
     * @function 保存买家信息
     */
    public void saveNoSCCrmUserInfoRequest(String payUserName, String payUserPhone) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // The body is a JSON object built by hand with the two buyer fields and no userId.
        JSONObject object = new JSONObject();
        try {
            object.put("payUserName", payUserName);
            object.put("payUserPhone", payUserPhone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // POSTed as a raw JSON body through upJson rather than as form or query parameters.
        EasyHttp.post(HttpUrl.saveNoSCCrmUserInfoUrl)
                .upJson(object.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Errors on this POST go through the same post-then-loginCheck sequence as
                        // the GET requests.
                        postError("saveNoSCCrmUserInfo", e);
                        loginCheck(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The reply to this save is read as CommonResult, and only its result
                            // field decides success.
                            CommonResult bean = BaseApplication.gson.fromJson(s, CommonResult.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("saveNoSCCrmUserInfo", bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("saveNoSCCrmUserInfo", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("saveNoSCCrmUserInfo", e);
                        }
                    }
                });
    }

    /**
     * @function 专项/进阶课程 (isSpecial 1 专项, 2 进阶)
     */
    public void customizationRequest(String isSpecial, final int type) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // isSpecial is sent as given, alongside the stored userId; type, as in
        // getUserTargetRequest, only travels with the posted events.
        EasyHttp.get(HttpUrl.customizationUrl)
                .params("isSpecial", isSpecial)
                .params("userId", SPUtils.getInstance().getUserId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("customization", e, type);
                        loginCheck(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // Parsed into UserChapterBean; the success post carries type before
                            // the bean.
                            UserChapterBean bean = BaseApplication.gson.fromJson(s, UserChapterBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("customization", bean.getResult(), type, bean);
                            } else {
                                // The error post for a non-success result also carries type.
                                EventBusUtils.postErrorEvent("customization", bean.getErrorMsg(), type);
                            }
                        } catch (Exception e) {
                            postException("customization", e, type);
                        }
                    }
                });
    }

    /**
     * @function 查询目标选项 (data: {"work":[...],"studytarget":[...]})
     */
    public void getTargetOptionRequest() {
        // Without network, this returns before the request, so no "getTargetOption" event is
        // posted.
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        EasyHttp.get(HttpUrl.getTargetOptionUrl)
                .params("userId", SPUtils.getInstance().getUserId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("getTargetOption", e);
                        loginCheck(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The response is parsed into the generic CommonResult rather than a
                            // dedicated bean.
                            CommonResult bean = BaseApplication.gson.fromJson(s, CommonResult.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("getTargetOption", bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("getTargetOption", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("getTargetOption", e);
                        }
                    }
                });
    }

    /**
     * @function 保存目标信息
     */
    public void saveTargetInfoRequest(String vipName, String work, String studytarget) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        JSONObject object = new JSONObject();
        try {
            // Unlike saveNoSCCrmUserInfoRequest, this body includes the stored userId together
            // with the three target fields.
            object.put("userId", SPUtils.getInstance().getUserId());
            object.put("vipName", vipName);
            object.put("work", work);
            object.put("studytarget", studytarget);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as a JSON POST body to saveTargetInfoUrl; the reply is only checked for result
        // equal to "success".
        EasyHttp.post(HttpUrl.saveTargetInfoUrl)
                .upJson(object.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("saveTargetInfo", e);
                        loginCheck(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            CommonResult bean = BaseApplication.gson.fromJson(s, CommonResult.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("saveTargetInfo", bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("saveTargetInfo", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("saveTargetInfo", e);
                        }
                    }
                });
    }

    /**
     * @function 分期课 (定制课程表)
     */
    public void stageChapterListRequest() {
        // Offline, this returns early like the rest, so no "stageChapterList" event arrives.
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        EasyHttp.get(HttpUrl.stageChapterListUrl)
                .params("userId", SPUtils.getInstance().getUserId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("stageChapterList", e);
                        loginCheck(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // Parsed into CustomListBean on success; otherwise the same flow and
                            // tagging as the other GET requests.
                            CustomListBean bean = BaseApplication.gson.fromJson(s, CustomListBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("stageChapterList", bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("stageChapterList", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("stageChapterList", e);
                        }
                    }
                });
    }

    /**
     * 错误返回里 errorCode 为 1007 时登录已失效，需要重新登录
     */
    private void loginCheck(ApiException e) {
        // Acts only when the cause is Retrofit's HttpException: it reads the error body text,
        // parses it as CommonResult and calls updateLogin with its errorMsg when errorCode is
        // "1007". Other codes, a null parse result or other causes do nothing.
        try {
            if (e.getCause() instanceof HttpException) {
                // response() is the Retrofit Response behind the failure, and errorBody().string()
                // reads its raw body text.
                String error = ((HttpException) e.getCause()).response().errorBody().string();
                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                // The null check covers an empty error body, for which Gson returns null.
                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                    updateLogin(commonResult.getErrorMsg());
                }
            }
        } catch (IOException | JsonParseException e1) {
            // Read and JSON parse failures are only printed, so a broken error body never reaches
            // updateLogin.
            e1.printStackTrace();
        }
    }
}
