/*
 * Pays through MultiModePay. The constructor loads the company name, service number, game name and
 * fee codes from resources into static fields. pay posts an UnicomFeeTask to a Handler tied to the
 * constructing thread. Every lifecycle hook is empty, so no SDK setup happens here.
 * SmsResultCallback maps the SDK's states to A5PayCallback results and closes the SDK's progress
 * dialog.
 */
package com.brivotor.lib.pay;

import android.app.Activity;
import android.os.Handler;

import com.brivotor.lib.util.CommUtils;
import com.multimode_billing_sms.ui.MultiModePay;

/**
 * China Unicom
 *
 */
public class ChinaUnicomPay implements A5Pay {

    private Handler handler;

    /**
     * Static so UnicomFeeTask can pass them to MultiModePay.sms. gameName reads the same resource
     * name that CmCommunity uses for its app name.
     */
    static String companyName = null;
    static String serviceNumber = null;
    static String gameName = null;
    static String[] feeCodes = null;
    
    Activity activity;
    
    public ChinaUnicomPay(Activity activity) {
        this.activity = activity;
        handler = new Handler();
        loadConfig();
    }

    @Override
    public void onCreate() {
        // 为空啥也不做...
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
        handler.post(new UnicomFeeTask(this, index, payCallback));
    }
    
    @Override
    public String getName() {
        return "中国联通";
    }
    
    @Override
    public A5PayInfo getA5PayInfo(int index) {
        return null;
    }

    class SmsResultCallback implements MultiModePay.SMSCallBack {
        
        private A5PayCallback callback;
        private int index;

        public SmsResultCallback(int index, A5PayCallback callback) {
            this.index = index;
            this.callback = callback;
        }

        /**
         * Button clicks from the SDK's UI are ignored.
         */
        @Override
        public void ButtonCLick(int msg) {
        }

        /**
         * State 1 reports 1, state 2 reports 0, state 4 reports 2 and state 3 is passed through as
         * 3. Any other state reports nothing, but the progress dialog is dismissed in every case.
         */
        @Override
        public void SmsResult(int state, String msg) {
            if (state == 1) {
                callback.onPayResult(1, index);
            } else if (state == 2) {
                callback.onPayResult(0, index);
            } else if (state == 4) {
                callback.onPayResult(2, index);
            } else if (state == 3) {
                callback.onPayResult(3, index);
            }
            MultiModePay.getInstance().DismissProgressDialog();
        }
    }
    
    private void loadConfig() {
        companyName = activity.getString(CommUtils.getResString(activity.getPackageName(), "a5_game_info_company_name"));
        serviceNumber = activity.getString(CommUtils.getResString(activity.getPackageName(), "a5_game_info_service_call_number"));
        gameName = activity.getString(CommUtils.getResString(activity.getPackageName(), "a5_game_info_name"));
        feeCodes = activity.getResources().getStringArray(CommUtils.getResArray(activity.getPackageName(), "a5_sms_cu_codes"));
    }
}
