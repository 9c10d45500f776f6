/*
 * Tests the profile page and buying membership: signing in through LoginDialog and out through the
 * same button, a failed purchase that leaves the user a non-member, and a paid one that marks VIP
 * and shows an expiry. AppTest's @After resets payment to unpaid after each test.
 */
package com.sc.whitenoise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.sc.whitenoise.ui.VipActivity;
import com.sc.whitenoise.ui.fragment.FourFragment;
import com.yc.basis.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MeTest extends AppTest {

    private FourFragment openMe() {
        // Idling lets FourFragment lay out before its views are read.
        activity.findViewById(R.id.tv_main_four).performClick();
        idle(50);
        return page(FourFragment.class);
    }

    private String text(FourFragment me, int id) {
        return ((TextView) view(me, id)).getText().toString();
    }

    @Test
    public void loginDialogSignsInAndButtonSignsOut() {
        FourFragment me = openMe();
        assertEquals("未登录", text(me, R.id.userName));
        assertEquals("登录", text(me, R.id.login));
        // linkTv has to carry at least one link span.
        assertTrue(((TextView) view(me, R.id.linkTv)).getUrls().length > 0);

        view(me, R.id.login).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_login_wechat).performClick();
        // The expected name is whatever sign-in saved, read back through SPUtils.
        assertEquals(SPUtils.getUser().name, text(me, R.id.userName));
        assertEquals("退出登录", text(me, R.id.login));

        // After sign-in, the same button signs out.
        view(me, R.id.login).performClick();
        assertEquals("未登录", text(me, R.id.userName));
        view(me, R.id.vip).performClick();
        assertEquals(VipActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void purchaseAnswersUnpaid() {
        // Without setPaid(true), the purchase fails. buyVip still signs in first.
        Robolectric.buildActivity(VipActivity.class).setup().get().findViewById(R.id.tv_vip_buy).performClick();
        assertEquals(activity.getString(R.string.pay_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(SPUtils.isVip());
        FourFragment me = openMe();
        assertEquals("会员中心", text(me, R.id.vip));
        view(me, R.id.vipKg).performClick();
        // A non-member's toggle cannot be switched on.
        assertFalse(view(me, R.id.vipKg).isSelected());
    }

    @Test
    public void paidPurchaseMakesVip() {
        buyVip();
        assertTrue(SPUtils.isVip());
        FourFragment me = openMe();
        assertTrue(text(me, R.id.vip).startsWith("会员中心    到期时间:"));
        // Members start with vipKg on, and one click turns it off.
        assertTrue(view(me, R.id.vipKg).isSelected());
        view(me, R.id.vipKg).performClick();
        assertFalse(view(me, R.id.vipKg).isSelected());
    }
}
