/*
 * Stand-in for the China Telecom SMS SDK (cn.game189.sms.SMS), which cannot be had: only the
 * members this project calls. Fee checks answer unpaid through the listener; only tests may set
 * paid.
 */
package cn.game189.sms;

import android.app.Activity;
import android.content.Context;

public class SMS {

    /** Test-only switch; unpaid unless a test sets it. */
    public static boolean paid;

    public static void gameStart(Activity activity) {
    }

    public static void gameExit(Activity activity) {
    }

    public static void checkFee(String name, Context context, SMSListener listener, String feeCode, String tip, String okTip, boolean repeat) {
        if (paid) {
            listener.smsOK(feeCode);
        } else {
            listener.smsFail(feeCode, 0);
        }
    }
}
