/*
 * Pays through the SMS SDK. The constructor reads fee codes and two channel ids from resources,
 * and onCreate and onDestroy begin and end the SDK session. pay posts a TelecomFeeTask to a
 * Handler tied to the constructing thread. The task reads the static fields directly, so it sees
 * whatever the most recent instance loaded.
 */
package com.brivotor.lib.pay;

import android.app.Activity;
import android.os.Handler;

import cn.game189.sms.SMS;
import cn.game189.sms.SMSListener;

import com.brivotor.lib.util.CommUtils;

/**
 * China Telecom
 * 
 */
public class ChinaTelecomPay implements A5Pay {
    
    private Handler handler;
    static String[] feeCodes = null;
    /**
     * These two ids drive a text substitution in TelecomFeeTask: every occurrence of
     * defaultChannelId inside a fee code is replaced with channelId.
     */
    static String defaultChannelId = null;
    static String channelId = null;
    
    Activity activity;
    
    public ChinaTelecomPay(Activity activity) {
        this.activity = activity;
        handler = new Handler();
        loadConfig();
    }

    @Override
    public void onCreate() {
        SMS.gameStart(activity);
    }
    
    private void loadConfig() {
        feeCodes = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "a5_sms_ct_codes"));
        defaultChannelId = activity.getString(CommUtils.getResString(activity.getPackageName(), "a5_sms_ct_default_channel_id"));
        channelId = activity.getString(CommUtils.getResString(activity.getPackageName(), "a5_sms_ct_channel_id"));
    }

    @Override
    public void onDestroy() {
        SMS.gameExit(activity);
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
        // Returns immediately; the result comes back later through SmsCallback.
        handler.post(new TelecomFeeTask(this, index, payCallback));
    }
    
    @Override
    public String getName() {
        return "中国电信";
    }
    
    @Override
    public A5PayInfo getA5PayInfo(int index) {
        return null;
    }
    
    
    /**
     * Cancel reports 2, failure reports 0 and success reports 1. The fee code and type supplied by
     * the SDK are not used.
     */
    class SmsCallback implements SMSListener {

        private A5PayCallback callback;
        private int index;

        public SmsCallback(int index, A5PayCallback callback) {
            this.index = index;
            this.callback = callback;
        }

        @Override
        public void smsCancel(String sFeeCode, int sType) {
            callback.onPayResult(2, index);
        }

        @Override
        public void smsFail(String sFeeCode, int sType) {
            callback.onPayResult(0, index);
        }

        @Override
        public void smsOK(String code) {
            callback.onPayResult(1, index);
        }

    }
}
