package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

/**
 * Stand-in for the game-center SDK (sign-in, billing, exit dialog). No account service, payment
 * or dialog is behind it: each call logs what it was given (tag "MiCommplatform") and answers
 * through its listener with the code held here. Login answers -102 with no account, billing
 * -18003 (unpaid) and the exit dialog 10001 (confirmed); only a test's own call sets another.
 */
public class MiCommplatform {
    private static final String TAG = "MiCommplatform";
    private static MiCommplatform instance;

    private int loginCode = -102;
    private MiAccountInfo account;
    private int payCode = -18003;
    private int exitCode = 10001;

    public static synchronized MiCommplatform getInstance() {
        if (instance == null) {
            instance = new MiCommplatform();
        }
        return instance;
    }

    /** For tests: the code and account the next logins answer with. */
    public void setLoginResult(int code, MiAccountInfo account) {
        this.loginCode = code;
        this.account = account;
    }

    /** For tests: the code the next payments answer with. */
    public void setPayCode(int code) {
        this.payCode = code;
    }

    /** For tests: the code the next exit dialogs answer with. */
    public void setExitCode(int code) {
        this.exitCode = code;
    }

    public void onUserAgreed(Activity activity) {
        Log.i(TAG, "onUserAgreed");
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        Log.i(TAG, "miLogin -> " + loginCode);
        listener.finishLoginProcess(loginCode, account);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        Log.i(TAG, "miUniPay " + buyInfo + " -> " + payCode);
        listener.finishPayProcess(payCode);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        Log.i(TAG, "miAppExit -> " + exitCode);
        listener.onExit(exitCode);
    }
}
