/*
 * A one-button dialog: tapping the sign-in view runs WeChatPay.weChatLogin, which stores the user
 * and token, and then dismisses the dialog.
 */
package com.sc.whitenoise.dialog;

import android.app.Activity;
import android.view.View;

import com.sc.whitenoise.R;
import com.sc.whitenoise.pay.WeChatPay;
import com.yc.basis.dialog.BaseDialog;

/**
 * 登录弹框：微信登录
 */
public class LoginDialog extends BaseDialog {

    public LoginDialog(Activity activity) {
        super(activity, R.layout.dialog_login);
        findViewById(R.id.tv_login_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sign-in runs synchronously inside the click, so the user is already saved when
                // dismiss() runs.
                WeChatPay.weChatLogin(getContext());
                dismiss();
            }
        });
    }
}
