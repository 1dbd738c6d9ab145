/*
 * Checks the payment and community setup of A5Lib under Robolectric. After A5Lib.onCreate on a
 * bare activity, the test expects the ChinaMobilePay and CmCommunity classes. Each pay class that
 * createPay builds must report code 0 while the static paid switches of the billing classes are
 * false, and code 1 once all five are set. Pay callbacks are delivered on the main looper, so
 * every pay call is followed by idling that looper before result is read.
 */
package com.brivotor.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cn.cmgame.billing.api.GameInterface;
import cn.game189.sms.SMS;

import com.brivotor.lib.community.CmCommunity;
import com.brivotor.lib.model.PayType;
import com.brivotor.lib.pay.A5PayInfo;
import com.brivotor.lib.pay.ChinaMobilePay;
import com.multimode_billing_sms.ui.MultiModePay;
import com.tencent.webnet.WebNetInterface;

import mm.purchasesdk.Purchase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class A5LibTest {

    /**
     * One PayType per pay class that createPay can build; each is checked both unpaid and paid.
     */
    private static final PayType[] OPERATORS = {PayType.CM, PayType.CT, PayType.CU, PayType.MM, PayType.QQ};

    private Activity activity;
    /**
     * Written only by pay callbacks; tests first set it to -1, so an assertion of 0 or 1 also
     * proves the callback ran.
     */
    private int result;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so onCreate gets a running
        // activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        A5Lib.onCreate(activity);
    }

    @After
    public void unpaid() {
        // The paid switches are static, so they are all reset after each test and a paid state
        // cannot leak into the next one.
        GameInterface.paid = SMS.paid = MultiModePay.paid = Purchase.paid = WebNetInterface.paid = false;
    }

    @Test
    public void onCreateBuildsTheShippedChinaMobileConfiguration() {
        assertTrue(A5Lib.pay instanceof ChinaMobilePay);
        assertTrue(A5Lib.community instanceof CmCommunity);
    }

    @Test
    public void facadePayReportsUnpaid() {
        result = -1;
        A5Lib.A5Pay.pay(0, (code, index) -> result = code);
        // Runs the posted callback; without this result would still be -1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, result);
    }

    @Test
    public void everyPayClassReportsUnpaidAndPaidOnlyWhenSwitched() {
        for (PayType type : OPERATORS) {
            assertEquals(type.name(), 0, pay(type));
        }
        GameInterface.paid = SMS.paid = MultiModePay.paid = Purchase.paid = WebNetInterface.paid = true;
        for (PayType type : OPERATORS) {
            assertEquals(type.name(), 1, pay(type));
        }
    }

    @Test
    public void tencentPayLetsTheGameDrawTheStandInsFailure() {
        // Swaps a QQ pay class into A5Lib.pay, and the facade calls that follow are expected to
        // answer for it.
        A5Lib.pay = A5Lib.createPay(PayType.QQ, activity);
        A5Lib.pay.onCreate();
        assertTrue(A5Lib.A5Pay.isNeedsDrawPayUi());
        A5PayInfo info = A5Lib.A5Pay.getA5PayInfo(0);
        assertFalse(info.isSuccess());
        assertEquals("计费服务不可用", info.getInfo());
    }

    /**
     * Builds a fresh pay class, calls onCreate before pay and buys item 4; returns the reported
     * code, or -1 if no callback came.
     */
    private int pay(PayType type) {
        com.brivotor.lib.pay.A5Pay pay = A5Lib.createPay(type, activity);
        pay.onCreate();
        result = -1;
        pay.pay(4, (code, index) -> result = code);
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }
}
