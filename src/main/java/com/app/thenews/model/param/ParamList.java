/*
 * Builds the request parameter map for a listing query from optional paging, count, category and
 * keyword fields.
 */
package com.app.thenews.model.param;

import android.text.TextUtils;

import com.app.thenews.AppConfig;

import java.util.HashMap;
import java.util.Map;

public class ParamList {

    public String page, count, category, keyword;

    public Map<String, String> getParams() {
        // The url and access_key entries from AppConfig are added on every call. Each optional
        // field is added only when it is non-null and non-empty, so page 2 with the other fields
        // null gives three entries.
        Map<String, String> param = new HashMap<>();
        param.put("url", AppConfig.general.blogger_url);
        param.put("access_key", AppConfig.general.access_key);
        if (!TextUtils.isEmpty(page)) {
            param.put("page", page);
        }
        if (!TextUtils.isEmpty(count)) {
            param.put("count", count);
        }
        if (!TextUtils.isEmpty(category)) {
            param.put("category", category);
        }
        if (!TextUtils.isEmpty(keyword)) {
            param.put("keyword", keyword);
        }
        return param;
    }

}
