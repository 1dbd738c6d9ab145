/*
 * Stand-in for the China Mobile game billing SDK (cn.cmgame.billing.api.GameInterface), which
 * cannot be had: only the members this project calls. Billing answers unpaid through the
 * callback; only tests may set paid.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;

public class GameInterface {

    /** Test-only switch; unpaid unless a test sets it. */
    public static boolean paid;

    public static void initializeApp(Activity activity) {
    }

    public static void doBilling(Context context, boolean useSms, boolean repeat, String billingIndex, BillingCallback callback) {
        if (paid) {
            callback.onBillingSuccess(billingIndex);
        } else {
            callback.onBillingFail(billingIndex);
        }
    }

    public static void viewMoreGames(Context context) {
    }

    public static boolean isMusicEnabled() {
        return true;
    }

    /** Asks nothing: the exit is confirmed at once. */
    public static void exit(Context context, GameExitCallback callback) {
        callback.onConfirmExit();
    }

    public interface BillingCallback {

        void onBillingSuccess(String code);

        void onBillingFail(String msg);

        void onUserOperCancel(String msg);
    }

    public interface GameExitCallback {

        void onConfirmExit();
    }
}
