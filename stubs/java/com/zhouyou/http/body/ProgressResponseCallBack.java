/*
 * Replacement for EasyHttp's upload progress callback (com.zhouyou.http.body), which no registry
 * serves.
 */
package com.zhouyou.http.body;

public interface ProgressResponseCallBack {
    void onResponseProgress(long bytesWritten, long contentLength, boolean done);
}
