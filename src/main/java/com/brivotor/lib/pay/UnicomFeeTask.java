/*
 * A runnable posted by ChinaUnicomPay.pay. It enables sending on the MultiModePay singleton and
 * then requests one SMS payment. The request combines the static company name, service number and
 * game name with AppConfig's name and money and the fee code at the same index.
 */
package com.brivotor.lib.pay;

import com.multimode_billing_sms.ui.MultiModePay;

import com.brivotor.lib.config.AppConfig;

class UnicomFeeTask implements Runnable {
    
    final ChinaUnicomPay owner;
    private final A5PayCallback callback;
    private final int index;

    UnicomFeeTask(ChinaUnicomPay owner, int index, A5PayCallback callback) {
        this.owner = owner;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void run() {
        MultiModePay.getInstance().setEnableSend(true);
        MultiModePay.getInstance().sms(owner.activity, ChinaUnicomPay.companyName, ChinaUnicomPay.serviceNumber, ChinaUnicomPay.gameName, AppConfig.getInstance().getName(index), 
                AppConfig.getInstance().getMoney(index), ChinaUnicomPay.feeCodes[index], owner.new SmsResultCallback(index, callback));
    }
}
