/*
 * Pays through the Purchase SDK. The constructor stores the shared Purchase instance, clears the
 * initialized flag and loads the app id, key and fee codes. onCreate registers the app info and
 * starts SDK init with a listener that has no callback. Only after onInitFinish sets the flag does
 * pay post an MmOrderTask to the Handler; before that it reports 0 at once. The static state is
 * shared across instances, and constructing a new one resets the flag.
 */
package com.brivotor.lib.pay;

import android.app.Activity;
import android.os.Handler;

import com.brivotor.lib.util.CommUtils;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

/**
 * MM Purchase
 *
 */
public class MmPay implements A5Pay {

    private static String appId = null;
    private static String appKey = null;
    static String[] feeCodes = null;
    
    private static Purchase purchase;
    /**
     * Set true by onInitFinish for any result code it receives.
     */
    private static boolean initialized;
    
    Activity activity;
    private Handler handler;
    
    public MmPay(Activity activity) {
        this.activity = activity;
        handler = new Handler();
        purchase = Purchase.getInstance();
        initialized = false;
        loadConfig();
    }


    @Override
    public void onCreate() {
        purchase.setAppInfo(appId, appKey);
        purchase.init(activity, new PurchaseListener());
    }

    @Override
    public void onDestroy() {
        // 啥也不做...
    }

    @Override
    public void onPause() {
        // 啥也不做...
    }

    @Override
    public void onResume() {
        // 啥也不做...
    }

    @Override
    public void onStart() {
        // 啥也不做...
    }

    @Override
    public void onStop() {
        // 啥也不做...
    }

    @Override
    public void pay(int index, A5PayCallback payCallback) {
        // If pay is called before SDK init completes, it fails immediately with result 0 and
        // places no order.
        if (!initialized) {
            payCallback.onPayResult(0, index);
            return;
        }
        handler.post(new MmOrderTask(this, index, payCallback));
    }
    
    @Override
    public String getName() {
        return "MM平台";
    }
    
    @Override
    public A5PayInfo getA5PayInfo(int index) {
        return null;
    }
    
    class PurchaseListener implements OnPurchaseListener {

        private int index;
        private A5PayCallback callback;
        
        /**
         * Built by onCreate for SDK init, with index -1 and no callback.
         */
        public PurchaseListener() {
            this.index = -1;
            callback = null;
        }

        public PurchaseListener(int index, A5PayCallback callback) {
            this.index = index;
            this.callback = callback;
        }

        @Override
        public void onAfterApply() {
            // 啥也不做...
        }

        @Override
        public void onAfterDownload() {
            // 啥也不做...
        }

        @Override
        public void onBeforeApply() {
            // 啥也不做...
        }

        @Override
        public void onBeforeDownload() {
            // 啥也不做...
        }

        @Override
        public void onBillingFinish(int code, HashMap arg1) {
            // Codes 102 and 104 report 1 and every other code reports 0, so this listener never
            // reports a cancel result.
            if (code == 102 || code == 104) {
                callback.onPayResult(1, index);
            } else {
                callback.onPayResult(0, index);
            }
        }

        @Override
        public void onInitFinish(int code) {
            initialized = true;
        }

        @Override
        public void onQueryFinish(int arg0, HashMap arg1) {
            // 计费订购状况查询，不用关心
        }
    }
    
    /**
     * Called from the constructor so onCreate already has the app id and key for setAppInfo.
     */
    private void loadConfig() {
        appId = activity.getString(CommUtils.getResString(activity.getPackageName(), "a5_sms_mm_app_id"));
        appKey = activity.getString(CommUtils.getResString(activity.getPackageName(), "a5_sms_mm_app_key"));
        feeCodes = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "a5_sms_mm_codes"));
    }
}
