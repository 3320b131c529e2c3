/*
 * Sends the home and course screens' HTTP requests through EasyHttp and reports every reply as an
 * EventBus event keyed by a string tag, not as a return value. Each public method first checks
 * connectivity and, when offline, shows a toast and returns without posting anything. Otherwise it
 * builds query parameters or a JSON body, usually taking the user id from SPUtils. On success the
 * reply is parsed with the shared Gson into a bean, and a success event is posted only when its
 * result field equals "success". On error the failure goes to the inherited postError, and a
 * server error body carrying the re-login code triggers updateLogin.
 */
package com.project.jxc.app.home;

import com.google.gson.JsonParseException;
import com.project.jxc.App;
import com.project.jxc.R;
import com.project.jxc.app.home.answer.bean.AnswerBean;
import com.project.jxc.app.home.answer.bean.TestResultBean;
import com.project.jxc.app.home.apply.bean.ApplyBean;
import com.project.jxc.app.home.apply.bean.CollegeListBean;
import com.project.jxc.app.home.bean.BannerBean;
import com.project.jxc.app.home.bean.CourseGradeBean;
import com.project.jxc.app.home.bean.NoticeBean;
import com.project.jxc.app.home.bean.UserChapterBean;
import com.project.jxc.app.home.college.bean.MonthCollegeBean;
import com.project.jxc.app.home.course.bean.CourseListBean;
import com.project.jxc.app.home.course.quiz.bean.QuizResultBean;
import com.project.jxc.app.home.course.schedule.bean.ScheduleBean;
import com.project.jxc.app.home.course.schedule.evaluation.bean.EvalutaionResultBean;
import com.project.jxc.app.home.course.schedule.practice.bean.StartStudyBean;
import com.project.jxc.app.home.course.schedule.practice.bean.UpFileBean;
import com.project.jxc.app.home.course.schedule.practice.bean.YzsBean;
import com.project.jxc.app.home.course.schedule.practice.complete.bean.CompleteBean;
import com.project.jxc.app.home.course.schedule.practice.complete.bean.ShareBean;
import com.project.jxc.app.home.course.schedule.study.bean.QuizBean;
import com.project.jxc.app.home.course.schedule.study.bean.StudyClassBean;
import com.project.jxc.app.home.course.schedule.study.popup.bean.WordSelectBean;
import com.project.jxc.app.home.message.bean.MessageBean;
import com.project.jxc.app.home.method.bean.MethodListBean;
import com.project.jxc.app.home.search.bean.FlowTagBean;
import com.project.jxc.app.home.search.bean.SearchListBean;
import com.project.jxc.app.httpurl.HttpUrl;
import com.project.jxc.app.login.bean.ApiTokenBean;
import com.project.jxc.app.login.bean.VerificationRegisterBean;
import com.project.jxc.app.ui.toast.Toasty;
import com.project.jxc.app.util.NetWorkutil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.spark.mvvm.base.BaseApplication;
import me.spark.mvvm.http.BaseHttpClient;
import me.spark.mvvm.http.CommonResult;
import me.spark.mvvm.utils.EventBusUtils;
import me.spark.mvvm.utils.LogUtils;
import me.spark.mvvm.utils.SPUtils;
import me.spark.mvvm.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * @function ：首页网络请求
 */
public class HomeHttpClient extends BaseHttpClient{


    /**
     * Lazily created shared instance. It stays null until the first getInstance call, and
     * afterwards every caller receives this same object.
     */
    private static HomeHttpClient httpClient;

    /**
     * The private constructor leaves getInstance as the only way to obtain a client, so all
     * requests share one instance and the helpers it inherits from BaseHttpClient.
     */
    private HomeHttpClient() {
    }

    /**
     * Returns the single client using double-checked creation. The unsynchronized null test keeps
     * later calls lock-free. The second test inside the lock stops two threads that both saw null
     * from each constructing an instance.
     */
    public static HomeHttpClient getInstance() {
        if (httpClient == null) {
            // Locks on the class object so that only one thread at a time can run the creation
            // branch.
            synchronized (HomeHttpClient.class) {
                if (httpClient == null) {
                    httpClient = new HomeHttpClient();
                }
            }
        }
        return httpClient;
    }

    /**
     * @function ：获取当前apiid
     */

    public void getApiToken() {

        // Requests the API token with a fixed apiId and apiSecret as query parameters. Unlike the
        // methods below, it skips the connectivity check, so an offline call goes straight to
        // EasyHttp and ends in onError.
        EasyHttp.get(HttpUrl.getApiToken)
                .params("apiId", "YOUR_API_ID")
                .params("apiSecret", "YOUR_API_SECRET")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Only hands the failure to postError under the "getApiToken" tag. This
                        // callback does not read the error body and does not look for the re-login
                        // code.
                        postError("getApiToken", e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // Parses the raw reply with the application-wide Gson. An empty reply
                            // makes Gson return null, and the getResult call that follows then
                            // throws into the catch below.
                            ApiTokenBean bean = BaseApplication.gson.fromJson(s, ApiTokenBean.class);
                            // Checks for a non-empty result first so that a missing field becomes
                            // an error event instead of a null dereference. Any value other than
                            // exactly "success" (for example "fail") posts an error event with the
                            // server's errorMsg.
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("getApiToken",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("getApiToken", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            // Any exception from parsing or posting, including a malformed JSON
                            // reply, is routed to the inherited postException under the same tag.
                            postException("getApiToken", e);
                        }
                    }
                });
    }
    /**
     *
     * @function ：获取广告列表
     */
    public void getPageListRequest(final String contentType, final String pageSize, final String pageNum, final int type) {
        // When the device is offline, the method only shows a toast and returns. No event is
        // posted under "getPageList", so a subscriber waiting on that tag gets no reply for this
        // call.
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            // The toast text comes from a string resource read through the App singleton's
            // application context.
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // GET with three string query parameters. The same URL also serves getNoticeRequest, and
        // the two requests differ only in the tag they post under and the bean they parse into.
        EasyHttp.get(HttpUrl.getPageListUrl)
                .params("contentType", contentType)
                .params("pageSize", pageSize)
                .params("pageNum", pageNum)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Passes the caller's type along with the failure so that a subscriber can
                        // match the error to the request that produced it.
                        postError("getPageList", e, type);
                        try {
                            // Only a Retrofit HttpException carries a server response body.
                            // Timeouts and other connection failures have different causes and
                            // skip the re-login check.
                            if(e.getCause() instanceof HttpException){
                                // Reads the HTTP error body as text. This can throw IOException,
                                // which the catch below absorbs after postError has already been
                                // called.
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                // Parses the error body with the same CommonResult shape used for
                                // normal replies. Any other error code leaves the failure handled
                                // only by postError.
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    // Hands the server's message to the inherited updateLogin,
                                    // which runs after postError, so subscribers have already seen
                                    // the error.
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The home list reply is parsed into BannerBean. If the expected
                            // structure changes, Gson throws and the flow continues at
                            // postException.
                            BannerBean bean = BaseApplication.gson.fromJson(s, BannerBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                // The success event carries the result string, the caller's type
                                // and the whole bean, so a subscriber can pick out the page that
                                // issued the request.
                                EventBusUtils.postSuccessEvent("getPageList", bean.getResult(), type, bean);
                            } else {
                                EventBusUtils.postErrorEvent("getPageList", bean.getErrorMsg(), type);
                            }
                        } catch (Exception e) {
                            // A parse failure is reported with the same type as the other
                            // outcomes, so the subscriber's type matching still works for
                            // exceptions.
                            postException("getPageList", e, type);
                        }
                    }
                });
    }

    /**
     *
     * @function ：获取公告列表
     */
    public void getNoticeRequest(final String contentType, final String pageSize, final String pageNum, final int type) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // Same endpoint and parameters as getPageListRequest. The contentType the caller passes
        // decides what the server returns, and here the reply is read as NoticeBean under the
        // "getNotice" tag.
        EasyHttp.get(HttpUrl.getPageListUrl)
                .params("contentType", contentType)
                .params("pageSize", pageSize)
                .params("pageNum", pageNum)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failures are tagged "getNotice" and carry the caller's type, which keeps
                        // them apart from failures of getPageList requests to the same URL.
                        postError("getNotice", e, type);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The reply is parsed as NoticeBean, not BannerBean. The tag is the
                            // only thing that tells subscribers which shape they received.
                            NoticeBean bean = BaseApplication.gson.fromJson(s, NoticeBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                // Posts the result, type and bean under "getNotice". A non-success
                                // result goes to an error event that keeps the same type.
                                EventBusUtils.postSuccessEvent("getNotice", bean.getResult(), type, bean);
                            } else {
                                EventBusUtils.postErrorEvent("getNotice", bean.getErrorMsg(), type);
                            }
                        } catch (Exception e) {
                            postException("getNotice", e, type);
                        }
                    }
                });
    }

    /**
     * @function 获取特训班列表
     */
    public void getSpecialClassRequest(String isSpecial, String userId) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // Shares the chapter URL with both getAdvancedClassRequest overloads. The isSpecial value
        // the caller passes selects which chapters the server returns.
        EasyHttp.get(HttpUrl.getUserChapterUrl)
                .params("isSpecial", isSpecial)
                .params("userId", userId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Failures here carry no type, so subscribers tell requests apart by the
                        // "getSpecialClass" tag alone.
                        postError("getSpecialClass", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // Parsed as UserChapterBean, the same bean the two-argument
                            // getAdvancedClassRequest uses for this URL.
                            UserChapterBean bean = BaseApplication.gson.fromJson(s, UserChapterBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("getSpecialClass",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("getSpecialClass", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("getSpecialClass", e);
                        }
                    }
                });
    }

    /**
     * @function 获取本周课程日期情况
     */
    public void getIndexWeekDayCourseRequest() {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // The user id is read from SPUtils when the request is sent. A call made before that value
        // is stored sends whatever SPUtils returns at that moment.
        EasyHttp.get(HttpUrl.getIndexWeekDayCourseUrl)
                .params("userId", SPUtils.getInstance().getUserId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("getIndexWeekDayCourse", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The weekly course reply is parsed into CollegeListBean and posted
                            // under "getIndexWeekDayCourse".
                            CollegeListBean bean = BaseApplication.gson.fromJson(s, CollegeListBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("getIndexWeekDayCourse",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("getIndexWeekDayCourse", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("getIndexWeekDayCourse", e);
                        }
                    }
                });
    }

    /**
     * @function 获取特训班列表
     */
    public void getAdvancedClassRequest(String isSpecial,String userId) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // The two-argument overload takes an explicit user id and parses the reply as
        // UserChapterBean. The one-argument overload uses the stored user id and CourseGradeBean,
        // yet both post under "getAdvancedClass", so a subscriber must check the bean's type.
        EasyHttp.get(HttpUrl.getUserChapterUrl)
                .params("isSpecial", isSpecial)
                .params("userId", userId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("getAdvancedClass", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // UserChapterBean is the payload of this overload's success event. The
                            // one-argument overload sends a CourseGradeBean under the same tag.
                            UserChapterBean bean = BaseApplication.gson.fromJson(s, UserChapterBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("getAdvancedClass",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("getAdvancedClass", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("getAdvancedClass", e);
                        }
                    }
                });
    }

    /**
     * @function 获取方法列表
     */
    public void getAllMethodRequest() {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // GET with no parameters. The method list does not depend on the user, so SPUtils is not
        // read here.
        EasyHttp.get(HttpUrl.getAllMethodUrl)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("getAllMethod", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The reply is parsed into MethodListBean, and the success event
                            // carries it under "getAllMethod".
                            MethodListBean bean = BaseApplication.gson.fromJson(s, MethodListBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("getAllMethod",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("getAllMethod", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("getAllMethod", e);
                        }
                    }
                });
    }

    /**
     * @function 获取进阶课程列表
     */
    public void getAdvancedClassRequest(String isSpecial) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // Uses the stored user id instead of a caller-supplied one. Subscribers to
        // "getAdvancedClass" receive this overload's CourseGradeBean.
        EasyHttp.get(HttpUrl.getUserChapterUrl)
                .params("isSpecial", isSpecial)
                .params("userId", SPUtils.getInstance().getUserId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("getAdvancedClass", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The bean type is the only difference between the success events of
                            // the two getAdvancedClassRequest overloads.
                            CourseGradeBean bean = BaseApplication.gson.fromJson(s, CourseGradeBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("getAdvancedClass",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("getAdvancedClass", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("getAdvancedClass", e);
                        }
                    }
                });
    }

    /**
     * @function 特训班详情
     * @param reserved 未参与请求
     */
    public void getSpecialClassDetailRequest(String categoryId, String reserved, String pageNum,String pageSize, String userId) throws JSONException {
        // Unlike the other methods, a JSONException from building the body is declared and thrown
        // to the caller, so no request goes out and no event is posted in that case.
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }

        // The body is built by hand as JSON. put throws JSONException only for a null key or a
        // non-finite number, and with these string values it would pass a null key on to the
        // caller.
        JSONObject object = new JSONObject();
        // The server key is spelled "categoryid" in lower case. Other methods use "categoryId", so
        // match each endpoint's spelling exactly rather than unifying the keys.
        object.put("categoryid", categoryId);
        object.put("pageNum", pageNum);
        object.put("pageSize", pageSize);
        object.put("userId", userId);
        // Posts the JSON string as the request body through upJson, instead of sending form or
        // query parameters.
        EasyHttp.post(HttpUrl.getSpecialDetailUrl)
                .upJson(object.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("getSpecialDetail", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The special-class detail reply is parsed as CourseListBean and
                            // posted under "getSpecialDetail", a tag that differs from the method
                            // name.
                            CourseListBean bean = BaseApplication.gson.fromJson(s, CourseListBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("getSpecialDetail",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("getSpecialDetail", bean.getErrorMsg());
                            }
                            // The raw reply is logged after the event has been posted, so logging
                            // cannot delay subscribers. The line is not reached when parsing
                            // throws.
                            LogUtils.e(s);
                        } catch (Exception e) {
                            postException("getSpecialDetail", e);
                        }
                    }
                });
    }

    /**
     * @function 申请提交
     */
    public void saveNoSCCrmUserRequest(String payUserName,String payUserPhone,String channel) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }

        // Build failures are only printed. The request is still sent with whatever keys were added
        // before the failure, which may be an empty object.
        JSONObject object = new JSONObject();
        try {
            object.put("payUserName", payUserName);
            object.put("payUserPhone", payUserPhone);
            object.put("channel", channel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Submits the name, phone and channel form as a JSON POST.
        EasyHttp.post(HttpUrl.saveNoSCCrmUserUrl)
                .upJson(object.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("saveNoSCCrmUser", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The reply is parsed as ApplyBean. Only a result equal to "success"
                            // produces the success event under "saveNoSCCrmUser".
                            ApplyBean bean = BaseApplication.gson.fromJson(s, ApplyBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("saveNoSCCrmUser",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("saveNoSCCrmUser", bean.getErrorMsg());
                            }
                            LogUtils.e(s);
                        } catch (Exception e) {
                            postException("saveNoSCCrmUser", e);
                        }
                    }
                });
    }

    /**
     * @function 智课进阶班根据报考等级分类章节
     */
    public void getCollegeClassChapterRequest(String categoryId, String pageNum) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }

        // Body for a paged chapter list. The page number comes from the caller, and the page size
        // is fixed.
        JSONObject object = new JSONObject();
        try {
            object.put("categoryid", categoryId);
            object.put("pageNum", pageNum);
            // Page size is put as the int 30, so it is serialized as a JSON number. The GET search
            // below sends "30" as a string query value instead.
            object.put("pageSize", 30);
            // The stored user id travels in the body. If SPUtils returns null, org.json drops the
            // key instead of writing a null value.
            object.put("userId", SPUtils.getInstance().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EasyHttp.post(HttpUrl.getCollegeClassChapterUrl)
                .upJson(object.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("getCollegeClassChapter", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // Parsed into SearchListBean, the same bean used by
                            // selectByChapterNameRequest and getChapterPageListRequest. They
                            // differ only in their tags.
                            SearchListBean bean = BaseApplication.gson.fromJson(s, SearchListBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("getCollegeClassChapter",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("getCollegeClassChapter", bean.getErrorMsg());
                            }
                            LogUtils.e(s);
                        } catch (Exception e) {
                            postException("getCollegeClassChapter", e);
                        }
                    }
                });
    }


    /**
     * @function 判断该用户是否有权使用该单课课程
     */
    public void noSoloCardUrlRequest(String chapterId) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }

        // Sends the stored user id and the chapter id so the server can decide whether this user
        // may open the chapter.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getInstance().getUserId());
            object.put("chapterId", chapterId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The access check is a JSON POST. Its outcome reaches subscribers only through the
        // "noSoloCard" events.
        EasyHttp.post(HttpUrl.noSoloCardUrl)
                .upJson(object.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("noSoloCard", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // Only the shared CommonResult envelope is parsed, so the success
                            // event carries result and error fields and no payload data.
                            CommonResult bean = BaseApplication.gson.fromJson(s, CommonResult.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("noSoloCard",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("noSoloCard", bean.getErrorMsg());
                            }
                            LogUtils.e(s);
                        } catch (Exception e) {
                            postException("noSoloCard", e);
                        }
                    }
                });
    }

    /**
     * @function 查询学习
     */
    public void getChapterUrlRequest(String courseType, String chapterId,String userId) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // A HashMap is used instead of chained params so that userId can be added conditionally.
        Map<String, String> params = new HashMap<>();
        params.put("courseType", courseType);
        params.put("chapterId", chapterId);
        // The userId key is left out entirely when the argument is null or empty, so the server
        // receives only the course type and chapter id.
        if(StringUtils.isNotEmpty(userId)){
            params.put("userId",userId);
        }

        // The map's entries become the query parameters. A HashMap does not keep insertion order,
        // so the parameter order on the URL may vary.
        EasyHttp.get(HttpUrl.getChapterUrl)
                .params(params)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("getChapter", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // Parsed as ScheduleBean and posted under "getChapter". This
                            // two-argument-plus-user overload and the one-argument overload below
                            // use different tags.
                            ScheduleBean bean = BaseApplication.gson.fromJson(s, ScheduleBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("getChapter",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("getChapter", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("getChapter", e);
                        }
                    }
                });
    }

    /**
     * @function 根据chapterId开始学习部分
     */
    public void getChapterUrlRequest(String chapterId) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }

        // Fetches chapter content by id alone. The stored user id is not sent.
        EasyHttp.get(HttpUrl.getChapterByChapterIdUrl)
                .params("chapterId", chapterId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("getChapterByChapterId", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // Parsed into StudyClassBean and posted under "getChapterByChapterId",
                            // not under "getChapter".
                            StudyClassBean bean = BaseApplication.gson.fromJson(s, StudyClassBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("getChapterByChapterId",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("getChapterByChapterId", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("getChapterByChapterId", e);
                        }
                    }
                });
    }

    /**
     * @function 根据chapterId开始学习随堂测
     */
    public void getQuizChapterByChapterIdRequest(String chapterId) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }

        // Same shape as the previous request, but against the in-class quiz URL.
        EasyHttp.get(HttpUrl.getQuizChapterByChapterIdUrl)
                .params("chapterId", chapterId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("getQuizChapterByChapterId", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The quiz reply becomes a QuizBean. Its nested option type is the one
                            // addTestResultRequest later expects in its answers map.
                            QuizBean bean = BaseApplication.gson.fromJson(s, QuizBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("getQuizChapterByChapterId",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("getQuizChapterByChapterId", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("getQuizChapterByChapterId", e);
                        }
                    }
                });
    }

    /**
     * @function 开始/继续学习
     * @param chapterId
     */
    public void appStartStudyUrlRequest(String chapterId, String courseType,String userId) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }

        // All three values are passed in by the caller. Nothing is read from SPUtils, so the
        // caller decides which user starts the session.
        EasyHttp.get(HttpUrl.appStartStudyUrl)
                .params("chapterId",chapterId)
                .params("courseType",courseType)
                .params("userId",userId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("appStartStudy", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The start-study reply is parsed as StartStudyBean and delivered
                            // under "appStartStudy".
                            StartStudyBean bean = BaseApplication.gson.fromJson(s, StartStudyBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("appStartStudy", bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("appStartStudy", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("appStartStudy", e);
                        }
                    }
                });
    }

    /**
     * @function 上传视频
     */
    public void uploadVideoRequest(String filePath,
                               final int type, final int itemPosition) {
        // The type and itemPosition are kept final because the anonymous callback captures them
        // and returns them with the result.
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }

        // Multipart POST. The file at filePath is opened through java.io.File, and a missing file
        // surfaces as a failure in the EasyHttp call, not in this method.
        EasyHttp.post(HttpUrl.uploadVideoUrl)
                .headers("content-type", "multipart/form-data")
                .params("file",new File(filePath),new ProgressResponseCallBack() {
                    @Override
                    public void onResponseProgress(long bytesWritten, long contentLength, boolean done) {

                    }
                })
                .params("fileCode","102")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Upload failures carry the caller's type, so a screen issuing several
                        // uploads can match errors to them.
                        postError("uploadVideo", e, type);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The upload reply is parsed into UpFileBean.
                            UpFileBean bean = BaseApplication.gson.fromJson(s, UpFileBean.class);
                            // The caller's itemPosition is stamped onto the data before the result
                            // check, so both the success and error events see it. If the reply has
                            // no data object, the resulting exception is routed to postException.
                            bean.getData().setItemPosition(itemPosition);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                // The event carries both type and the bean, which now holds
                                // itemPosition, so the subscriber knows which list item the
                                // uploaded file belongs to.
                                EventBusUtils.postSuccessEvent("uploadVideo",
                                        bean.getResult(), type, bean);
                            } else {
                                EventBusUtils.postErrorEvent("uploadVideo", bean.getErrorMsg(), type);
                            }
                        } catch (Exception e) {
                            postException("uploadVideo", e, type);
                        }
                    }
                });
    }

    /**
     * @function 音频提交评论
     * @param audioPath
     * @param chapterId
     * @param cardContent
     * @param duration
     */
    public void audioCommentOfYZSRequest(String audioPath, String chapterId,String cardContent,String duration) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // Body for an audio comment. audioPath is sent as a string reference to audio uploaded
        // earlier. This method sends no file.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getInstance().getUserId());
            object.put("audioPath", audioPath);
            object.put("chapterId", chapterId);
            object.put("cardContent", cardContent);
            object.put("duration", duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posts the comment as JSON under the "audioCommentOfYZS" tag.
        EasyHttp.post(HttpUrl.audioCommentOfYZSUrl)
                .upJson(object.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("audioCommentOfYZS", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // Parsed as YzsBean. Only a "success" result reaches subscribers as a
                            // success event.
                            YzsBean bean = BaseApplication.gson.fromJson(s, YzsBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("audioCommentOfYZS", bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("audioCommentOfYZS", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("audioCommentOfYZS", e);
                        }
                    }
                });
    }

    /**
     * @function 接收所有app消息
     */
    public void appliationMsgRequest() {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }

        // Fetches the messages for the stored user id.
        EasyHttp.get(HttpUrl.appliationMsgUrl)
                .params("userId",SPUtils.getInstance().getUserId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("appliationMsg", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The message list is parsed into MessageBean and posted under
                            // "appliationMsg", spelled as in the method name.
                            MessageBean bean = BaseApplication.gson.fromJson(s, MessageBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("appliationMsg", bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("appliationMsg", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("appliationMsg", e);
                        }
                    }
                });
    }

    /**
     * @function 标记消息已读
     * @param applicationMsgId
     */
    public void readMsgRequest(String applicationMsgId) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // The body marks one message as read for the stored user.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getInstance().getUserId());
            // isRead is always sent as the string "1". This method has no way to mark a message
            // unread.
            object.put("isRead", "1");
            object.put("applicationMsgId", applicationMsgId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // JSON POST. Its reply is checked only against the common result envelope.
        EasyHttp.post(HttpUrl.readMsgUrl)
                .upJson(object.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("readMsg", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // Only CommonResult is parsed, so subscribers learn success or failure
                            // but get no updated message data.
                            CommonResult bean = BaseApplication.gson.fromJson(s, CommonResult.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("readMsg",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("readMsg", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("readMsg", e);
                        }
                    }
                });
    }

    /**
     *
     * @function 单词收藏判断
     */
    public void selectNewWordRequest(String  chapterId,String word) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // Body asking whether a word is already saved for this user and chapter.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getInstance().getUserId());
            // This endpoint expects the lower-case key "chapterid". Changing it to "chapterId"
            // would send a field the server does not look for.
            object.put("chapterid", chapterId);
            object.put("word", word);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The lookup is a POST with a JSON body, not a GET.
        EasyHttp.post(HttpUrl.selectNewWordUrl)
                .upJson(object.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("selectNewWord", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The reply is parsed into WordSelectBean and delivered under
                            // "selectNewWord".
                            WordSelectBean bean = BaseApplication.gson.fromJson(s, WordSelectBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("selectNewWord",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("selectNewWord", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("selectNewWord", e);
                        }
                    }
                });
    }

    /**
     *
     * @function 单词收藏提交
     */
    public void saveNewWordRequest(String  chapterId, String word, String phoneticAlphabet,String audio,String explains, String interpretation) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // Body for saving a word together with its pronunciation, audio and explanations.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getInstance().getUserId());
            object.put("chapterid", chapterId);
            object.put("word", word);
            // The key is spelled "phoneticalphabet" all in lower case, while the Java parameter is
            // camel-case. The server key must stay exactly as written.
            object.put("phoneticalphabet", phoneticAlphabet);
            object.put("audio", audio);
            object.put("explains", explains);
            object.put("interpretation", interpretation);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Saving a word returns only the common envelope. Subscribers to "saveNewWord" get the
        // result string and nothing more.
        EasyHttp.post(HttpUrl.saveNewWordUrl)
                .upJson(object.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("saveNewWord", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            CommonResult bean = BaseApplication.gson.fromJson(s, CommonResult.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("saveNewWord",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("saveNewWord", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("saveNewWord", e);
                        }
                    }
                });
    }

    /**
     * @function：删除收藏单词
     */
    public void deleteNewWordRequest(String newWordId) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // Deletion is sent as a GET with the word id as a query parameter.
        EasyHttp.get(HttpUrl.deleteNewWordUrl)
                .params("newWordId", newWordId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The tag here is "deleteNewWordUrl", with the Url suffix, and subscribers
                        // must use that exact string.
                        postError("deleteNewWordUrl", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            CommonResult bean = BaseApplication.gson.fromJson(s, CommonResult.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("deleteNewWordUrl",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("deleteNewWordUrl", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("deleteNewWordUrl", e);
                        }
                    }
                });
    }

    /**
     * @function 课程学习完成请求
     */
    public void appFinishCardRequest(String categoryId,String chapterId,String courseType) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // Body that reports a chapter as finished for the stored user.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getInstance().getUserId());
            object.put("categoryId", categoryId);
            object.put("chapterId", chapterId);
            object.put("courseType", courseType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Completion is posted as JSON and answered with the common envelope under
        // "appFinishCard".
        EasyHttp.post(HttpUrl.appFinishCardUrl)
                .upJson(object.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("appFinishCard", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            CommonResult bean = BaseApplication.gson.fromJson(s, CommonResult.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("appFinishCard",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("appFinishCard", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("appFinishCard", e);
                        }
                    }
                });
    }

    /**
     * @function 获取学习总时间
     */
    public void getStudyMsgRequest(String chapterId) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // Sends both the stored user id and the chapter id as query parameters.
        EasyHttp.get(HttpUrl.getStudyMsgUrl)
                .params("userId", SPUtils.getInstance().getUserId())
                .params("chapterId",chapterId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("getStudyMsg", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The total study time is parsed into CompleteBean and posted under
                            // "getStudyMsg".
                            CompleteBean bean = BaseApplication.gson.fromJson(s, CompleteBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("getStudyMsg",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("getStudyMsg", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("getStudyMsg", e);
                        }
                    }
                });
    }

    /**
     * @function 根据用户Id，获取用户学习报告
     */
    public void getStudyDataByUserIdRequest() {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // The study report is keyed only by the stored user id.
        EasyHttp.get(HttpUrl.getStudyDataByUserIdUrl)
                .params("userId", SPUtils.getInstance().getUserId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("getStudyDataByUserId", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The report reply is parsed as ShareBean and delivered under
                            // "getStudyDataByUserId".
                            ShareBean bean = BaseApplication.gson.fromJson(s, ShareBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("getStudyDataByUserId",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("getStudyDataByUserId", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("getStudyDataByUserId", e);
                        }
                    }
                });
    }

    /**
     *
     * @function 单课评论奖励
     */
    public void addUserInviteCommentLogRequest(String chapterId, String postcardId) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // Body for the comment reward, built from the stored user, the chapter and a post card id.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getInstance().getUserId());
            object.put("chapterId", chapterId);
            // Lower-case "postcardid" is the server's key, unlike the camel-case parameter name.
            object.put("postcardid", postcardId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EasyHttp.post(HttpUrl.addUserInviteCommentLogUrl)
                .upJson(object.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("addUserInviteCommentLog", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        // The raw reply is logged before parsing, so it is logged even when Gson
                        // then fails.
                        LogUtils.e(s);
                        try {
                            CommonResult bean = BaseApplication.gson.fromJson(s, CommonResult.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("addUserInviteCommentLog",
                                        bean.getResult(), bean);
                            } else {
                                // The error event also carries the parsed bean, unlike most error
                                // events here, so a subscriber can read more than errorMsg from a
                                // failed reward.
                                EventBusUtils.postErrorEvent("addUserInviteCommentLog",
                                        bean.getErrorMsg(), bean);
                            }
                        } catch (Exception e) {
                            postException("addUserInviteCommentLog", e);
                        }
                    }
                });
    }

    /**
     *
     * @function 生产海报
     */
    public void getPosterCardImgRequest(String chapterContent, String chapterCover, String chapterTitle, String studyChapterNum,String studyHourNum,String studyMinNum) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }

        // The stored app info string is parsed again on each call to get the user's portrait. When
        // that string is empty, the method ends without sending anything.
        String info = SPUtils.getInstance().getAppInfo();
        if(StringUtils.isNotEmpty(info)){
            // Uses App.gson to read the locally stored info. Replies from the server are read with
            // BaseApplication.gson.
            VerificationRegisterBean bean = App.gson.fromJson(info, VerificationRegisterBean.class);
            // With no data object the method returns silently. No event is posted, so a subscriber
            // waiting on "getPosterCardImg" gets no reply.
            if(bean.getData() == null) return ;
            // The poster request is sent only when a portrait exists. If it is empty, nothing is
            // sent and nothing is posted.
            if(StringUtils.isNotEmpty(bean.getData().getPortrait())){
                JSONObject object = new JSONObject();
                try {
                    object.put("userId", SPUtils.getInstance().getUserId());
                    // The stored portrait value goes into the body as "userHead", alongside the
                    // chapter details and study totals passed by the caller.
                    object.put("userHead", bean.getData().getPortrait());
                    object.put("chapterContent", chapterContent);
                    object.put("chapterCover", chapterCover);
                    object.put("chapterTitle", chapterTitle);
                    object.put("studyChapterNum", studyChapterNum);
                    object.put("studyHourNum", studyHourNum);
                    object.put("studyMinNum", studyMinNum);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached only after all three gates pass: stored info present, data present and
                // portrait non-empty.
                EasyHttp.post(HttpUrl.getPosterCardImgUrl)
                        .upJson(object.toString())
                        .execute(new SimpleCallBack<String>() {
                            @Override
                            public void onError(ApiException e) {
                                postError("getPosterCardImg", e);
                                try {
                                    if(e.getCause() instanceof HttpException){
                                        String error = ((HttpException)e.getCause()).response().errorBody().string();
                                        CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                        if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                                && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                            updateLogin(commonResult.getErrorMsg());
                                        }
                                    }
                                } catch (IOException | JsonParseException e1) {
                                    e1.printStackTrace();
                                }
                            }

                            @Override
                            public void onSuccess(String s) {
                                LogUtils.e(s);
                                try {
                                    CommonResult bean = BaseApplication.gson.fromJson(s, CommonResult.class);
                                    if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                        EventBusUtils.postSuccessEvent("getPosterCardImg",
                                                bean.getResult(), bean);
                                    } else {
                                        // As with the comment reward, the error event includes the
                                        // whole parsed bean.
                                        EventBusUtils.postErrorEvent("getPosterCardImg",
                                                bean.getErrorMsg(), bean);
                                    }
                                } catch (Exception e) {
                                    postException("getPosterCardImg", e);
                                }
                            }
                        });
            }
        }
    }


    /**
     * @function 结束学习
     * @param chapterId
     * @param courseType
     * @param studyTime
     * @param type
     */
    public void appFinishChapterStudyRequest(String chapterId, String courseType,String studyTime,String type) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }

        // Body that ends a study session, carrying the caller's elapsed time and type strings.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getInstance().getUserId());
            object.put("chapterId", chapterId);
            object.put("courseType", courseType);
            object.put("studyTime", studyTime);
            // type is the caller's string and is sent as given. This method does not check or
            // validate it.
            object.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EasyHttp.post(HttpUrl.appFinishChapterStudyUrl)
                .upJson(object.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("appFinishChapterStudy", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            CommonResult bean = BaseApplication.gson.fromJson(s, CommonResult.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("appFinishChapterStudy",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("appFinishChapterStudy", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("appFinishChapterStudy", e);
                        }
                    }
                });
    }

    /**
     * @function：评价
     */
    public void getChapterFeedBackRequest(String chapterId) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // The query keys "userid" and "chapterid" are lower case for this endpoint.
        EasyHttp.get(HttpUrl.getChapterFeedBackUrl)
                .params("userid", SPUtils.getInstance().getUserId())
                .params("chapterid", chapterId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("getChapterFeedBack", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The feedback reply is parsed into EvalutaionResultBean, spelled as
                            // declared, and posted under "getChapterFeedBack".
                            EvalutaionResultBean bean = BaseApplication.gson.fromJson(s, EvalutaionResultBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("getChapterFeedBack",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("getChapterFeedBack", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("getChapterFeedBack", e);
                        }
                    }
                });
    }

    /**
     * @function 提交评价
     */
    public void appraiseRequest(String chapterId, String feedbackInfo,String score) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // Body for submitting feedback text and a score, both sent as strings.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getInstance().getUserId());
            object.put("chapterId", chapterId);
            object.put("feedbackInfo", feedbackInfo);
            object.put("score", score);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Feedback goes out as a JSON POST and is answered with the common envelope under
        // "appraise".
        EasyHttp.post(HttpUrl.appraiseUrl)
                .upJson(object.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("appraise", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            CommonResult bean = BaseApplication.gson.fromJson(s, CommonResult.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("appraise",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("appraise", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("appraise", e);
                        }
                    }
                });
    }

    /**
     * @function 提交用户测试结果
     */
    public void addTestResultRequest(String chapterId, Map<String, List<QuizBean.DataBean.QuizItemBankListBean.OptionsBean>> answers) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }

        // The quiz answers are turned into a nested JSON object before sending, so the structure
        // is built on the calling thread.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getInstance().getUserId());
            object.put("chapterId", chapterId);
            // Nests the object from filterMapData under "userAnswer". With answers {"q1": [a, b]}
            // whose option values are "A" and "B", the body holds userAnswer {"q1": "A,B"}.
            object.put("userAnswer", filterMapData(answers));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EasyHttp.post(HttpUrl.addTestResultUrl)
                .upJson(object.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("addTestResult", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            CommonResult bean = BaseApplication.gson.fromJson(s, CommonResult.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("addTestResult",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("addTestResult", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("addTestResult", e);
                        }
                    }
                });
    }

    /**
     * @function 统计用户完成的测试题
     * @param chapterId
     */
    public void finishTestQuizRequest(String chapterId) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // This endpoint uses the lower-case keys "userid" and "chapterid" in its body.
        JSONObject object = new JSONObject();
        try {
            object.put("userid", SPUtils.getInstance().getUserId());
            object.put("chapterid", chapterId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reports quiz completion as a JSON POST. The server's count comes back only as the common
        // envelope.
        EasyHttp.post(HttpUrl.finishTestQuizUrl)
                .upJson(object.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("finishTestQuiz", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            CommonResult bean = BaseApplication.gson.fromJson(s, CommonResult.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("finishTestQuiz",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("finishTestQuiz", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("finishTestQuiz", e);
                        }
                    }
                });
    }

    /**
     * 将每道题所选选项的值用逗号拼接，以题目为键放入JSONObject
     * @param answers
     * @return
     */
    private JSONObject filterMapData(Map<String, List<QuizBean.DataBean.QuizItemBankListBean.OptionsBean>> answers){
        // One buffer is reused for every question and cleared after each entry, so values never
        // carry over between questions.
        StringBuffer buffer = new StringBuffer();
        JSONObject object = new JSONObject();
        // Output keys follow the map's keys. The order of keys in the JSON object does not matter
        // to the parsed result.
        for (Map.Entry<String, List<QuizBean.DataBean.QuizItemBankListBean.OptionsBean>> entry : answers.entrySet()) {
            for (QuizBean.DataBean.QuizItemBankListBean.OptionsBean valueObject : entry.getValue()) {
                // Each selected option's value is appended with a trailing comma, so options A and
                // B produce "A,B,".
                buffer.append(valueObject.getValue() + ",");
            }

            try {
                // Drops the final comma, so "A,B," becomes "A,B". This trim expects each
                // question's list to hold at least one option.
                object.put(entry.getKey(), buffer.substring(0, buffer.length() - 1));
                // Empties the buffer so that the next question starts with no text.
                buffer.delete(0, buffer.length());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Returns the filled object. Entries whose put failed are missing from it.
        return object;
    }

    /**
     * 获取随堂测结果
     * @param chapterId
     */
    public void testResultRequest(String chapterId) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // Quiz results are looked up by the stored user and the given chapter.
        EasyHttp.get(HttpUrl.testResultUrl)
                .params("userId", SPUtils.getInstance().getUserId())
                .params("chapterId", chapterId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("testResult", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The result is parsed as QuizResultBean and delivered under
                            // "testResult".
                            QuizResultBean bean = BaseApplication.gson.fromJson(s, QuizResultBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("testResult",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("testResult", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("testResult", e);
                        }
                    }
                });
    }

    /**
     * @function 获取学位课/专业课程列表
     */
    public void getCourseListRequest() {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // The course list request sends only the stored user id.
        EasyHttp.get(HttpUrl.getCourseListUrl)
                .params("userId", SPUtils.getInstance().getUserId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("getCourseList", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The reply is parsed into FlowTagBean and posted under
                            // "getCourseList".
                            FlowTagBean bean = BaseApplication.gson.fromJson(s, FlowTagBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("getCourseList",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("getCourseList", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("getCourseList", e);
                        }
                    }
                });
    }

    /**
     * @function
     * 查询精品课程  根据chapterTitle名字查询
     */
    public void selectByChapterNameRequest(String chapterTitle,String pageNum) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // Search by chapter title with paging. Every value is sent as a query string.
        EasyHttp.get(HttpUrl.selectByChapterNameUrl)
                .params("userId", SPUtils.getInstance().getUserId())
                .params("chapterTitle", chapterTitle)
                .params("pageNum", pageNum)
                .params("pageSize", "30")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("selectByChapterName", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // Shares SearchListBean with the other chapter lists but posts under
                            // its own tag, "selectByChapterName".
                            SearchListBean bean = BaseApplication.gson.fromJson(s, SearchListBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("selectByChapterName",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("selectByChapterName", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("selectByChapterName", e);
                        }
                    }
                });
    }

    /**
     * @function 单课详情汇总
     * @param categoryId
     */
    public void getChapterPageListRequest(String categoryId, String pageNum) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // The body mirrors getCollegeClassChapterRequest, including the lower-case "categoryid"
        // key and the numeric page size of 30, but goes to a different URL.
        JSONObject object = new JSONObject();
        try {
            object.put("categoryid", categoryId);
            object.put("pageNum", pageNum);
            object.put("pageSize", 30);
            object.put("userId", SPUtils.getInstance().getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EasyHttp.post(HttpUrl.getChapterPageListUrl)
                .upJson(object.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("getChapterPageList", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // Posted under "getChapterPageList". Subscribers to
                            // getCollegeClassChapter do not receive these results.
                            SearchListBean bean = BaseApplication.gson.fromJson(s, SearchListBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("getChapterPageList",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("getChapterPageList", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("getChapterPageList", e);
                        }
                    }
                });
    }

    /**
     * @function 获取通过名字搜索的课程列表
     * @param categoryName
     */
    public void getSearchCourseRequest(String categoryName) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // The search term is sent as categoryName together with the stored user id.
        EasyHttp.get(HttpUrl.getSearchCourseUrl)
                .params("userId", SPUtils.getInstance().getUserId())
                .params("categoryName", categoryName)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("getSearchCourse", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // Search results are parsed as UserChapterBean, the same bean used by
                            // the chapter class lists.
                            UserChapterBean bean = BaseApplication.gson.fromJson(s, UserChapterBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("getSearchCourse",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("getSearchCourse", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("getSearchCourse", e);
                        }
                    }
                });
    }

    /**
     * @function 获取智课系列列表
     */
    public void getCollegeClassRequest() {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // The college class list is requested for the stored user id.
        EasyHttp.get(HttpUrl.getCollegeClassUrl)
                .params("userId", SPUtils.getInstance().getUserId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("getCollegeClass", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // Parsed as UserChapterBean and delivered under "getCollegeClass".
                            UserChapterBean bean = BaseApplication.gson.fromJson(s, UserChapterBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("getCollegeClass",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("getCollegeClass", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("getCollegeClass", e);
                        }
                    }
                });
    }

    /**
     * @function 获取入学测试所有问题
     */
    public void getSubjectOfItemsRequest() {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // The subjectType value is fixed in code. findPromotionResultRequest sends the same
        // literal, so changing it in one method means checking the other.
        EasyHttp.get(HttpUrl.getSubjectOfItemsUrl)
                .params("subjectType", "3")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("getSubjectOfItems", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The question set is parsed into AnswerBean and posted under
                            // "getSubjectOfItems".
                            AnswerBean bean = BaseApplication.gson.fromJson(s, AnswerBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("getSubjectOfItems",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("getSubjectOfItems", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("getSubjectOfItems", e);
                        }
                    }
                });
    }

    /**
     * @function 提交用户习题
     */
    public void saveItemOfUserRequest(String jsonParam) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // The caller's ready-made JSON string is sent as a single multipart form field, not as a
        // JSON body, so it is not rebuilt or checked here.
        EasyHttp.post(HttpUrl.saveItemOfUserUrl)
                .headers("content-type", "multipart/form-data")
                .params("jsonParam", jsonParam)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("saveItemOfUser", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The submission returns only the common envelope, posted under
                            // "saveItemOfUser".
                            CommonResult bean = BaseApplication.gson.fromJson(s, CommonResult.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("saveItemOfUser",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("saveItemOfUser", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("saveItemOfUser", e);
                        }
                    }
                });
    }

    /**
     * @function 查询升班结果
     */
    public void findPromotionResultRequest(final int type) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // Sends the stored user id with the same fixed subjectType used for the question set.
        EasyHttp.get(HttpUrl.findPromotionResultUrl)
                .params("userId", SPUtils.getInstance().getUserId())
                .params("subjectType", "3")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The caller's type accompanies every outcome, so different screens can
                        // each wait for their own promotion result.
                        postError("findPromotionResult", e, type);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The promotion result is parsed into TestResultBean.
                            TestResultBean bean = BaseApplication.gson.fromJson(s, TestResultBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                // Success carries type and bean, and error and exception events
                                // carry the same type, so subscribers can filter on type.
                                EventBusUtils.postSuccessEvent("findPromotionResult",
                                        bean.getResult(), type, bean);
                            } else {
                                EventBusUtils.postErrorEvent("findPromotionResult", bean.getErrorMsg(), type);
                            }
                        } catch (Exception e) {
                            postException("findPromotionResult", e, type);
                        }
                    }
                });
    }

    /**
     * @function 查询智课什么时候开通
     */
    public void getMonthCollegeClassRequest(String month) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // The month string is passed through unchanged with the stored user id. No format is
        // checked here.
        EasyHttp.get(HttpUrl.getMonthCollegeClassUrl)
                .params("userId", SPUtils.getInstance().getUserId())
                .params("month",month)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("getMonthCollegeClass", e);
                        try {
                            if(e.getCause() instanceof HttpException){
                                String error = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                                    updateLogin(commonResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The reply is parsed into MonthCollegeBean and posted under
                            // "getMonthCollegeClass".
                            MonthCollegeBean bean = BaseApplication.gson.fromJson(s, MonthCollegeBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("getMonthCollegeClass",
                                        bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("getMonthCollegeClass", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("getMonthCollegeClass", e);
                        }
                    }
                });
    }
}
