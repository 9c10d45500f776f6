/*
 * Fills its base class's profile screen from stored preferences. It shows the photo, name and
 * login label depending on whether a token is saved, and a membership label with an expiry date
 * for members. Its actions open the login dialog or the membership page.
 */
package com.sc.whitenoise.ui.fragment;

import android.content.Intent;
import android.text.util.Linkify;
import android.widget.TextView;

import com.sc.whitenoise.R;
import com.sc.whitenoise.dialog.LoginDialog;
import com.sc.whitenoise.ui.VipActivity;
import com.yc.basis.entity.User;
import com.yc.basis.ui.fragment.MeBasisFragment;
import com.yc.basis.utils.DataUtils;
import com.yc.basis.utils.GlideUtil;
import com.yc.basis.utils.SPUtils;

public class FourFragment extends MeBasisFragment {

    @Override
    protected void setUser() {
        vivo();
        // An empty stored token counts as logged out and shows the default avatar.
        if (DataUtils.isEmpty(SPUtils.getToken())) {
            userPhoto.setImageResource(R.drawable.user_default);
            userName.setText("未登录");
            login.setText("登录");
        } else {
            User user = SPUtils.getUser();
            GlideUtil.userPhoto(user.photo, userPhoto);
            userName.setText(user.name);
            login.setText("退出登录");
        }
    }


    @Override
    protected void setVipText() {
        if (SPUtils.isVip()) {
            vipKg.setSelected(SPUtils.getAd());
            long time = SPUtils.getUser().time;
            // Expiry values at or below 1000 show the plain label without a date.
            if (time > 1000) {
                vip.setText("会员中心    到期时间:" + DataUtils.timeToData(time, "yyyy-MM-dd"));
            } else {
                vip.setText("会员中心");
            }
        } else {
            vipKg.setSelected(false);
            vip.setText("会员中心");
        }
        Linkify.addLinks((TextView) findViewById(R.id.linkTv), Linkify.ALL);

    }

    @Override
    protected void login() {
        // Opens the login dialog only when SPUtils.isLogin() is false; otherwise nothing happens
        // here.
        if (!SPUtils.isLogin()) {
            new LoginDialog(getActivity()).myShow();
        }
    }

    @Override
    protected void startVipActivity() {
        startActivity(new Intent(getContext(), VipActivity.class));
    }
}
