/*
 * Sends the login and registration requests and reports each outcome as an EventBus event instead
 * of returning it. Each method fires an asynchronous EasyHttp call tagged with a fixed origin
 * string. Its callback posts one of three events under that origin: a success event carrying the
 * parsed bean, an error event with the server's message, or a postError or postException report.
 * Listeners such as GoLoginViewModel match on the origin. A single shared instance is created
 * lazily through getInstance.
 */
package com.project.jxc.app.login;

import com.project.jxc.app.httpurl.HttpUrl;
import com.project.jxc.app.login.bean.VerificationRegisterBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import me.spark.mvvm.base.BaseApplication;
import me.spark.mvvm.http.BaseHttpClient;
import me.spark.mvvm.http.CommonResult;
import me.spark.mvvm.utils.EventBusUtils;
import me.spark.mvvm.utils.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginHttpClient extends BaseHttpClient {

    private static LoginHttpClient httpClient;

    private LoginHttpClient() {

    }

    public static LoginHttpClient getInstance() {

        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (null == httpClient) {
            synchronized (LoginHttpClient.class) {
                if (null == httpClient) {
                    httpClient = new LoginHttpClient();
                }
            }

        }
        return httpClient;
    }

    /**
     * -----------------------------------登录注册-----------------------------------------------------------------
     */

    //发送验证码
    public void sendVerificationCode(String phone) {

        // The phone is sent as a query parameter on a GET request, and the reply is parsed as a
        // plain CommonResult.
        EasyHttp.get(HttpUrl.sendVerificationCode)
                .params("phone", phone)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Network and HTTP failures are reported under the same origin, so
                        // listeners handle them in the same case as server-side rejections.
                        postError("sendVerification", e);
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            CommonResult bean = BaseApplication.gson.fromJson(response, CommonResult.class);
                            // Only a result equal to "success" counts as success. An empty or
                            // different result, for example "fail", posts an error event carrying
                            // errorMsg.
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("sendVerification", bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("sendVerification", bean.getErrorMsg());
                            }
                        } catch (Exception ex) {
                            // Parsing failures end up here as well. Gson returns null for an empty
                            // body, and the NullPointerException from getResult is caught and
                            // reported as an exception event.
                            postException("sendVerification", ex);
                        }
                    }
                });
    }

    //校验验证码
    public void checkVerificationCode(String phone,String phoneCode) {

        // This follows the same GET pattern and adds phoneCode. The reply is parsed into
        // VerificationRegisterBean because the view model treats a passed check as a login and
        // reads user data from it.
        EasyHttp.get(HttpUrl.checkVerificationCode)
                .params("phone", phone)
                .params("phoneCode",phoneCode)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("checkVerification", e);
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            VerificationRegisterBean bean = BaseApplication.gson.fromJson(response, VerificationRegisterBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("checkVerification", bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("checkVerification", bean.getErrorMsg());
                            }
                        } catch (Exception ex) {
                            postException("checkVerification", ex);
                        }
                    }
                });
    }

    //注册
    public void registerRequest(String phone,String phoneCode ,String password) {

        JSONObject param = new JSONObject();
        try {

            param.put("phone",phone);
            param.put("phoneCode",phoneCode);
            param.put("password",password);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is sent as JSON by POST, and the reply is parsed as CommonResult because only
        // its result and message are read.
        EasyHttp.post(HttpUrl.registerUrl)
                .upJson(param.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("register", e);
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            CommonResult bean = BaseApplication.gson.fromJson(response, CommonResult.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("register", bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("register", bean.getErrorMsg());
                            }
                        } catch (Exception ex) {
                            postException("register", ex);
                        }
                    }
                });
    }

    //登录接口
    public void passLoginRequest(String phone ,String password) {

        // The password is sent exactly as passed in; GoLoginViewModel passes the output of
        // AndroidUtil.md5Password.
        JSONObject param = new JSONObject();
        try {

            param.put("phone",phone);
            param.put("password",password);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        EasyHttp.post(HttpUrl.passLoginUrl)
                .upJson(param.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("passLogin", e);
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            // The reply is parsed into VerificationRegisterBean so the success
                            // event carries the user id that the view model stores.
                            VerificationRegisterBean bean = BaseApplication.gson.fromJson(response, VerificationRegisterBean.class);
                            if (StringUtils.isNotEmpty(bean.getResult()) && bean.getResult().equals("success")) {
                                EventBusUtils.postSuccessEvent("passLogin", bean.getResult(), bean);
                            } else {
                                EventBusUtils.postErrorEvent("passLogin", bean.getErrorMsg());
                            }
                        } catch (Exception ex) {
                            postException("passLogin", ex);
                        }
                    }
                });
    }



}
