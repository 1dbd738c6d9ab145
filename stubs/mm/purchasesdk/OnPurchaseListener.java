/*
 * Stand-in for the MM purchase SDK's listener (mm.purchasesdk.OnPurchaseListener), which cannot
 * be had: the callbacks this project implements.
 */
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {

    void onBeforeApply();

    void onAfterApply();

    void onBeforeDownload();

    void onAfterDownload();

    void onInitFinish(int code);

    void onBillingFinish(int code, HashMap result);

    void onQueryFinish(int code, HashMap result);
}
