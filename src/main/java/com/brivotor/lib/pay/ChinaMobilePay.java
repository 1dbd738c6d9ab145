/*
 * Pays through the GameInterface billing SDK. onCreate initializes the app with the SDK. pay posts
 * a MobileBillingTask to a Handler, so billing runs later on the thread that constructed this
 * object. Billing codes come from a string array resource whose positions match AppConfig's fee
 * points.
 */
package com.brivotor.lib.pay;

import android.app.Activity;
import android.os.Handler;

import cn.cmgame.billing.api.GameInterface;

import com.brivotor.lib.util.CommUtils;

/**
 * China Mobile
 * 
 */
public class ChinaMobilePay implements A5Pay {

    private Handler handler;
    /**
     * Static so MobileBillingTask can read it directly; each new instance reloads it from
     * resources.
     */
    static String[] cmFeeIndexes = null;
    
    Activity activity;
    
    public ChinaMobilePay(Activity activity) {
        this.activity = activity;
        handler = new Handler();
        loadConfig();
    }

    @Override
    public void onCreate() {
        GameInterface.initializeApp(activity);
    }
    
    private void loadConfig() {
        cmFeeIndexes = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "a5_sms_cm_fee_indexs"));
    }


    @Override
    public void onDestroy() {
        // 为空啥也不做...
    }

    @Override
    public void onPause() {
        // 为空啥也不做...
    }

    @Override
    public void onResume() {
        // 为空啥也不做...
    }

    @Override
    public void onStart() {
        // 为空啥也不做...
    }

    @Override
    public void onStop() {
        // 为空啥也不做...
    }

    @Override
    public void pay(final int index, final A5PayCallback payCallback) {
        // Returns at once; the outcome arrives only through the callback after the posted task
        // runs.
        handler.post(new MobileBillingTask(this, index, payCallback));
    }
    
    @Override
    public String getName() {
        return "移动";
    }
    
    @Override
    public A5PayInfo getA5PayInfo(int index) {
        return null;
    }
    
    
    /**
     * Turns the SDK's three outcomes into A5PayCallback results, always tagged with the fee index
     * this callback was built for. Failure reports 0, success reports 1 and user cancel reports 2;
     * the SDK's message strings are ignored.
     */
    class BillingCallback implements GameInterface.BillingCallback {
        
        private A5PayCallback callback;
        private int index;

        public BillingCallback(int index, A5PayCallback callback) {
            this.index = index;
            this.callback = callback;
        }

        @Override
        public void onBillingFail(String msg) {
            callback.onPayResult(0, index);
        }

        @Override
        public void onBillingSuccess(String code) {
            callback.onPayResult(1, index);
        }

        @Override
        public void onUserOperCancel(String msg) {
            callback.onPayResult(2, index);
        }
    }
}
