/*
 * Signs the user in and buys membership by calling WeChatSignIn and PayService synchronously and
 * keeping the results through SPUtils. buyVip signs in first when no login is stored, so the
 * payment always gets a token.
 */
package com.sc.whitenoise.pay;

import android.content.Context;

import com.sc.whitenoise.R;
import com.yc.basis.entity.User;
import com.yc.basis.utils.SPUtils;
import com.yc.basis.utils.Toaster;

import stub.PayService;
import stub.WeChatSignIn;

/**
 * 微信登录和微信支付开通会员
 */
public class WeChatPay {

    /**
     * 微信登录，保存用户和token
     */
    public static void weChatLogin(Context context) {
        WeChatSignIn account = WeChatSignIn.signIn();
        User user = new User();
        user.name = account.nickname;
        user.photo = account.avatar;
        SPUtils.saveUser(user);
        SPUtils.saveToken(account.token);
    }

    /**
     * 微信支付开通会员，未登录时先登录；未支付时仍是普通用户
     */
    public static void buyVip(Context context) {
        if (!SPUtils.isLogin()) {
            weChatLogin(context);
        }
        // A positive return is stored as the saved user's membership time. Zero or a negative
        // value shows the failure toast and leaves the user as it was.
        long time = PayService.pay(SPUtils.getToken());
        if (time > 0) {
            User user = SPUtils.getUser();
            user.time = time;
            SPUtils.saveUser(user);
            Toaster.toast(R.string.pay_ok);
        } else {
            Toaster.toast(R.string.pay_fail);
        }
    }
}
