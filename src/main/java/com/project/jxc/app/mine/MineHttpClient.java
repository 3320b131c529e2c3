/*
 * Fetches the learner's profile, word statistics, teacher comments, invite count, electronic
 * contract and course permission data over HTTP GET, and reports each result only through
 * EventBusUtils events tagged with an origin string, never through return values. Every request
 * first checks connectivity and stops with an error toast when offline. A successful response is
 * parsed with Gson and posted as a success event when its result field equals "success", otherwise
 * as an error event carrying its errorMsg. On a transport error the callback posts the error and
 * then inspects the HTTP error body, calling updateLogin when its error code is "1007".
 */
package com.project.jxc.app.mine;

import com.google.gson.JsonParseException;
import com.project.jxc.App;
import com.project.jxc.R;
import com.project.jxc.app.httpurl.HttpUrl;
import com.project.jxc.app.login.bean.VerificationRegisterBean;
import com.project.jxc.app.mine.comment.bean.CommentBean;
import com.project.jxc.app.mine.comment.bean.CommentCountBean;
import com.project.jxc.app.mine.contract.bean.ContractBean;
import com.project.jxc.app.mine.newword.bean.NewWordBean;
import com.project.jxc.app.ui.toast.Toasty;
import com.project.jxc.app.util.NetWorkutil;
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

import retrofit2.HttpException;

public class MineHttpClient extends BaseHttpClient {
    /**
     * The single shared instance, created lazily by getInstance; the private constructor keeps
     * other code from making more.
     */
    private static MineHttpClient httpClient;

    private MineHttpClient() {

    }

    /**
     * 获取Http请求客户端
     */
    public static MineHttpClient getInstance() {
        // The outer null test skips locking once the instance exists; the inner test, run under
        // the class lock, stops two threads that both saw null from each creating an instance.
        if (httpClient == null)
            synchronized (MineHttpClient.class) {
                if (httpClient == null)
                    httpClient = new MineHttpClient();
            }
        return httpClient;
    }

    /**
     * 学员单词统计
     */
    public void selectByUserIdRequest() {
        // Offline means no request and no event at all: the toast is the only feedback, so
        // subscribers waiting on "selectByUserId" receive nothing.
        if (!NetWorkutil
                .netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }

        // userId is read from SPUtils at call time, so the request uses whichever user is stored
        // when the method runs.
        EasyHttp.get(HttpUrl.selectByUserIdUrl)
                .params("userId",SPUtils.getInstance().getUserId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // The generic error event goes out before the body is inspected, so
                        // subscribers learn of the failure even when reading or parsing the body
                        // throws below.
                        postError("selectByUserId", e);
                        try {
                            // Only HTTP status failures carry an error body to read; any other
                            // cause skips the re-login check entirely.
                            if (e.getCause() instanceof retrofit2.HttpException) {
                                // string() reads the whole error body and consumes it, so the body
                                // can be read only once here.
                                String str = ((HttpException) e.getCause()).response().errorBody().string();
                                CommonResult loginResult = BaseApplication.gson.fromJson(str, CommonResult.class);
                                // A non-empty code equal to "1007" is the only case that calls
                                // updateLogin, passing the server's message; any other code, or a
                                // body that parses to null, leaves the error event as the sole
                                // outcome.
                                if (loginResult != null && StringUtils.isNotEmpty(loginResult.getErrorCode()) && loginResult.getErrorCode().equals("1007")) { //token过期
                                    updateLogin(loginResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            // Gson returns null for an empty body; getResult then throws, and the
                            // catch below reports it through postException instead of a success or
                            // error event.
                            NewWordBean newWordBean = BaseApplication.gson.fromJson(response, NewWordBean.class);
                            // Only the exact string "success" counts; a missing or different
                            // result takes the error branch with the server's errorMsg, which may
                            // itself be null.
                            if (StringUtils.isNotEmpty(newWordBean.getResult()) && newWordBean.getResult().equals("success")) {
                                // The success event carries the result string and the whole parsed
                                // bean, which subscribers cast back to NewWordBean according to
                                // the origin.
                                EventBusUtils.postSuccessEvent("selectByUserId", newWordBean.getResult(), newWordBean);
                            } else {
                                EventBusUtils.postErrorEvent("selectByUserId", newWordBean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            // Any exception in parsing or posting is routed to postException under
                            // the same origin, so subscribers still see one outcome per response.
                            postException("selectByUserId", e);
                        }
                    }
                });

    }

    /**
     * 老师评语列表
     */
    public void teacherCommentRequest(String pageNum) {
        if (!NetWorkutil
                .netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }

        // pageNum is passed through exactly as the caller gives it, while pageSize is fixed at 30
        // rows per page.
        EasyHttp.get(HttpUrl.teacherCommentUrl)
                .params("userId",SPUtils.getInstance().getUserId())
                .params("pageNum",pageNum)
                .params("pageSize","30")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("teacherComment", e);
                        try {
                            if (e.getCause() instanceof retrofit2.HttpException) {
                                String str = ((HttpException) e.getCause()).response().errorBody().string();
                                CommonResult loginResult = BaseApplication.gson.fromJson(str, CommonResult.class);
                                if (loginResult != null && StringUtils.isNotEmpty(loginResult.getErrorCode()) && loginResult.getErrorCode().equals("1007")) { //token过期
                                    updateLogin(loginResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            CommentBean commentBean = BaseApplication.gson.fromJson(response, CommentBean.class);
                            if (StringUtils.isNotEmpty(commentBean.getResult()) && commentBean.getResult().equals("success")) {
                                // Subscribers filtering on "teacherComment" receive the parsed
                                // CommentBean as the event object.
                                EventBusUtils.postSuccessEvent("teacherComment", commentBean.getResult(), commentBean);
                            } else {
                                EventBusUtils.postErrorEvent("teacherComment", commentBean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("teacherComment", e);
                        }
                    }
                });

    }

    /**
     * 邀请人数统计
     */
    public void teacherCommentRequest() {
        if (!NetWorkutil
                .netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }

        EasyHttp.get(HttpUrl.getInviteNumUrl)
                .params("userId",SPUtils.getInstance().getUserId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("getInviteNum", e);
                        try {
                            if (e.getCause() instanceof retrofit2.HttpException) {
                                String str = ((HttpException) e.getCause()).response().errorBody().string();
                                CommonResult loginResult = BaseApplication.gson.fromJson(str, CommonResult.class);
                                if (loginResult != null && StringUtils.isNotEmpty(loginResult.getErrorCode()) && loginResult.getErrorCode().equals("1007")) { //token过期
                                    updateLogin(loginResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            CommentCountBean commentCountBean = BaseApplication.gson.fromJson(response, CommentCountBean.class);
                            if (StringUtils.isNotEmpty(commentCountBean.getResult()) && commentCountBean.getResult().equals("success")) {
                                // Subscribers must listen for "getInviteNum", not
                                // "teacherComment", to receive this result.
                                EventBusUtils.postSuccessEvent("getInviteNum", commentCountBean.getResult(), commentCountBean);
                            } else {
                                EventBusUtils.postErrorEvent("getInviteNum", commentCountBean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("getInviteNum", e);
                        }
                    }
                });

    }


    /**
     * 查询电子合同
     */
    public void getUserElectronicContractRequest() {
        if (!NetWorkutil
                .netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // This request is keyed by phone number taken from the stored app info JSON instead of the
        // user id; when nothing is stored the method returns silently, with no toast and no event.
        String userInfo = SPUtils.getInstance().getAppInfo();
        if (!StringUtils.isNotEmpty(userInfo))
            return;
        // This parse sits outside any try, so malformed stored info throws to the caller; stored
        // info without a data object also ends the call silently.
        VerificationRegisterBean bean = App.gson.fromJson(userInfo, VerificationRegisterBean.class);
        if (bean.getData()==null)
            return;
        EasyHttp.get(HttpUrl.getUserElectronicContractUrl)
                .params("phone",bean.getData().getPhone())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("getUserElectronicContract", e);
                        try {
                            if (e.getCause() instanceof retrofit2.HttpException) {
                                String str = ((HttpException) e.getCause()).response().errorBody().string();
                                CommonResult loginResult = BaseApplication.gson.fromJson(str, CommonResult.class);
                                if (loginResult != null && StringUtils.isNotEmpty(loginResult.getErrorCode()) && loginResult.getErrorCode().equals("1007")) { //token过期
                                    updateLogin(loginResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            ContractBean contractBean = App.gson.fromJson(response, ContractBean.class);
                            if (StringUtils.isNotEmpty(contractBean.getResult()) && contractBean.getResult().equals("success")) {
                                // Subscribers on "getUserElectronicContract" receive the parsed
                                // ContractBean.
                                EventBusUtils.postSuccessEvent("getUserElectronicContract", contractBean.getResult(), contractBean);
                            } else {
                                EventBusUtils.postErrorEvent("getUserElectronicContract", contractBean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("getUserElectronicContract", e);
                        }
                    }
                });

    }


    /**
     * 我的信息
     */
    public void getUserInfoByUserIdRequest() {
        if (!NetWorkutil
                .netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }

        EasyHttp.get(HttpUrl.getUserInfoByUserIdUrl)
                .params("userId",SPUtils.getInstance().getUserId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("getUserInfoByUserId", e);
                        try {
                            if (e.getCause() instanceof retrofit2.HttpException) {
                                String str = ((HttpException) e.getCause()).response().errorBody().string();
                                CommonResult loginResult = BaseApplication.gson.fromJson(str, CommonResult.class);
                                if (loginResult != null && StringUtils.isNotEmpty(loginResult.getErrorCode()) && loginResult.getErrorCode().equals("1007")) { //token过期
                                    updateLogin(loginResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            // MineViewModel casts this MineInfoBean and reads its sign-in days and
                            // study duration from getData().
                            MineInfoBean mineInfoBean = App.gson.fromJson(response, MineInfoBean.class);
                            if (StringUtils.isNotEmpty(mineInfoBean.getResult()) && mineInfoBean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("getUserInfoByUserId", mineInfoBean.getResult(), mineInfoBean);
                            } else {
                                EventBusUtils.postErrorEvent("getUserInfoByUserId", mineInfoBean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("getUserInfoByUserId", e);
                        }
                    }
                });

    }

    /**
     * 获取课程权限信息
     */
    public void courseJurisdictionRequest() {
        if (!NetWorkutil
                .netWorkCheck(BaseApplication.getInstance().getBaseContext())) {
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }

        // The response carries no dedicated bean type; it is read as a plain CommonResult below.
        EasyHttp.get(HttpUrl.courseJurisdictionUrl)
                .params("userId",SPUtils.getInstance().getUserId())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("courseJurisdiction", e);
                        try {
                            if (e.getCause() instanceof retrofit2.HttpException) {
                                String str = ((HttpException) e.getCause()).response().errorBody().string();
                                CommonResult loginResult = BaseApplication.gson.fromJson(str, CommonResult.class);
                                if (loginResult != null && StringUtils.isNotEmpty(loginResult.getErrorCode()) && loginResult.getErrorCode().equals("1007")) { //token过期
                                    updateLogin(loginResult.getErrorMsg());
                                }
                            }
                        } catch (IOException | JsonParseException ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            // The bare CommonResult is posted as is; MineViewModel shows its data
                            // field as the expiration text, and a success with null data leaves
                            // that text unchanged.
                            CommonResult commentCountBean = App.gson.fromJson(response, CommonResult.class);
                            if (StringUtils.isNotEmpty(commentCountBean.getResult()) && commentCountBean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("courseJurisdiction", commentCountBean.getResult(), commentCountBean);
                            } else {
                                EventBusUtils.postErrorEvent("courseJurisdiction", commentCountBean.getErrorMsg());
                            }
                        } catch (Exception e) {
                            postException("courseJurisdiction", e);
                        }
                    }
                });

    }


}
