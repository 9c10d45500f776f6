/*
 * Membership screen whose only wired control is the buy view. BasisBaseActivity routes the click
 * to baseClick, which starts the purchase.
 */
package com.sc.whitenoise.ui;

import android.view.View;

import com.sc.whitenoise.R;
import com.sc.whitenoise.pay.WeChatPay;
import com.yc.basis.base.BasisBaseActivity;

/**
 * 会员中心：会员权益和开通按钮
 */
public class VipActivity extends BasisBaseActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_vip);
        findViewById(R.id.tv_vip_buy).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void baseClick(View v) {
        // v is not inspected, so any view registered with this listener starts a purchase.
        WeChatPay.buyVip(this);
    }
}
