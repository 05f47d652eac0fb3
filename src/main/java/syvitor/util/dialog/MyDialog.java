/*
 * Defines a Dialog subclass and a fluent Builder that inflates a layout and attaches it as the
 * dialog content with the custom_dialog style. The Builder wires the title, message and two
 * buttons by ids passed to initView. Every layout given to the Builder must also contain
 * tv_userAgreement and tv_privacyPolicy, which open UserInfoActivity. Call order matters:
 * construct first, then initView, then the text and listener setters. create() can come at any
 * point, since it hands back the one dialog made in the constructor.
 */
package syvitor.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ralvevik.mi.R;
import com.ralvevik.mi.UserInfoActivity;

public class MyDialog extends Dialog
{
    public MyDialog(Context context)
    {
        super(context);
    }

    public MyDialog(Context context, int theme)
    {
        super(context, theme);
    }

    protected MyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener)
    {
        super(context, cancelable, cancelListener);
    }

    public static class Builder
    {
        private MyDialog mDialog;
        private View mView;
        private TextView tv_title;
        private TextView tv_message;
        private Button btn_cancel;
        private Button btn_confirm;
        public Builder(final Context context, int layoutId)
        {
            this.mDialog = new MyDialog(context, R.style.custom_dialog);
            // Inflated with a null root, so the layout's own root params are dropped; the params
            // passed to addContentView below set width to match the parent and height to wrap the
            // content.
            this.mView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutId, null, false);
            this.mDialog.addContentView(this.mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // 添加跳转到隐私协议页面动作
            TextView tv_userAgreement = mView.findViewById(R.id.tv_userAgreement);
            TextView tv_privacyPolicy = mView.findViewById(R.id.tv_privacyPolicy);

            // Both link views are dereferenced without checks, so a layout missing either one
            // throws NullPointerException here.
            tv_userAgreement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the code extra differs between the two links: "1" here, "2" for the
                    // privacy link below.
                    Intent intent = new Intent(context, UserInfoActivity.class);
                    intent.putExtra("code", "1");
                    context.startActivity(intent);
                }
            });

            tv_privacyPolicy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, UserInfoActivity.class);
                    intent.putExtra("code", "2");
                    context.startActivity(intent);
                }
            });
        }

        /**
         * Stores the four views looked up by id. The later setters skip silently when their view
         * is null, so calling them before initView, or with an id absent from the layout, has no
         * effect. tv_message is used without a check, so its id must exist.
         */
        public Builder initView(int tv_title, int tv_message, int btn_cancel, int btn_confirm)
        {
            this.tv_title = mView.findViewById(tv_title);
            this.tv_message = mView.findViewById(tv_message);
            this.btn_cancel = mView.findViewById(btn_cancel);
            this.btn_confirm = mView.findViewById(btn_confirm);

            // 设置TextView以支持链接点击
            this.tv_message.setMovementMethod(LinkMovementMethod.getInstance());
            // 给整个TextView的文本添加自定义下划线效果
            if (this.tv_message.getText() instanceof Spannable) {
                // Only text that is already Spannable gets the underline, and only as it stands at
                // this call; text replaced later through setMessage does not carry the span.
                // INCLUSIVE_EXCLUSIVE lets the span grow with text inserted at its start but not
                // at its end.
                Spannable spannable = (Spannable) this.tv_message.getText();
                // 对整个文本应用自定义下划线Span
                spannable.setSpan(
                        new MyUnderlineSpan(),
                        0, // 起始位置
                        spannable.length(), // 结束位置
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                );
            }

            return this;
        }

        public Builder setTitle(String value)
        {
            if (this.tv_title != null)
            {
                this.tv_title.setText(value);
            }
            return this;
        }

        public Builder setMessage(String value)
        {
            if (this.tv_message != null)
            {
                this.tv_message.setText(value);
            }
            return this;
        }

        public Builder setOnCancelListener(View.OnClickListener listener)
        {
            if (this.btn_cancel != null)
            {
                this.btn_cancel.setOnClickListener(listener);
            }
            return this;
        }

        public Builder setOnConfirmListener(View.OnClickListener listener)
        {
            if (this.btn_confirm != null)
            {
                this.btn_confirm.setOnClickListener(listener);
            }
            return this;
        }

        /**
         * With false, back presses and outside touches no longer dismiss the dialog.
         */
        public Builder setCancelable(boolean cancel)
        {
            if (this.mDialog != null)
            {
                mDialog.setCancelable(cancel);
            }
            return this;
        }

        /**
         * Returns the same instance on every call; nothing is built here.
         */
        public MyDialog create()
        {
            return this.mDialog;
        }
    }
}
