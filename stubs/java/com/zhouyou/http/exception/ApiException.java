/*
 * Replacement for EasyHttp's ApiException (com.zhouyou.http.exception), which no registry serves:
 * a failed request; for a non-2xx reply its cause is a retrofit2.HttpException with the reply.
 */
package com.zhouyou.http.exception;

public class ApiException extends Exception {

    private final int code;

    public ApiException(Throwable cause, int code) {
        super(cause.getMessage(), cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
