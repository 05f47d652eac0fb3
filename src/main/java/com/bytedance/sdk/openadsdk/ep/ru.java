/*
 * Routes network work through the object returned for the key "net": one method lets it replace a
 * request URL and supply headers, and two methods hand it JSON reports under call codes 2 and 3.
 * Every call repeats the lookup, and when it yields null the URL comes back unchanged or no report
 * is sent.
 */
package com.bytedance.sdk.openadsdk.ep;

import android.text.TextUtils;

import com.bytedance.sdk.component.uk.mh.xk;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 穿山甲网络通信代理实现
 */
public final class ru extends o {

    public static mh o_5;

    /**
     * The given URL is returned unless call 1 yields a map whose "url" entry is non-empty; each
     * "header" pair is passed to xk.mh. The unchecked casts here are not caught.
     */
    public static String o(xk xk, String url) {
        final mh netModule = com.bytedance.sdk.openadsdk.core.bg.o.o.o("net");
        if (netModule == null) {
            return url;
        }

        // 动态获取url 以及 header
        final Map<String, Object> kv = (Map<String, Object>) netModule.call(1, url);
        if (kv == null) {
            return url;
        }
        String finalUrl = (String) kv.get("url");

        if (!TextUtils.isEmpty(finalUrl)) {
            url = finalUrl;
        }
        final Map<String, String> headers = (Map<String, String>) kv.get("header");
        if (headers != null) {
            for (String key : headers.keySet()) {
                xk.mh(key, headers.get(key));
            }
        }

        return url;
    }

    // 通过网络模块上报数据
    public static void o(JSONObject key, int type) {
        // A null key throws at key.toString(); the catch swallows this and any other error, so
        // callers never see a failure.
        try {
            final mh netModule = com.bytedance.sdk.openadsdk.core.bg.o.o.o("net");
            if (netModule == null) {
                return;
            }
            final String result = com.bytedance.sdk.component.utils.o.o(key.toString()).toString();
            final Map<String, Object> kvs = new HashMap<>();
            kvs.put("body", result);
            kvs.put("type", type);
            netModule.call(2, kvs);

        } catch (Throwable e) {
        }
    }

    @Override
    public String o() {
        return "net";
    }

    // 通过网络模块上报数据，数据为空时不上报
    public static void mh(JSONObject key, int type) {
        try {
            final mh netModule = com.bytedance.sdk.openadsdk.core.bg.o.o.o("net");
            // Unlike the method above, a null key returns before anything is built or sent.
            if (netModule == null || key == null) {
                return;
            }
            final String result = com.bytedance.sdk.component.utils.o.o(key.toString()).toString();
            final Map<String, Object> kvs = new HashMap<>();
            kvs.put("body", result);
            kvs.put("type", type);
            netModule.call(3, kvs);

        } catch (Throwable e) {
        }
    }
}
