/*
 * Turns each API endpoint into an asynchronous call whose Retrofit callbacks are translated into
 * RequestListener events. Each method builds the query map from a ParamList, enqueues the call and
 * returns it, so the caller can cancel it later. Every path calls onFinish first, then exactly one
 * of onSuccess or onFailed. A body whose status field is not 200 counts as a failure even when
 * HTTP itself succeeded.
 */
package com.app.thenews.connection;

import android.content.Context;

import com.app.thenews.connection.response.RespCategories;
import com.app.thenews.connection.response.RespPosts;
import com.app.thenews.model.param.ParamList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Request {

    /**
     * Each Request gets its own API instance, and so a new OkHttp client, when it is constructed.
     */
    private API api = RestAdapter.createAPI();
    private Context context;

    public Request(Context context) {
        this.context = context;
    }

    /**
     * Returns as soon as the call is queued; the listener fires later, on Android's main thread
     * under Retrofit's default executor.
     */
    public Call<RespPosts> getPosts(ParamList param, RequestListener<RespPosts> requestListener) {
        Call<RespPosts> call = api.getPosts(param.getParams());
        call.enqueue(new Callback<RespPosts>() {
            @Override
            public void onResponse(Call<RespPosts> call, Response<RespPosts> response) {
                // body() is null for non-2xx HTTP responses, so such errors reach onFailed with a
                // null message rather than the server's error text.
                RespPosts resp = response.body();
                // onFinish runs before the outcome is sorted, so a listener can stop progress UI
                // on every result.
                requestListener.onFinish();
                if (resp == null) {
                    requestListener.onFailed(null);
                } else if (resp.status != 200) {
                    requestListener.onFailed(resp.messages);
                } else {
                    requestListener.onSuccess(resp);
                }
            }

            @Override
            public void onFailure(Call<RespPosts> call, Throwable t) {
                // Network errors, timeouts and JSON conversion failures arrive here; getMessage()
                // can itself be null.
                requestListener.onFinish();
                requestListener.onFailed(t.getMessage());
            }
        });
        return call;
    }

    /**
     * Same flow as getPosts against the pages endpoint; pages reuse the RespPosts body type.
     */
    public Call<RespPosts> getPages(ParamList param, RequestListener<RespPosts> requestListener) {
        Call<RespPosts> call = api.getPages(param.getParams());
        call.enqueue(new Callback<RespPosts>() {
            @Override
            public void onResponse(Call<RespPosts> call, Response<RespPosts> response) {
                RespPosts resp = response.body();
                requestListener.onFinish();
                if (resp == null) {
                    requestListener.onFailed(null);
                } else if (resp.status != 200) {
                    requestListener.onFailed(resp.messages);
                } else {
                    requestListener.onSuccess(resp);
                }
            }

            @Override
            public void onFailure(Call<RespPosts> call, Throwable t) {
                requestListener.onFinish();
                requestListener.onFailed(t.getMessage());
            }
        });
        return call;
    }

    /**
     * Same flow for categories, decoded into RespCategories.
     */
    public Call<RespCategories> getCategories(ParamList param, RequestListener<RespCategories> requestListener) {
        Call<RespCategories> call = api.getCategories(param.getParams());
        call.enqueue(new Callback<RespCategories>() {
            @Override
            public void onResponse(Call<RespCategories> call, Response<RespCategories> response) {
                RespCategories resp = response.body();
                requestListener.onFinish();
                if (resp == null) {
                    requestListener.onFailed(null);
                } else if (resp.status != 200) {
                    requestListener.onFailed(resp.messages);
                } else {
                    requestListener.onSuccess(resp);
                }
            }

            @Override
            public void onFailure(Call<RespCategories> call, Throwable t) {
                requestListener.onFinish();
                requestListener.onFailed(t.getMessage());
            }
        });
        return call;
    }

}
