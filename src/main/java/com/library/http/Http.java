/*
 * Builds the app's shared OkHttp client and two Retrofit instances on it. initHttp must run first:
 * it reads base_url and host_h5 into static fields and only then constructs Http, whose
 * constructor uses baseUrl. Every request passes through an interceptor that adds the current
 * static sessionId. createApi answers on the main thread, and createApiImage also supports RxJava2
 * return types.
 */
package com.library.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.library.R;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The shared Retrofit instances. The base URL and the H5 host come from the string resources
 * base_url and host_h5; the session travels in the "sessionId" header of every request.
 */
public class Http {

    /**
     * Null until initHttp runs.
     */
    public static Http http;
    public static String baseUrl;
    public static String hostH5;
    /**
     * Read for each request, so a new value applies to the next call without rebuilding the
     * clients.
     */
    public static String sessionId;
    public static String hxAccount;

    private final Retrofit retrofit;
    private final Retrofit retrofitImage;

    private Http() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        // When sessionId is null, the header is left out entirely.
                        if (sessionId != null) {
                            builder.header("sessionId", sessionId);
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .build();
        // Answers reach the callbacks on the main thread, where they touch views.
        final Handler main = new Handler(Looper.getMainLooper());
        Executor mainThread = new Executor() {
            @Override public void execute(Runnable command) {
                main.post(command);
            }
        };
        retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client).callbackExecutor(mainThread)
                .addConverterFactory(GsonConverterFactory.create()).build();
        // This instance has no callback executor; with RxJava2 types, the thread that receives
        // answers follows the schedulers the caller applies.
        retrofitImage = new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    public static void initHttp(Context context) {
        baseUrl = context.getString(R.string.base_url);
        hostH5 = context.getString(R.string.host_h5);
        // Constructed after baseUrl is set, because the constructor passes it to both builders.
        http = new Http();
    }

    public <T> T createApi(Class<T> service) {
        return retrofit.create(service);
    }

    public <T> T createApiImage(Class<T> service) {
        return retrofitImage.create(service);
    }
}
