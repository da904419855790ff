/*
 * Assembles the OkHttp client and Retrofit service that the app's requests go through. The client
 * applies the configured timeouts, then runs the URL rewrite, the shared request interceptor and
 * the logging interceptor in that order, so logging sees the rewritten address. Retrofit is rooted
 * at the default base, and the rewrite then swaps scheme, host, port and path prefix for each
 * request.
 */
package com.sl.starfish.diary.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds IApi. Each request's "urlname" header picks its server: "mdffx" LOAN_URL, otherwise BASE_URL.
 * The system property "diary.server", when set, replaces both addresses.
 */
public class ApiRetrofit {
    /**
     * Created once in the constructor; callers share it through getiApi.
     */
    private final IApi iApi;

    public ApiRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(HttpConfig.HTTP_CONNECT_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(HttpConfig.HTTP_WRITE_TIME, TimeUnit.SECONDS)
                .readTimeout(HttpConfig.HTTP_READ_TIME, TimeUnit.SECONDS)
                .addInterceptor(urlInterceptor())
                .addInterceptor(InterceptorUtils.requestInterceptor())
                .addInterceptor(InterceptorUtils.loggingInterceptor())
                .build();
        iApi = new Retrofit.Builder()
                .baseUrl(base(HttpConfig.BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(IApi.class);
    }

    public IApi getiApi() {
        return iApi;
    }

    /**
     * A non-empty diary.server property wins over the configured address, and either value is
     * trimmed before parsing.
     */
    private static HttpUrl base(String configured) {
        String server = System.getProperty("diary.server");
        return HttpUrl.parse((server != null && !server.isEmpty() ? server : configured).trim());
    }

    /** Moves the request from the Retrofit base to the base its "urlname" header names. */
    private static Interceptor urlInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                String name = request.header("urlname");
                // Requests without the header go out unchanged on the default base.
                if (name == null) {
                    return chain.proceed(request);
                }
                HttpUrl url = request.url();
                HttpUrl from = base(HttpConfig.BASE_URL);
                HttpUrl to = base("mdffx".equals(name) ? HttpConfig.LOAN_URL : HttpConfig.BASE_URL);
                String path = url.encodedPath();
                // Only the default base's path prefix is swapped: with a from path "/a/" and a to
                // path "/b/", "/a/index" becomes "/b/index". A path outside that prefix keeps its
                // path and changes only its server.
                if (path.startsWith(from.encodedPath())) {
                    path = to.encodedPath() + path.substring(from.encodedPath().length());
                }
                HttpUrl newUrl = url.newBuilder()
                        .scheme(to.scheme())
                        .host(to.host())
                        .port(to.port())
                        .encodedPath(path)
                        .build();
                // The header is removed, so it never reaches the server.
                return chain.proceed(request.newBuilder().removeHeader("urlname").url(newUrl).build());
            }
        };
    }
}
