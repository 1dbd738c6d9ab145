/*
 * Pays through WebNetInterface and allows only one payment at a time. pay stores the index and
 * callback in fields and starts a billing point; WebNetCallback reports the result and clears both
 * fields. Billing point ids come from a string array resource read in the constructor. onCreate
 * and onDestroy start and stop the SDK, and onResume points it at the activity again.
 */
package com.brivotor.lib.pay;

import android.app.Activity;

import com.brivotor.lib.util.CommUtils;
import com.tencent.webnet.PreSMSReturn;
import com.tencent.webnet.WebNetEvent;
import com.tencent.webnet.WebNetInterface;

public class TencentPay implements A5Pay {

    private int index = -1;
    private String[] indexes = null;
    private A5PayCallback callback;

    private Activity activity;
    
    public TencentPay(Activity activity) {
        this.activity = activity;
        indexes = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "a5_sms_qq_index"));
    }

    @Override
    public void onCreate() {
        WebNetInterface.Init(activity, new WebNetCallback());
    }

    @Override
    public void onDestroy() {
        WebNetInterface.Destroy();
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
        WebNetInterface.SetCurActivity(activity);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void pay(int index, A5PayCallback payCallback) {
        // An index of -1 means no payment is pending. A call made while one is pending returns
        // silently and never reports to its callback.
        if (this.index != -1) {
            // 之前还有支付没处理完
            return;
        }
        if (index >= indexes.length) {
            // 传入的参数不在有效范围内。
            return;
        }
        this.index = index;
        this.callback = payCallback;
        // The resource entry must parse as an int. The second argument is the decimal string of a
        // random fraction added to the current time in milliseconds.
        WebNetInterface.SMSBillingPoint(Integer.parseInt(indexes[this.index]), 
                String.valueOf(Math.random() + System.currentTimeMillis()));
    }
    
    @Override
    public String getName() {
        return "腾讯";
    }

    @Override
    public A5PayInfo getA5PayInfo(int index) {
        if (index >= indexes.length) {
            return null;
        }
        
        // This passes index + 1 straight to the SDK instead of using the resource entry, so index
        // 0 queries point 1.
        PreSMSReturn psmsr = WebNetInterface.PreSMSBillingPoint(index + 1);
        return new A5PayInfo(psmsr.m_bSuccess, psmsr.m_contents);
        
    }


    class WebNetCallback implements WebNetEvent {

        @Override
        public boolean SendSMSCB(int returnCode, String sessionId) {
            boolean successed = (returnCode == 1000);
            if (successed) {
                callback.onPayResult(1, index);
            } else {
                callback.onPayResult(0, index);
            }
            // Clearing the fields after reporting allows the next pay call to proceed.
            index = -1;
            callback = null;
            return successed;
        }
    }
}
