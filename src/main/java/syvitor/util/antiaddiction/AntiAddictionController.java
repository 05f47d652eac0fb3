/*
 * Runs the MiCommplatform login that backs the anti-addiction check and reports each outcome to
 * Unity as a JSON string. Init records the user agreement and starts Login. A code 0 login stores
 * uid and session and calls GetUserType, which signs appId, session and uid with APPsecret and
 * posts them for validation. A validated age sends state "0" with userType 0 or 1. A rejected
 * validation, an error from the HTTP call or an unlisted login code sends state "1". uid, session
 * and userType live in fields, so later calls reuse them and GetLastTimeUserType reads the last
 * result.
 */
package syvitor.util.antiaddiction;

import android.app.Activity;

import syvitor.util.common.CommonManager;
import syvitor.util.http.BaseBean;
import syvitor.util.http.HttpUtils;
import syvitor.util.http.LoginBean;
import syvitor.util.http.OnNetListener;
import syvitor.util.util.HmacSHA1Encryption;
import syvitor.util.util.LogUtil;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AntiAddictionController {
    private String TAG = "Antiaddiction";

    /**
     * Set only by Init, so calling Login before Init hands miLogin a null activity.
     */
    private Activity mActivity;

    /**
     * -1 means not yet determined. Validation sets 0 for an age of 18 or more and 1 below it.
     * Every JSON sent to Unity carries this value.
     */
    private int userType = -1;

    /**
     * uid and session are filled only by a code 0 login and are null before that. JSONObject.put
     * with a null value drops the key, so a failure JSON sent then has no secret or macKey.
     */
    private String uid;
    private String session;
    private int age;

    /**
     * appId is both signed and sent as a form field. APPsecret is only the signing key and is
     * never put into the request map.
     */
    private String appId = "YOUR_APP_ID";
    //APPsecret
    private String APPsecret = "YOUR_APP_SECRET";
    //待加密的文本
    private String encryptText;
    //签名
    private String signature;
    private boolean FLag;

    /**
     * 初始化
     */
    public void Init(Activity activity) {
        // The activity is stored first because onUserAgreed and the login started next both take
        // it.
        mActivity = activity;
        //用户须知
        MiCommplatform.getInstance().onUserAgreed(mActivity);
        Login();

    }

    /**
     * 登录
     */
    public void Login() {
        MiCommplatform.getInstance().miLogin(mActivity, new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
                LogUtil.d(TAG, "Login----finishLoginProcess---"
                        + "code=" + code + "---msg=" + miAccountInfo);
                switch (code) {
                    case 0:
                        try {
                            // The session ID returned here is the value GetUserType later signs
                            // and posts.
                            uid = miAccountInfo.getUid();
                            session = miAccountInfo.getSessionId();
                            LogUtil.d(TAG, "---uid=" + uid + "----session=" + session);
                            //验证登录
                            GetUserType();
                        } catch (Exception e) {
                            // Anything thrown by GetUserType, already wrapped there, is wrapped
                            // again and rethrown out of the login callback.
                            throw new RuntimeException(e);
                        }
                        break;

                    // There is no retry limit: each -12 result starts another miLogin with the
                    // same activity.
                    case -12:
                        // 重新登录
                        Login();
                        break;
                    // No JSON is sent for this code, so Unity gets no callback from this attempt.
                    case -18006:
                        // 不处理
                        break;
                    // -102 and every code not listed above send state "1" with the last userType,
                    // which is -1 if no validation has succeeded yet.
                    case -102:
                    default:
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("secret", session);
                            jsonObject.put("macKey", uid);
                            jsonObject.put("state", "1");
                            jsonObject.put("userType", userType);

                            AntiAddictionUACommunication.LoginState(jsonObject.toString());
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }

                        break;
                }
            }
        });
    }

    /**
     * 验证登录
     */
    public void GetUserType() {
        try {
            // Keys appear in alphabetical order, e.g. appId=A&session=S&uid=U. The same three
            // values go into the form below together with the resulting signature.
            encryptText = "appId=" + appId + "&session=" + session + "&uid=" + uid ;
            signature = HmacSHA1Encryption.HmacSHA1Encrypt(encryptText, APPsecret);
            LogUtil.d(TAG, "encryptText=" + encryptText);
            LogUtil.d(TAG, "signature=" + signature);

            HashMap<String, String> map = new HashMap<>();
            map.put("appId", appId);
            map.put("session", session);
            map.put("uid", uid);
            map.put("signature", signature);
            // The response is parsed as a LoginBean and handed to onSuccess or onError of this
            // listener.
            HttpUtils.getInstance().doPost("https://mis.migc.xiaomi.com/api/biz/service/loginvalidate", map, LoginBean.class,
                    new OnNetListener() {

                        @Override
                        public void onSuccess(BaseBean bean) {
                            // The cast relies on doPost building the bean from the LoginBean.class
                            // passed above.
                            LoginBean data = (LoginBean) bean;
                            int code = data.getErrcode();
                            LogUtil.d(TAG, "GetUserType---code=" + code);
                            // Only errcode 200 counts as validated. Any other code reports state
                            // "1", with userType unchanged.
                            if (code == 200) {
                                age = data.getAge();
                                LogUtil.d(TAG, "GetUserType---code=" + "---age=" + age);
                                // Age 18 or over sets userType to 0, below 18 to 1.
                                if (age >= 18) {
                                    userType = 0;
                                    LogUtil.d(TAG, "GetUserType---userType------" + userType);
                                    //防沉迷接口逻辑，调用成功
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        // Session goes under "secret" and uid under "macKey", the
                                        // same layout every JSON in this class uses.
                                        jsonObject.put("secret", session);
                                        jsonObject.put("macKey", uid);
                                        jsonObject.put("state", "0");
                                        // userType is sent as a string. Age 18 sends "0" and age
                                        // 17 sends "1", each with state "0" and an empty
                                        // iapOrderInfo.
                                        jsonObject.put("userType", "" + userType);
                                        jsonObject.put("iapOrderInfo", "");
                                        AntiAddictionUACommunication.LoginState(jsonObject.toString());
                                        LogUtil.d(TAG, "AntiAddictionUACommunication------jsonObject=" + jsonObject);
                                    } catch (JSONException e) {
                                        throw new RuntimeException(e);
                                    }


                                } else {
                                    userType = 1;
                                    //防沉迷接口逻辑，调用成功
                                    try {
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("secret", session);
                                        jsonObject.put("macKey", uid);
                                        jsonObject.put("state", "0");
                                        jsonObject.put("userType", "" + userType);
                                        jsonObject.put("iapOrderInfo", "");
                                        AntiAddictionUACommunication.LoginState(jsonObject.toString());
                                    } catch (JSONException e) {
                                        throw new RuntimeException(e);
                                    }

                                }

                            } else {
                                //验证未通过
                                onError(bean);
                            }
                        }

                        // A failed validation and a network error both send the game state "1".
                        @Override
                        public void onError(BaseBean bean) {
                            // The bean argument is not read, so the JSON is built from the fields
                            // alone.
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("secret", session);
                                jsonObject.put("macKey", uid);
                                jsonObject.put("state", "1");
                                jsonObject.put("userType", "" + userType);
                                jsonObject.put("iapOrderInfo", "");
                                AntiAddictionUACommunication.LoginState(jsonObject.toString());
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    });

            // Logs userType as it stands when doPost returns.
            LogUtil.d(TAG, "GetUserType --- userType = " + userType);

        } catch (Exception e) {
            // A failure while signing or posting is rethrown as an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取上一次的防沉迷状态
     */
    public int GetLastTimeUserType() {
        // Returns -1 until a validation succeeds. Later failures leave the last 0 or 1 in place,
        // so the value reflects the latest successful check.
        LogUtil.d(TAG, "GetLastTimeUserType --- userType = " + userType);
        return userType;
    }

    public void ExitApp() {
        // CommonManager.Instance must be assigned before this is called.
        CommonManager.Instance.ExitGame();
    }

    public void LoginOut() {

    }

    public void CheckAbled() {

    }

    public boolean IsRegistered() {
        return false;
    }
}
