package com.bytedance.sdk.openadsdk.core.bg.o;

import com.bytedance.sdk.openadsdk.ep.mh;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the ad SDK's module registry: the SDK's side fills the map by module name. */
public class o {
    public static final Map<String, mh> MODULES = new ConcurrentHashMap<>();

    public static mh o(String name) {
        return MODULES.get(name);
    }
}
