/*
 * Builds two OkHttp interceptors for debugging: a body-level logger that writes only JSON-looking
 * lines under TAG, and an interceptor that logs each request, lists POST form fields with the
 * password masked, and rebuilds the response because reading its body consumes it.
 */
package com.sl.starfish.diary.http;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

public class InterceptorUtils {


    public  static final String TAG="hwg";

    public static HttpLoggingInterceptor loggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                // Empty lines return early, since substring(0, 1) would throw on an empty string.
                if (TextUtils.isEmpty(message)) {
                    return;
                } else {
                    String start = message.substring(0, 1);//截取第一位字符串
                    // Only lines starting with { or [ are written, which drops the header and
                    // status lines that BODY level also emits.
                    if (start.equals("{") || start.equals("[")) {
                    Log.i(TAG,message);
                    }
                }

            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }

    /**
     * 拦截请求，打印请求信息和 POST 表单参数，并重新包装响应体
     *
     * @return
     */
    public static Interceptor requestInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                long t1 = System.currentTimeMillis();
                Response response = chain.proceed(chain.request());
                long t2 = System.currentTimeMillis();
                MediaType mediaType = response.body().contentType();
                // string() reads the whole body into memory and can be called only once, so
                // content is reused below to build a fresh body.
                String content = response.body().string();
                Log.d(TAG, "\n");
                Log.d(TAG, "----------Start----------------");
                Log.d(TAG, "| " + request.toString());
                String method = request.method();
                if ("POST".equals(method)) {
                    StringBuilder sb = new StringBuilder();
                    if (request.body() instanceof FormBody) {
                        FormBody body = (FormBody) request.body();
                        // Names and values are taken in their URL-encoded form, so they are logged
                        // encoded.
                        for (int i = 0; i < body.size(); i++) {
                            String name = body.encodedName(i);
                            // 密码不写入日志
                            String value = "password".equals(name) ? "***" : body.encodedValue(i);
                            sb.append(name + "=" + value + ";");
                        }
                        // Drops the trailing separator, so fields phone and password log as
                        // phone=138;password=*** rather than ending with a semicolon.
                        if (sb.length() > 0) {
                            sb.delete(sb.length() - 1, sb.length());
                        }
                        Log.d("requestParams", "| RequestParams:{" + sb.toString() + "}");
                    }
                }
                // The new body wraps the saved content with the original media type, so downstream
                // readers still get the full response.
                return response.newBuilder()
                        .body(ResponseBody.create(mediaType, content))
                        .build();
            }

        };
    }
}
