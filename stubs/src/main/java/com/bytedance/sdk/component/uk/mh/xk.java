package com.bytedance.sdk.component.uk.mh;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the ad SDK's request builder: it keeps the headers it is given. */
public class xk {
    public final Map<String, String> headers = new LinkedHashMap<>();

    public void mh(String key, String value) {
        headers.put(key, value);
    }
}
