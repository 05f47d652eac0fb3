package com.ralvevik.mi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

public class UserInfoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userinfo_activity);
        WebView mWebView = findViewById(R.id.mWebview);
        ImageView back =findViewById(R.id.tv);
        Intent intent = getIntent();
        // Codes "1" to "4" pick the page to load. A missing or other code loads nothing and leaves
        // the back image without a click listener.
        String code = intent.getStringExtra("code");
        if ("1".equals(code)) {
            // 设置要加载的URL
            mWebView.loadUrl("https://studio.example/agreement_cn.html");
            // Tapping the back image closes this screen and returns to the caller.
            back.setOnClickListener(v -> { finish();});
        } else if ("2".equals(code)) {
            mWebView.loadUrl("https://studio.example/privacy_cn.html");
            back.setOnClickListener(v -> { finish();});
        } else if ("3".equals(code)) {
            mWebView.loadUrl("https://studio.example/personal_cn.html");
            back.setOnClickListener(v -> { finish();});
        } else if ("4".equals(code)) {
            mWebView.loadUrl("https://studio.example/thirdparty_cn.html");
            back.setOnClickListener(v -> { finish();});
        }
    }
}
