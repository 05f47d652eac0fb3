package syvitor.util.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

/**
 * 兑换码输入框: the game opens it; closing it sends a non-empty code to Unity.
 */
public class CDKManager {
    public static CDKManager Instance;

    private Activity mActivity;
    private Button btn_cdk;
    private MyEditText et_cdk;

    /**
     * The button is enabled only while the field holds text.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            btn_cdk.setEnabled(s.length() > 0);
        }
    };

    /**
     * The keyboard's done key closes the field.
     */
    public TextView.OnEditorActionListener textAction = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            CloseInput();
            return true;
        }
        return false;
    };

    /**
     * The back key closes the field before the keyboard takes it.
     */
    public View.OnKeyListener textKey = (v, keyCode, event) -> {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            CloseInput();
            return true;
        }
        return false;
    };

    public CDKManager(Activity activity, Button button, MyEditText editText) {
        mActivity = activity;
        btn_cdk = button;
        et_cdk = editText;
        et_cdk.setVisibility(View.GONE);
        btn_cdk.setVisibility(View.GONE);
        btn_cdk.setEnabled(false);
    }

    /**
     * 打开输入框 (called by the game, so it runs on the UI thread)
     */
    public void OpenInput() {
        mActivity.runOnUiThread(() -> {
            et_cdk.setVisibility(View.VISIBLE);
            btn_cdk.setVisibility(View.VISIBLE);
            et_cdk.requestFocus();
            getInputMethodManager().showSoftInput(et_cdk, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    /**
     * 关闭输入框, and send the trimmed code to Unity when there is one.
     */
    public void CloseInput() {
        getInputMethodManager().hideSoftInputFromWindow(et_cdk.getWindowToken(), 0);
        et_cdk.setVisibility(View.GONE);
        btn_cdk.setVisibility(View.GONE);
        String code = et_cdk.getText().toString().trim();
        if (!code.isEmpty()) {
            UnityPlayer.UnitySendMessage("UACommunication", "CDKCallBack", code);
        }
        et_cdk.setText("");
    }

    private InputMethodManager getInputMethodManager() {
        return (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
