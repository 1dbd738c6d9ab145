/*
 * Stand-in for the China Unicom SMS billing SDK (com.multimode_billing_sms.ui.MultiModePay),
 * which cannot be had: only the members this project calls. Billing answers unpaid through the
 * callback; only tests may set paid.
 */
package com.multimode_billing_sms.ui;

import android.content.Context;

public class MultiModePay {

    /** Test-only switch; unpaid unless a test sets it. */
    public static boolean paid;

    private static final MultiModePay instance = new MultiModePay();

    public static MultiModePay getInstance() {
        return instance;
    }

    public void setEnableSend(boolean enable) {
    }

    /** State 1 is paid, 2 failed. */
    public void sms(Context context, String company, String serviceTel, String gameName, String feeName, String money, String code, SMSCallBack callback) {
        callback.SmsResult(paid ? 1 : 2, code);
    }

    public void DismissProgressDialog() {
    }

    public interface SMSCallBack {

        void ButtonCLick(int msg);

        void SmsResult(int state, String msg);
    }
}
