package com.bytedance.sdk.openadsdk.ep;

/** Stand-in for the ad SDK's module entry point: one call with a code and an argument. */
public interface mh {
    Object call(int code, Object arg);
}
