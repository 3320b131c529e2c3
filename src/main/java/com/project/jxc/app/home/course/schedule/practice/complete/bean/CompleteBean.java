/*
 * Holds the finish-study reply: a result and error pair and, in DataBean, the study time and
 * sign-in day count as ints.
 */
package com.project.jxc.app.home.course.schedule.practice.complete.bean;

/**
 * 完成学习: 学习时长(秒), 打卡天数
 */
public class CompleteBean {

    private String result;
    private String errorMsg;
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        /**
         * Both fields are ints, so a value that was never assigned reads as 0 rather than null.
         */
        private int studyTime;
        private int signinDay;

        public int getStudyTime() { return studyTime; }
        public int getSigninDay() { return signinDay; }
    }
}
