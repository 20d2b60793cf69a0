/*
 * Builds Retrofit clients for DeclareeApi on OkHttp, all with the same certificate pinning,
 * logging interceptor, two-minute timeouts and Gson conversion. The client for the selected server
 * is built once and kept in a static field that every caller shares. makeAPInull clears that
 * field, so the next getApi reads the server from Preferences again. Directions clients are built
 * fresh on every call and are never cached. On the Android versions that ship with TLS 1.2
 * switched off, each client's sockets are wrapped so that TLS 1.2 is the only enabled protocol.
 */
package com.zalvebex.declaree.activity;

import android.content.Context;
import android.os.Build;

import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CustomerHttpClientCall {

    /** System property that replaces the Google Directions host, e.g. with a local server. */
    public static final String DIRECTIONS_URL_PROPERTY = "declaree.directions.url";

    /**
     * Shared by getApi and getEncodedApi; null until the first call and again after makeAPInull.
     */
    private static DeclareeApi api;

    public static DeclareeApi getApi(Context context) {
        if (api == null) {
            // The server preference is read only here, when the cache is empty; a later change of
            // server has no effect until makeAPInull runs.
            api = create(Preferences.getServerSelected(context));
        }
        return api;
    }

    /**
     * For calls that pass a whole, already percent-encoded path with its query (@Url); the URL is
     * resolved against the selected server as it is.
     */
    public static DeclareeApi getEncodedApi(Context context) {
        // Returns the same cached instance as getApi, so it follows the same server and the same
        // reset.
        return getApi(context);
    }

    public static DeclareeApi getDistanceApi(String baseUrl) {
        // When the system property is set it wins over the passed baseUrl, and a new client is
        // built on every call.
        return create(System.getProperty(DIRECTIONS_URL_PROPERTY, baseUrl));
    }

    /** Drops the cached client, so the next call picks up a changed server or token. */
    public static void makeAPInull() {
        api = null;
    }

    private static DeclareeApi create(String baseUrl) {
        HttpLoggingInterceptor httpLoggingInterceptor = ServiceGenerator.getHttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(Constants.HTTP_LOG_LEVEL_NONE);
        // The TLS setup runs first on the new builder; the pinner, interceptor and timeouts are
        // then added to the builder it returns.
        OkHttpClient client = enableTls12OnPreLollipop(new OkHttpClient.Builder())
                .certificatePinner(Utils.getCertificatePinner())
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(2, TimeUnit.MINUTES)
                .readTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .build();
        // baseUrl must parse as an HTTP URL, or Retrofit throws IllegalArgumentException here.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(DeclareeApi.class);
    }

    /**
     * Android 4.1 to 5.0 support TLS 1.2 but do not enable it by default; this turns it on for the
     * client's sockets. Newer versions return the builder unchanged.
     */
    public static OkHttpClient.Builder enableTls12OnPreLollipop(OkHttpClient.Builder builder) {
        // The range is API 16 up to, but not including, API 22; outside it the builder is returned
        // untouched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            try {
                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                // Null arguments give the default key managers, trust managers and random source.
                sslContext.init(null, null, null);
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system's installed CA certificates;
                // its first trust manager is the X509 one that OkHttp needs alongside the socket
                // factory.
                trustManagerFactory.init((KeyStore) null);
                builder.sslSocketFactory(new Tls12SocketFactory(sslContext.getSocketFactory()),
                        (X509TrustManager) trustManagerFactory.getTrustManagers()[0]);
                ConnectionSpec tls12 = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                        .tlsVersions(TlsVersion.TLS_1_2)
                        .build();
                // CLEARTEXT stays in the list so plain http base URLs still connect; OkHttp
                // refuses cleartext when no spec allows it.
                builder.connectionSpecs(Arrays.asList(tls12, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));
            } catch (Exception e) {
                // Any failure leaves the builder without the custom factory and specs, so the
                // client uses the platform's default TLS settings.
                e.printStackTrace();
            }
        }
        return builder;
    }

    /**
     * Delegates every call to the platform factory and then limits each resulting SSL socket to
     * TLSv1.2.
     */
    private static class Tls12SocketFactory extends SSLSocketFactory {
        private final SSLSocketFactory delegate;

        Tls12SocketFactory(SSLSocketFactory delegate) {
            this.delegate = delegate;
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return delegate.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return delegate.getSupportedCipherSuites();
        }

        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            return enableTls12(delegate.createSocket(s, host, port, autoClose));
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return enableTls12(delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return enableTls12(delegate.createSocket(host, port, localHost, localPort));
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return enableTls12(delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return enableTls12(delegate.createSocket(address, port, localAddress, localPort));
        }

        private Socket enableTls12(Socket socket) {
            // Plain sockets pass through unchanged; for SSL sockets the whole enabled-protocol
            // list is replaced with TLSv1.2 alone.
            if (socket instanceof SSLSocket) {
                ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.2"});
            }
            return socket;
        }
    }
}
