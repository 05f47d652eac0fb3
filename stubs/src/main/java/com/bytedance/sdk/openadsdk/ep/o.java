package com.bytedance.sdk.openadsdk.ep;

/** Stand-in for the ad SDK's module base: a module tells its name. */
public abstract class o {
    public abstract String o();
}
