/*
 * Sends the study-feed HTTP requests through EasyHttp and turns each reply into an event for the
 * screens. Every request first checks connectivity; when offline it shows the network error toast
 * and returns without posting any event. A reply is parsed with the shared Gson into a
 * request-specific bean and counts as success only when its result equals "success"; otherwise the
 * bean's error message is posted under the same tag, and a parse failure goes to postException.
 * Transport errors go to postError and then loginCheck. Several requests pass their int type along
 * with every event they post.
 */
package com.project.jxc.app.friend;

import com.google.gson.JsonParseException;
import com.project.jxc.App;
import com.project.jxc.R;
import com.project.jxc.app.friend.bean.CommentBean;
import com.project.jxc.app.friend.bean.StudyFirendBean;
import com.project.jxc.app.friend.clock.bean.CalendarBean;
import com.project.jxc.app.friend.clock.bean.ClockListBean;
import com.project.jxc.app.friend.comment.bean.LikeBean;
import com.project.jxc.app.friend.filterstudent.bean.CourseTypeBean;
import com.project.jxc.app.friend.filterstudent.bean.FilterBean;
import com.project.jxc.app.friend.filterstudent.bean.RemarkTeacherBean;
import com.project.jxc.app.httpurl.HttpUrl;
import com.project.jxc.app.ui.toast.Toasty;
import com.project.jxc.app.util.NetWorkutil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.IOException;
import java.util.Map;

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
 * @function ：学吧网络请求
 */
public class StudyFirendClient extends BaseHttpClient {

    /**
     * Created lazily by getInstance; the private constructor leaves that method as the only way to
     * get an instance.
     */
    private static StudyFirendClient httpClient;

    private StudyFirendClient() {
    }

    /**
     * The outer check skips locking once the client exists; the inner one, run under the class
     * lock, stops two threads that both saw null from creating two clients.
     */
    public static StudyFirendClient getInstance() {
        if (httpClient == null) {
            synchronized (StudyFirendClient.class) {
                if (httpClient == null) {
                    httpClient = new StudyFirendClient();
                }
            }
        }
        return httpClient;
    }

    /**
     * @function 学吧列表
     */
    public void queryListRequest(Map<String, String> params, final int type) {
        // When offline the toast is the only feedback, so nothing is posted under the queryList
        // tag for this call.
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // The caller's map is sent as query parameters exactly as given.
        EasyHttp.get(HttpUrl.queryListUrl)
                .params(params)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The error event is posted before the body is checked for an expired
                        // login, so the screen gets it even when updateLogin is also called.
                        postError("queryList", e, type);
                        loginCheck(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // An empty body makes Gson return null, so the getResult call below
                            // throws and lands in the same catch as malformed JSON.
                            StudyFirendBean bean = BaseApplication.gson.fromJson(s, StudyFirendBean.class);
                            // Any result other than exactly "success", a missing one included,
                            // counts as an error even when data came back.
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("queryList", bean.getResult(), type, bean);
                            } else {
                                EventBusUtils.postErrorEvent("queryList", bean.getErrorMsg(), type);
                            }
                        } catch (Exception e) {
                            postException("queryList", e, type);
                        }
                    }
                });
    }

    /**
     * @function 点赞/取消点赞; clickIndex comes back in the LikeBean
     */
    public void studyLikeRequest(String blogid, String nickName, final int clickIndex, final int type) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // The JSON body carries the stored user id; a failed put is only logged and the request
        // still goes out with the keys added so far.
        JSONObject object = new JSONObject();
        try {
            object.put("userId", SPUtils.getInstance().getUserId());
            object.put("blogid", blogid);
            object.put("nickName", nickName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EasyHttp.post(HttpUrl.studyLikeUrl)
                .upJson(object.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("studyLike", e, type);
                        loginCheck(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            LikeBean bean = BaseApplication.gson.fromJson(s, LikeBean.class);
                            // clickIndex is set before the result check but travels only with the
                            // success event; the error event carries just the message and type.
                            bean.setClickIndex(clickIndex);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("studyLike", bean.getResult(), type, bean);
                            } else {
                                EventBusUtils.postErrorEvent("studyLike", bean.getErrorMsg(), type);
                            }
                        } catch (Exception e) {
                            postException("studyLike", e, type);
                        }
                    }
                });
    }

    /**
     * @function 评论; itemPosition comes back in the CommentBean
     */
    public void reviesLearnRequest(String audio, String content, String blogid, String duration, String toNickname, String touserid, final int type, final int itemPosition) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        JSONObject object = new JSONObject();
        try {
            // The same stored user id as the like request, with the remaining fields copied from
            // the arguments unchanged.
            object.put("userId", SPUtils.getInstance().getUserId());
            object.put("blogid", blogid);
            object.put("content", content);
            object.put("audio", audio);
            object.put("duration", duration);
            object.put("toNickname", toNickname);
            object.put("touserid", touserid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EasyHttp.post(HttpUrl.reviesLearnUrl)
                .upJson(object.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("reviesLearn", e, type);
                        loginCheck(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // Setting itemPosition first means the success event's data already
                            // carries it; a null data is skipped here and rejected by the check
                            // below.
                            CommentBean bean = BaseApplication.gson.fromJson(s, CommentBean.class);
                            // The screens append the new comment from data, so a success without it counts as an error.
                            if (bean.getData() != null) bean.getData().setItemPosition(itemPosition);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success") && bean.getData() != null) {
                                EventBusUtils.postSuccessEvent("reviesLearn", bean.getResult(), type, bean);
                            } else {
                                // This branch also covers a "success" reply with null data,
                                // posting whatever errorMsg that bean holds.
                                EventBusUtils.postErrorEvent("reviesLearn", bean.getErrorMsg(), type);
                            }
                        } catch (Exception e) {
                            postException("reviesLearn", e, type);
                        }
                    }
                });
    }

    /**
     * @function 打卡日历
     */
    public void getCardDayListRequest(String userId, String postTime, String unionId) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // Unlike the other requests, the user id comes from the caller rather than SPUtils, and
        // postTime is sent as the caller formatted it.
        EasyHttp.get(HttpUrl.getCardDayListUrl)
                .params("userId", userId)
                .params("postTime", postTime)
                .params("unionId", unionId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // These events carry no type, unlike the feed, like and comment events
                        // above.
                        postError("getCardDayList", e);
                        loginCheck(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The reply is parsed as CalendarBean and posted whole on success
                            // under the getCardDayList tag.
                            CalendarBean bean = BaseApplication.gson.fromJson(s, CalendarBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("getCardDayList", bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("getCardDayList", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("getCardDayList", e);
                        }
                    }
                });
    }

    /**
     * @function 用户的打卡列表
     */
    public void getPostListByUserIdRequest(String userId, String pageNum) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // The page size is fixed at 30; only the page number comes from the caller.
        EasyHttp.get(HttpUrl.getPostListByUserIdUrl)
                .params("userId", userId)
                .params("pageNum", pageNum)
                .params("pageSize", "30")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("getPostListByUserId", e);
                        loginCheck(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The success event carries the whole ClockListBean, paging included,
                            // under getPostListByUserId.
                            ClockListBean bean = BaseApplication.gson.fromJson(s, ClockListBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("getPostListByUserId", bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("getPostListByUserId", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("getPostListByUserId", e);
                        }
                    }
                });
    }

    /**
     * @function 所属老师
     */
    public void getTeachersRequest(final int type) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // No parameters are sent; the reply is read as a FilterBean.
        EasyHttp.get(HttpUrl.getTeachersUrl)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("getTeachers", e, type);
                        loginCheck(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            FilterBean bean = BaseApplication.gson.fromJson(s, FilterBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                // The type passed in comes back with the event so the requesting
                                // screen can match it.
                                EventBusUtils.postSuccessEvent("getTeachers", bean.getResult(), type, bean);
                            } else {
                                EventBusUtils.postErrorEvent("getTeachers", bean.getErrorMsg(), type);
                            }
                        } catch (Exception e) {
                            postException("getTeachers", e, type);
                        }
                    }
                });
    }

    /**
     * @function 全部课程分类
     */
    public void getAllRequest(final int type) {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // Same flow as getTeachersRequest, but the reply is parsed as CourseTypeBean under the
        // getAll tag.
        EasyHttp.get(HttpUrl.getAllUrl)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("getAll", e, type);
                        loginCheck(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            CourseTypeBean bean = BaseApplication.gson.fromJson(s, CourseTypeBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("getAll", bean.getResult(), type, bean);
                            } else {
                                EventBusUtils.postErrorEvent("getAll", bean.getErrorMsg(), type);
                            }
                        } catch (Exception e) {
                            postException("getAll", e, type);
                        }
                    }
                });
    }

    /**
     * @function 点评老师
     */
    public void courseReviewUserRequest() {
        if (!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // A single request covers the first page of up to 100 entries for the stored user.
        EasyHttp.get(HttpUrl.courseReviewUserUrl)
                .params("userId", SPUtils.getInstance().getUserId())
                .params("pageNum", "1")
                .params("pageSize", "100")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("courseReviewUser", e);
                        loginCheck(e);
                    }

                    @Override
                    public void onSuccess(String s) {
                        try {
                            // Parsed as RemarkTeacherBean and posted without a type, like the two
                            // requests above it.
                            RemarkTeacherBean bean = BaseApplication.gson.fromJson(s, RemarkTeacherBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("courseReviewUser", bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("courseReviewUser", bean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("courseReviewUser", e);
                        }
                    }
                });
    }

    /**
     * 错误返回里 errorCode 为 1007 时登录已失效，需要重新登录
     */
    private void loginCheck(ApiException e) {
        try {
            // Only HTTP status errors carry an error body to inspect; any other cause skips the
            // check.
            if (e.getCause() instanceof HttpException) {
                // string() reads the whole error body; a read failure is caught below as an
                // IOException.
                String error = ((HttpException) e.getCause()).response().errorBody().string();
                CommonResult commonResult = BaseApplication.gson.fromJson(error, CommonResult.class);
                // The code is compared as a string, so only errorCode "1007" calls updateLogin,
                // passing the server's message; any other code is ignored.
                if (commonResult != null && StringUtils.isNotEmpty(commonResult.getErrorCode())
                        && commonResult.getErrorCode().equals("1007")) {//未登录，请重新登录
                    updateLogin(commonResult.getErrorMsg());
                }
            }
        } catch (IOException | JsonParseException e1) {
            // A malformed error body is only logged; the caller's onError has already posted its
            // error event.
            e1.printStackTrace();
        }
    }
}
