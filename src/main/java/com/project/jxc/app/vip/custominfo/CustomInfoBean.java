/*
 * Holds the saved customization reply: a result and an error message around one record with the
 * VIP name, work and study target. PlansViewModel and CustomInfoViewModel both read it from
 * getUserTarget replies to fill their form fields.
 */
package com.project.jxc.app.vip.custominfo;

/**
 * 定制信息
 */
public class CustomInfoBean {

    private String result;
    private String errorMsg;
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        private String vipName;
        private String work;
        private String studytarget;

        public String getVipName() { return vipName; }
        public String getWork() { return work; }
        public String getStudytarget() { return studytarget; }
    }
}
