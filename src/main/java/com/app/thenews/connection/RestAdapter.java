/*
 * Builds the Retrofit implementation of API on an OkHttp client with full body logging, fixed
 * timeouts and no response cache. Each call creates a new client and a new Retrofit instance.
 */
package com.app.thenews.connection;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestAdapter {

    public static API createAPI() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs headers and complete bodies of every request and response.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.connectTimeout(5, TimeUnit.SECONDS);
        client.writeTimeout(10, TimeUnit.SECONDS);
        client.readTimeout(30, TimeUnit.SECONDS);
        // OkHttp sends these pings only on HTTP/2 and WebSocket connections.
        client.pingInterval(1, TimeUnit.SECONDS);
        client.retryOnConnectionFailure(true);
        // With no cache, responses are never stored locally, in line with the max-age=0 header in
        // API.
        client.cache(null);

        OkHttpClient okHttpClient = client.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API.API_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();

        return retrofit.create(API.class);
    }

}
