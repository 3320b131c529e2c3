/*
 * Carries the user returned by login or code login: a result string, an error text and the user's
 * id, nickname, portrait, phone, union id and teacher flag. All of them are strings with getters
 * only.
 */
package com.project.jxc.app.login.bean;

/**
 * 登录/验证码登录返回的用户信息; its JSON is kept in SPUtils appInfo
 */
public class VerificationRegisterBean {

    private String result;
    private String errorMsg;
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        private String userid;
        private String nickname;
        private String portrait;
        private String phone;
        private String unionid;
        /**
         * A String, not a boolean, so callers must compare its text.
         */
        private String isTeacher;

        public String getUserid() { return userid; }
        public String getNickname() { return nickname; }
        public String getPortrait() { return portrait; }
        public String getPhone() { return phone; }
        public String getUnionid() { return unionid; }
        public String getIsTeacher() { return isTeacher; }
    }
}
