/*
 * Carries the Alipay order reply: a result string, an error text and the order string, held in
 * body, with getters only.
 */
package com.project.jxc.app.pay.bean;

/**
 * 支付宝下单返回: the order string
 */
public class AliPayBean {

    private String result;
    private String errorMsg;
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        private String body;

        public String getBody() { return body; }
    }
}
