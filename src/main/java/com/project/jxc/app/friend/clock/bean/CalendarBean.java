/*
 * Carries the check-in calendar reply: a result code, an error message, and data with a month
 * check-in figure, a kept-day figure and a list of per-day entries, each a date string and a type
 * string.
 */
package com.project.jxc.app.friend.clock.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 打卡日历
 */
public class CalendarBean {

    private String result;
    private String errorMsg;
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        private int monthCheckIn;
        private int keepDay;
        /**
         * Empty by default, so a fresh DataBean yields no days rather than null.
         */
        private List<PostDayInfoVosBean> postDayInfoVos = new ArrayList<>();

        public int getMonthCheckIn() { return monthCheckIn; }
        public int getKeepDay() { return keepDay; }
        public List<PostDayInfoVosBean> getPostDayInfoVos() { return postDayInfoVos; }

        public static class PostDayInfoVosBean {

            private String date;
            private String type;

            public String getDate() { return date; }
            public String getType() { return type; }
        }
    }
}
