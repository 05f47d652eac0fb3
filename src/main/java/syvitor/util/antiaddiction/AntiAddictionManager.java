/*
 * Owns one AntiAddictionController, created in the constructor, and forwards each call to it along
 * with the activity given at construction.
 */
package syvitor.util.antiaddiction;

import android.app.Activity;
import android.util.Log;

public class AntiAddictionManager
{
    public static AntiAddictionManager Instance;

    private Activity mActivity;
    private AntiAddictionController antiaddictionController = null;

    public AntiAddictionManager(Activity activity)
    {
        mActivity = activity;
        antiaddictionController = new AntiAddictionController();
    }

    /**
     * 初始化登录
     */
    public void InitLogin()
    {
        // The controller gets its activity only through Init, so InitLogin must run before
        // ShowRealNameDialog or the login receives a null activity.
        antiaddictionController.Init(mActivity);
    }

    /**
     * 显示登录UI
     */
    public void ShowRealNameDialog()
    {
        Log.d("AntiAddictionManager", "-------------ShowRealNameDialog");
        // Starts a new login without repeating the user-agreement step that InitLogin performs.
        antiaddictionController.Login();
    }

    public void LoginOut() {
        antiaddictionController.LoginOut();
    }

    /**
     * 是否验证登录
     * @return
     */
    public boolean IsRegistered() {
        return antiaddictionController.IsRegistered();
    }

    /**
     * 是否可以玩游戏
     */
    public void CheckAbled() {
        antiaddictionController.CheckAbled();
    }

    /**
     * 获取用户类型
     */
    public void GetUserType() {
        antiaddictionController.GetUserType();
    }

    /**
     * 上一次的用户类型
     * @return
     */
    public int GetLastTimeUserType() {
        return antiaddictionController.GetLastTimeUserType();
    }

    public void ExitApp() {
        antiaddictionController.ExitApp();
    }

}
