/*
 * Sends the create-trade request through a lazily created singleton. It builds a JSON body with
 * the pay mode, the current time, the remark, a user id and one course item, posts it with
 * EasyHttp, and turns the reply into EventBus events tagged "unifiedOrder". A reply is parsed as
 * WechatBean or AliPayBean according to payMode, and it is posted as a success only when its
 * result is "success". Transport failures go through postError, and an HTTP error body carrying
 * errorCode "1007" also leads to updateLogin.
 */
package com.project.jxc.app.pay;

import com.google.gson.JsonParseException;
import com.project.jxc.App;
import com.project.jxc.R;
import com.project.jxc.app.httpurl.HttpUrl;
import com.project.jxc.app.pay.bean.AliPayBean;
import com.project.jxc.app.pay.bean.WechatBean;
import com.project.jxc.app.ui.toast.Toasty;
import com.project.jxc.app.util.NetWorkutil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import me.spark.mvvm.base.BaseApplication;
import me.spark.mvvm.http.BaseHttpClient;
import me.spark.mvvm.http.CommonResult;
import me.spark.mvvm.utils.EventBusUtils;
import me.spark.mvvm.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class PayHttpClient extends BaseHttpClient {
    private PayHttpClient (){
    }
    private static PayHttpClient httpClient = null;
    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from each creating a client.
     */
    public static PayHttpClient getInstance(){
            if (httpClient == null){
                synchronized (PayHttpClient.class){
                    if (httpClient == null){
                        httpClient = new PayHttpClient();
                    }
                }
            }
            return httpClient;
    }
    //创建交易
    public void getUnifiedOrderRequest(final String payMode,String orderRemark, String courseCatagoryId){
        // With no network this shows a toast and returns without posting any event, so no listener
        // hears back.
        if(!NetWorkutil.netWorkCheck(BaseApplication.getInstance().getBaseContext())){
            Toasty.showError(App.getInstance().getApplicationContext().getString(R.string.net_work_error));
            return;
        }
        // The body has the shape
        // {"payMode","payDate","orderRemark","userId","courseOrderItems":[{"userId","courseCatagoryId"}]}.
        JSONObject body = new JSONObject();
        try {
            JSONObject course = new JSONObject();
            course.put("userId","7889977");
            course.put("courseCatagoryId",courseCatagoryId);
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(course);
            body.put("payMode",payMode);
            body.put("payDate",date());
            body.put("orderRemark",orderRemark);
            body.put("userId","7889977");
            body.put("courseOrderItems",jsonArray);
        } catch (JSONException e) {
            // If a put fails, the body is still sent with only the fields added before the
            // failure.
            e.printStackTrace();
        }
        EasyHttp.post(HttpUrl.unifiedOrderUrl)
                .baseUrl("https://test.api.example")
                .upJson(body.toString())
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        postError("unifiedOrder", e);
                        try {
                            // Only HTTP status failures carry a server body to inspect. Other
                            // causes were already reported by postError alone.
                            if(e.getCause() instanceof HttpException){
                                String errorStr  = ((HttpException)e.getCause()).response().errorBody().string();
                                CommonResult commonResult = BaseApplication.gson.fromJson(errorStr, CommonResult.class);
                                if(commonResult != null){
                                    // The code is compared as a string. Only "1007" passes the
                                    // server's message to updateLogin.
                                    if (StringUtils.isNotEmpty(commonResult.getErrorCode()) && commonResult.getErrorCode().equals("1007")){
                                        updateLogin(commonResult.getErrorMsg());
                                    }
                                }
                            }
                        } catch (IOException | JsonParseException e1) {
                            e1.printStackTrace();
                        }
                    }
                    @Override
                    public void onSuccess(String s) {
                        try {
                            // The response is parsed by the same payMode as the request, so the
                            // view model tells the two apart by the bean it receives.
                            if("1".equals(payMode)){
                                //微信
                                WechatBean wechatBean = BaseApplication.gson.fromJson(s, WechatBean.class);
                                // A reply that parses but whose result is not "success" is posted
                                // as an error carrying the bean's errorMsg.
                                if (StringUtils.isNotEmpty(wechatBean.getResult()) && wechatBean.getResult().equals("success")) {
                                    EventBusUtils.postSuccessEvent("unifiedOrder",  wechatBean.getResult(), wechatBean);
                                } else {
                                    EventBusUtils.postErrorEvent("unifiedOrder", wechatBean.getErrorMsg());
                                }
                            } else {
                                //支付宝
                                AliPayBean aliPayBean = BaseApplication.gson.fromJson(s, AliPayBean.class);
                                if (StringUtils.isNotEmpty(aliPayBean.getResult()) && aliPayBean.getResult().equals("success")) {
                                    EventBusUtils.postSuccessEvent("unifiedOrder",  aliPayBean.getResult(), aliPayBean);
                                } else {
                                    EventBusUtils.postErrorEvent("unifiedOrder", aliPayBean.getErrorMsg());
                                }
                            }
                        } catch (Exception e) {
                            postException("unifiedOrder", e);
                        }
                    }
                });
    }
    /**
     * Formats the device's local time as, for example, "yyyy-MM-dd HH:mm:ss". A new
     * SimpleDateFormat is made per call because that class is not thread-safe.
     */
    private String date(){
        //获取当前时间
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }

}
