/*
 * Replacement for EasyHttp's request builders (com.zhouyou.http.request), which no registry
 * serves: query/form parameters, a JSON body, multipart files and headers, sent with OkHttp.
 * Replies reach the callback later on the main looper, never inside execute().
 */
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.ProgressResponseCallBack;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

public class BaseRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String mMethod;
    private final String mPath;
    private final Map<String, String> mParams = new LinkedHashMap<>();
    private final Map<String, File> mFiles = new LinkedHashMap<>();
    private final Map<String, ProgressResponseCallBack> mProgress = new LinkedHashMap<>();
    private final Map<String, String> mHeaders = new LinkedHashMap<>();
    private String mJson;

    public BaseRequest(String method, String path) {
        mMethod = method;
        mPath = path;
    }

    /** The app's own host for this call; the request still goes to the configured base address. */
    public BaseRequest baseUrl(String baseUrl) {
        return this;
    }

    public BaseRequest params(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    public BaseRequest params(Map<String, String> params) {
        mParams.putAll(params);
        return this;
    }

    public BaseRequest params(String key, File file, ProgressResponseCallBack callBack) {
        mFiles.put(key, file);
        mProgress.put(key, callBack);
        return this;
    }

    public BaseRequest upJson(String json) {
        mJson = json;
        return this;
    }

    public BaseRequest headers(String key, String value) {
        mHeaders.put(key, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> void execute(final CallBack<T> callBack) {
        HttpUrl.Builder url = HttpUrl.get(EasyHttp.getInstance().getBaseUrl() + mPath).newBuilder();
        Request.Builder request = new Request.Builder();
        if ("GET".equals(mMethod)) {
            for (Map.Entry<String, String> param : mParams.entrySet()) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
            request.get();
        } else {
            request.post(body());
        }
        for (Map.Entry<String, String> header : mHeaders.entrySet()) {
            if (!"content-type".equalsIgnoreCase(header.getKey())) {
                request.header(header.getKey(), header.getValue());
            }
        }
        EasyHttp.getInstance().getOkHttpClient().newCall(request.url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callBack, new ApiException(e, -1));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try (ResponseBody body = response.body()) {
                    text = body == null ? "" : body.string();
                }
                // Progress is reported once, after the reply has arrived, with the full file
                // length and done set to true, unlike EasyHttp, whose progress callback reports
                // bytes as the upload body is written.
                for (Map.Entry<String, File> file : mFiles.entrySet()) {
                    long length = file.getValue().length();
                    mProgress.get(file.getKey()).onResponseProgress(length, length, true);
                }
                // Success hands the reply text on unparsed, as T, unlike EasyHttp's
                // SimpleCallBack, which converts the JSON reply into T unless T is String.
                if (response.isSuccessful()) {
                    // the app's callbacks all take the reply text (CallBack<String>)
                    MAIN.post(() -> callBack.onSuccess((T) text));
                } else {
                    ResponseBody errorBody = ResponseBody.create(MediaType.get("application/json"), text);
                    deliverError(callBack, new ApiException(
                            new HttpException(retrofit2.Response.error(errorBody, response)), response.code()));
                }
            }
        });
    }

    private RequestBody body() {
        if (mJson != null) {
            return RequestBody.create(MediaType.get("application/json; charset=utf-8"), mJson);
        }
        String contentType = null;
        for (Map.Entry<String, String> header : mHeaders.entrySet()) {
            if ("content-type".equalsIgnoreCase(header.getKey())) {
                contentType = header.getValue();
            }
        }
        if (mFiles.isEmpty() && (contentType == null || !contentType.startsWith("multipart"))) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : mParams.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : mParams.entrySet()) {
            multipart.addFormDataPart(param.getKey(), param.getValue());
        }
        for (Map.Entry<String, File> file : mFiles.entrySet()) {
            multipart.addFormDataPart(file.getKey(), file.getValue().getName(),
                    RequestBody.create(MediaType.get("application/octet-stream"), file.getValue()));
        }
        return multipart.build();
    }

    private static <T> void deliverError(CallBack<T> callBack, ApiException e) {
        MAIN.post(() -> callBack.onError(e));
    }
}
