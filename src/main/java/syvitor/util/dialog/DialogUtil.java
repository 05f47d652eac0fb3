/*
 * Shows two blocking dialogs through MyDialog.Builder. The first is a consent dialog whose agree
 * press depends on a checkbox and stores a consent flag in shared preferences. The second is a
 * no-network dialog driven by a repeating timer. All state is static and shared across calls.
 * isProcessing and mainHandler debounce the consent buttons, and myDialog supplies the toast
 * context. isShowNetworkDialog, networkDialog and networkDialogTimer keep the network check from
 * stacking dialogs.
 */
package syvitor.util.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import syvitor.util.common.CommonManager;
import syvitor.util.util.LogUtil;
import syvitor.util.util.SharedPreferencesUtil;

import com.ralvevik.mi.MyApplication;
import com.ralvevik.mi.R;

import java.util.Timer;
import java.util.TimerTask;

public class DialogUtil
{
    /**
     * Single-element array, so the lambdas and handleAgreeAction can flip one shared flag; it is
     * recreated on each ShowUserInfoDialog call, which drops any lock left from an earlier dialog.
     */
    private static boolean[] isProcessing;
    private static Handler mainHandler;
    // 用于记录上次显示 Toast 的时间（毫秒）
    private static long lastToastTime = 0;
    // 2500 毫秒的冷却时间
    private static final long TOAST_COOLDOWN_MS = 2500;
    /**
     * Last consent dialog shown; showToastWithCooldown takes its context from here, so it must be
     * set before the agree button can be pressed.
     */
    private static MyDialog myDialog;
    private static MyDialog networkDialog;
    /**
     * True from ShowNetworkDialog until the timer sees the network return; the timer checks it so
     * that one outage shows one dialog rather than one per second.
     */
    private static boolean isShowNetworkDialog = false;
    private static Timer networkDialogTimer;

    private String TAG = "DialogUtil";


    public static void ShowUserInfoDialog(Activity activity)
    {
        // create() only returns the dialog already built in the Builder constructor, so views
        // wired after this call still belong to the dialog that is shown.
        MyDialog.Builder builder = new MyDialog.Builder(activity, R.layout.userinfo_dialog);
        myDialog = builder.create();
        isProcessing=new boolean[1];
        mainHandler= new Handler(Looper.getMainLooper());
        // setCancelable(false) stops the back key and outside touches from closing the dialog, so
        // one of the two buttons must be pressed.
        builder.initView(R.id.userInfo_dialog_tv_title, R.id.userInfo_dialog_tv_message, R.id.userInfo_dialog_btn_cancel, R.id.userInfo_dialog_btn_agree)
                .setCancelable(false)
                .setOnCancelListener(view -> {  // 使用 Lambda 方式
                    LogUtil.d("999--取消");
                    // Ignores repeat presses once the lock is taken; the lock is shared with the
                    // agree path in handleAgreeAction.
                    if (isProcessing[0]) {
                        return;
                    }
                    isProcessing[0] = true; // 锁定事件，立即拦截后续事件
                    System.exit(0);
                    // 恢复事件响应 延迟500毫秒后重置标志位，允许下次触发
                    mainHandler.postDelayed(() -> isProcessing[0] = false, 500);
                })
                .setOnConfirmListener(view -> {
                    // Only in effect if the checkbox or agree-button lookup below fails; otherwise
                    // the agree button's click listener is replaced there, since a view keeps only
                    // its latest click listener.
                    myDialog.dismiss();
                    //记录同意用户隐私政策和用户协议=true标识
                    SharedPreferencesUtil.SaveBooleanData(activity, "UserInfo", "isShowUserInfo", true);
                });

        // The lookups below run after show() and search the dialog's content view, which holds the
        // same button the Builder wired.
        myDialog.show();

        CheckBox cb_agree = myDialog.findViewById(R.id.cb_agree0);
        Button btnAgree = myDialog.findViewById(R.id.userInfo_dialog_btn_agree);

        // If the layout lacks either view, the builder's listeners stay in effect and no checkbox
        // gate applies.
        if (cb_agree != null && btnAgree != null) {
            // Half opacity only signals the unchecked state; the button stays clickable so a press
            // can be answered with a toast instead of being ignored.
            btnAgree.setAlpha(0.5f);
            btnAgree.setClickable(true); //强制保持可点击状态，让我们控制点击行为

            cb_agree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    btnAgree.setAlpha(isChecked ? 1.0f : 0.5f);
                }
            });

            btnAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unchecked: a rate-limited toast and the dialog stays open; checked: dismiss
                    // and save the flag through the shared lock.
                    if (!cb_agree.isChecked()) {
                        showToastWithCooldown("请先阅读并同意用户协议和隐私政策");
                    } else {
                        handleAgreeAction(activity, myDialog);
                    }
                }
            });
        }
    }

    /**
     * Dismisses and saves consent at most once per 500 ms window. The shared lock is taken first,
     * so a second tap before the posted reset runs returns early. For example, taps at 0 ms and
     * 200 ms save once, and the lock clears at 500 ms.
     */
    private static void handleAgreeAction(Activity activity, MyDialog dialog){
        if (isProcessing[0]) {
            return;
        }
        isProcessing[0] = true;
        dialog.dismiss();

        //记录同意用户隐私政策和用户协议=true标识
        SharedPreferencesUtil.SaveBooleanData(activity, "UserInfo", "isShowUserInfo", true );
        mainHandler.postDelayed(() -> isProcessing[0] = false, 500);
    }

    /**
     * Marks the dialog as shown before building it, which is what the timer reads to avoid a
     * second copy. Exit passes the activity to myApplication.RemoveActivity when an application is
     * given. Settings opens the system wireless settings and leaves the dialog up for the timer to
     * close.
     */
    public static void ShowNetworkDialog(Activity activity,MyApplication myApplication)
    {
        isShowNetworkDialog=true;
        MyDialog.Builder builder = new MyDialog.Builder(activity, R.layout.network_dialog);
        networkDialog = builder.create();
        builder.setCancelable(false)
                .initView(R.id.network_dialog_tv_title, R.id.network_dialog_tv_message, R.id.network_dialog_btn_exit, R.id.network_dialog_btn_settings)
                .setOnCancelListener(view -> {  // 使用 Lambda 方式
                    if (myApplication != null) {
                        myApplication.RemoveActivity(activity);
                    }

                })
                .setOnConfirmListener(view -> {
                    Intent intent =  new Intent(Settings.ACTION_WIRELESS_SETTINGS);//跳转到无线网络设置界面
                    activity.startActivity(intent);
                });
        networkDialog.show();

    }

    /**
     * Polls every 1000 ms, starting immediately, on the Timer thread. The work is passed to the UI
     * thread because dialogs must be touched there. When the network returns, polling stops, the
     * dialog closes and the flag clears. Starting again cancels the earlier timer.
     */
    public static void StartNetworkDialogTimer(Activity activity,MyApplication myApplication)
    {
        // 每秒检查一次网络状态
        if (networkDialogTimer != null) {
            networkDialogTimer.cancel();
        }
        networkDialogTimer = new Timer();
        networkDialogTimer.schedule( new TimerTask() {
            @Override
            public void run() {
                // 将更新UI的代码封装到Runnable中
                Runnable updateUIRunnable = () -> {
                    // Runs on the UI thread, so this task reads and writes the flag and the dialog
                    // fields only there.
                    if (!CommonManager.Instance.IsNetwork()) {
                        if(!isShowNetworkDialog) {//避免重复显示
                            DialogUtil.ShowNetworkDialog(activity,myApplication);
                        }
                    } else {
                        // The null check covers a tick already queued to the UI thread after an
                        // earlier tick cancelled and cleared the timer.
                        if (networkDialogTimer != null) {
                            networkDialogTimer.cancel();
                            networkDialogTimer = null;
                        }
                        if (networkDialog != null) {
                            networkDialog.dismiss();
                        }
                        isShowNetworkDialog=false;
                    }
                };

                // 在UI线程运行UI更新代码
                activity.runOnUiThread(updateUIRunnable);

            }
        },0,1000);
    }

    // 封装一个方法用于显示Toast，处理频控和Context
    private static void showToastWithCooldown(String message) {
        // elapsedRealtime ignores wall-clock changes. Example: with lastToastTime 10000, a click
        // at 11500 gives 1500 < 2500 and shows no toast. A click at 12600 gives 2600, so the toast
        // shows and lastToastTime becomes 12600.
        long currentTime = SystemClock.elapsedRealtime();
        // 检查是否已经过了冷却时间
        if (currentTime - lastToastTime >= TOAST_COOLDOWN_MS) {
            // 使用Context来创建并显示Toast
            Toast.makeText(myDialog.getContext(), message, Toast.LENGTH_SHORT).show();
            // 更新上次显示Toast的时间
            lastToastTime = currentTime;
        }
    }

}
