/*
 * Fetches a URL with HttpURLConnection and returns the response text, or null on any failure. A
 * GET puts the parameters in the query string, while a POST sends them only as a JSON body. One
 * shared instance keeps a time-stamped cache, which only doGetRequestInOkGo reads or writes.
 */
package com.obnerel.commonsurport.http;

import android.content.Context;

import com.google.gson.Gson;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ConcurrentHashMap;

public class HttpDoRequest {
    private static HttpDoRequest instance;
    /**
     * Each value is {store time in ms as Long, body String}; entries are overwritten but never
     * removed.
     */
    private final Map<String, Object[]> cache = new ConcurrentHashMap<>();

    /**
     * The instance is created once, lazily, under the class lock; the context argument is not
     * used.
     */
    public static synchronized HttpDoRequest getInstance(Context context) {
        if (instance == null) instance = new HttpDoRequest();
        return instance;
    }

    /**
     * GET，useCache时cacheTime毫秒内同样的请求取缓存
     */
    public String doGetRequestInOkGo(String url, Map<String, String> params, boolean useCache, long cacheTime) {
        String key = url + params;
        Object[] hit = cache.get(key);
        // With cacheTime 60000, a body stored at t=1000 is returned at t=50000 (49000 < 60000) and
        // fetched again at t=61000.
        if (useCache && hit != null && System.currentTimeMillis() - (Long) hit[0] < cacheTime) return (String) hit[1];
        String res = doGetRequest(url, params);
        // Null results are not stored, so a failed fetch keeps the older entry; a call with
        // useCache false still refreshes the entry.
        if (res != null) cache.put(key, new Object[]{System.currentTimeMillis(), res});
        return res;
    }

    public String doGetRequest(String url, Map<String, String> params) {
        return request(url, params, false);
    }

    public String doPostMapInJson(String url, Map<String, String> params) {
        return request(url, params, true);
    }

    private static String request(String url, Map<String, String> params, boolean post) {
        try {
            StringBuilder query = new StringBuilder();
            // Null values are skipped, so {a=1, b=null, c=x y} gives ?a=1&c=x+y; a null map throws
            // here, and the method returns null.
            for (Map.Entry<String, String> e : params.entrySet())
                if (e.getValue() != null)
                    query.append(query.length() == 0 ? "?" : "&").append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            HttpURLConnection conn = (HttpURLConnection) new URL(post ? url : url + query).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (post) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                conn.getOutputStream().write(new Gson().toJson(params).getBytes("UTF-8"));
            }
            // Any status other than 200, including other 2xx codes, gives null.
            if (conn.getResponseCode() != 200) return null;
            // The \A delimiter makes the whole body one token; an empty body gives an empty
            // string.
            Scanner in = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A");
            return in.hasNext() ? in.next() : "";
        } catch (Exception e) {
            return null;
        }
    }
}
