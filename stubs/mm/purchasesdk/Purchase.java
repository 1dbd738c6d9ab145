/*
 * Stand-in for the MM purchase SDK (mm.purchasesdk.Purchase), which cannot be had: only the
 * members this project calls. Orders answer unpaid through the listener; only tests may set paid.
 */
package mm.purchasesdk;

import android.content.Context;

public class Purchase {

    /** Test-only switch; unpaid unless a test sets it. */
    public static boolean paid;

    private static final Purchase instance = new Purchase();

    public static Purchase getInstance() {
        return instance;
    }

    public void setAppInfo(String appId, String appKey) {
    }

    public void init(Context context, OnPurchaseListener listener) {
        listener.onInitFinish(0);
    }

    /** 102 is a paid order; 0 is not. */
    public void order(Context context, String code, OnPurchaseListener listener) {
        listener.onBillingFinish(paid ? 102 : 0, null);
    }
}
