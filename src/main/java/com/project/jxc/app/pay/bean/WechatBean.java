/*
 * Carries the WeChat Pay order reply: a result string, an error text and the app id, prepay id,
 * partner id, package value, timestamp, nonce and signature. All of them are strings.
 */
package com.project.jxc.app.pay.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 微信下单返回: the fields of a PayReq
 */
public class WechatBean {

    private String result;
    private String errorMsg;
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        private String appid;
        private String prepayid;
        private String partnerid;
        /**
         * package is a Java keyword, so the reply's "package" key is mapped to packageX by name.
         */
        @SerializedName("package")
        private String packageX;
        private String timeStamp;
        private String nonceStr;
        private String sign;

        public String getAppid() { return appid; }
        public String getPrepayid() { return prepayid; }
        public String getPartnerid() { return partnerid; }
        public String getPackageX() { return packageX; }
        public String getTimeStamp() { return timeStamp; }
        public String getNonceStr() { return nonceStr; }
        public String getSign() { return sign; }
    }
}
