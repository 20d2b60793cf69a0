/*
 * Builds Retrofit service proxies backed by OkHttp clients. Each client pins certificates with
 * Utils.getCertificatePinner() and carries a logging interceptor set to
 * Constants.HTTP_LOG_LEVEL_NONE. createService adds an Authorization header made from a username
 * and password to every request; createForgetPasswordService sends none and keeps the default
 * timeouts. Both read the base URL from Preferences.getServerSelected() and share the static
 * Retrofit builder.
 */
package com.zalvebex.declaree.activity;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {

    /**
     * Shared by both factory methods. createService sets a client, a base URL and another Gson
     * converter on it in place, while createForgetPasswordService replaces it with a fresh
     * builder.
     */
    private static Retrofit.Builder builder = new Retrofit.Builder();

    public static <S> S createService(Context context, Class<S> serviceClass,
                                      final String username, final String password) {
        OkHttpClient client = generateOkHttpClient(username, password);

        builder.client(client);
        builder.baseUrl(Preferences.getServerSelected(context));
        Retrofit retrofit = builder.addConverterFactory(GsonConverterFactory.create()).build();
        return retrofit.create(serviceClass);

    }

    /**
     * Both branches add the same interceptors, the pinner and a two-minute connect timeout. Below
     * API 22 (LOLLIPOP_MR1) the builder first goes through
     * CustomerHttpClientCall.enableTls12OnPreLollipop.
     */
    public static OkHttpClient generateOkHttpClient(final String username, final String password) {
        HttpLoggingInterceptor httpLoggingInterceptor = ServiceGenerator.getHttpLoggingInterceptor();

        CertificatePinner certificatePinner = Utils.getCertificatePinner();


        httpLoggingInterceptor.setLevel(Constants.HTTP_LOG_LEVEL_NONE);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return CustomerHttpClientCall.enableTls12OnPreLollipop
                    (new OkHttpClient.Builder()).
                    addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request original = chain.request();

                            // Username "u" and password "p" give "u:p", Base64 "dTpw", and the
                            // header "Bearer dTpw". NO_WRAP keeps the encoded value on one line,
                            // and getBytes() uses the platform default charset.
                            String credentials = username + ":" + password;
                            final String basic = "Bearer " +
                                    Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);

                            // addHeader appends rather than replaces any existing Authorization
                            // header; the method and body are carried over unchanged.
                            Request.Builder builder = original.newBuilder()
                                    .addHeader("Authorization", basic)
                                    .method(original.method(), original.body());

                            Request request = builder.build();
                            // Interceptors run in the order added, so the logging interceptor
                            // added after this one sees the request with the header.
                            return chain.proceed(request);
                        }
                    })
                    .certificatePinner(certificatePinner)
                    .addInterceptor(httpLoggingInterceptor)
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .build();
        } else {
            return new OkHttpClient().newBuilder().
                    addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request original = chain.request();

                            String credentials = username + ":" + password;
                            final String basic = "Bearer " +
                                    Base64.encodeToString(credentials.getBytes(), Base64.NO_WRAP);
                            Request.Builder builder = original.newBuilder()
                                    .addHeader("Authorization", basic)
                                    .method(original.method(), original.body());
                            Request request = builder.build();
                            return chain.proceed(request);
                        }
                    })
                    .certificatePinner(certificatePinner)
                    .addInterceptor(httpLoggingInterceptor)
                    .connectTimeout(2, TimeUnit.MINUTES)
                    .build();

        }
    }

    /**
     * Unlike createService, this client has no Authorization interceptor and uses default
     * timeouts. The shared static builder is replaced, so a later createService call starts from
     * this builder's settings.
     */
    public static <S> S createForgetPasswordService(Context context, Class<S> serviceClass) {

        HttpLoggingInterceptor httpLoggingInterceptor = ServiceGenerator.getHttpLoggingInterceptor();
        OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();

        CertificatePinner certificatePinner = Utils.getCertificatePinner();

        httpLoggingInterceptor.setLevel(Constants.HTTP_LOG_LEVEL_NONE);

        okhttpBuilder.addInterceptor(httpLoggingInterceptor)
                .certificatePinner(certificatePinner);

        builder = new Retrofit.Builder()
                .client(okhttpBuilder.build())
                .addConverterFactory(GsonConverterFactory.create());
        builder.baseUrl(Preferences.getServerSelected(context));
        Retrofit retrofit = builder.build();

        return retrofit.create(serviceClass);

    }

    /**
     * Returns a new instance on each call, so the level one caller sets does not affect another
     * client.
     */
    public static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        return httpLoggingInterceptor;
    }
}
