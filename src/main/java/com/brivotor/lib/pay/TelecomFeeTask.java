/*
 * A runnable posted by ChinaTelecomPay.pay. It sends one SMS fee request with the name, tip,
 * success tip and repeatability that AppConfig holds for the same index.
 */
package com.brivotor.lib.pay;

import cn.game189.sms.SMS;

import com.brivotor.lib.config.AppConfig;

class TelecomFeeTask implements Runnable {
    
    final ChinaTelecomPay owner;
    private final A5PayCallback callback;
    private final int index;

    TelecomFeeTask(ChinaTelecomPay owner, int index, A5PayCallback callback) {
        this.owner = owner;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void run() {
        String feeCode = ChinaTelecomPay.feeCodes[index];
        // The substitution happens only when both ids are non-null. For example, with default id
        // 00 and channel id 17, a code ending in 00 is sent ending in 17; because String.replace
        // is used, every match is swapped.
        if (ChinaTelecomPay.channelId != null) {
            if (ChinaTelecomPay.defaultChannelId != null) {
                feeCode = feeCode.replace(ChinaTelecomPay.defaultChannelId, ChinaTelecomPay.channelId);
            }
        }
        SMS.checkFee(AppConfig.getInstance().getName(index), owner.activity, 
                owner.new SmsCallback(index, callback), 
                feeCode, AppConfig.getInstance().getTip(index), 
                AppConfig.getInstance().getSuccessTip(index),
                AppConfig.getInstance().isRepeatable(index));
    }
}
