/*
 * Holds the server's common reply envelope. With no setters, its fields are filled only by
 * reflection-based deserialization, and data stays an untyped Object.
 */
package me.spark.mvvm.http;

/**
 * 通用返回: {"result":"success"|other, "errorCode", "errorMsg", "data"}
 */
public class CommonResult {

    private String result;
    private String errorCode;
    private String errorMsg;
    private Object data;

    public String getResult() {
        return result;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Object getData() {
        return data;
    }
}
