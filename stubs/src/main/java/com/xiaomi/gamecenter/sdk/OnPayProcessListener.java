package com.xiaomi.gamecenter.sdk;

/** Stand-in for the game-center SDK's payment callback. */
public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
