/*
 * Declares the Retrofit contract for three GET endpoints: posts, pages and categories. Each takes
 * a free-form query map and sends the same two fixed headers. RestAdapter builds the
 * implementation and Request calls it.
 */
package com.app.thenews.connection;

import com.app.thenews.AppConfig;
import com.app.thenews.connection.response.RespCategories;
import com.app.thenews.connection.response.RespPosts;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

public interface API {

    String AGENT = "User-Agent: TheNews";
    /**
     * max-age=0 on the request asks any cache along the way to revalidate rather than serve a
     * stored copy.
     */
    String CACHE = "Cache-Control: max-age=0";
    /**
     * Read once from AppConfig and used by RestAdapter as Retrofit's base URL; the relative paths
     * below resolve against it.
     */
    String API_URL = AppConfig.general.api_url;

    @GET("posts")
    @Headers({CACHE, AGENT})
    Call<RespPosts> getPosts(
            @QueryMap Map<String, String> params
    );

    @GET("pages")
    @Headers({CACHE, AGENT})
    Call<RespPosts> getPages(
            @QueryMap Map<String, String> params
    );

    @GET("categories")
    @Headers({CACHE, AGENT})
    Call<RespCategories> getCategories(
            @QueryMap Map<String, String> params
    );
}
