/*
 * Carries the personal-centre reply: a result string, an error text and two int counts, check-in
 * days and study time. Study time is in seconds, so 3600 means one hour.
 */
package com.project.jxc.app.mine;

/**
 * 个人中心: 打卡天数, 学习时长(秒)
 */
public class MineInfoBean {

    private String result;
    private String errorMsg;
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        private int signinDay;
        private int studyDuration;

        public int getSigninDay() { return signinDay; }
        public int getStudyDuration() { return studyDuration; }
    }
}
