package com.bytedance.sdk.component.utils;

/** Stand-in for the ad SDK's report encoder: it hands the text on unchanged. */
public class o {
    public static String o(String text) {
        return text;
    }
}
