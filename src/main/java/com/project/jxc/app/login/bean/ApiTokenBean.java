/*
 * Carries the API token reply: a result string, an error text and a data object holding the token
 * and its id. Both are read back through getters only.
 */
package com.project.jxc.app.login.bean;

/**
 * 接口 token
 */
public class ApiTokenBean {

    private String result;
    private String errorMsg;
    private DataBean data;

    public String getResult() { return result; }
    public String getErrorMsg() { return errorMsg; }
    public DataBean getData() { return data; }

    public static class DataBean {

        private String apiToken;
        private String apiId;

        public String getApiToken() { return apiToken; }
        public String getApiId() { return apiId; }
    }
}
