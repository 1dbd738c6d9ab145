/*
 * A runnable posted by ChinaMobilePay.pay. It starts GameInterface.doBilling for one fee point,
 * taking repeatability from AppConfig and the billing code from cmFeeIndexes at the same index, so
 * AppConfig must be initialized first.
 */
package com.brivotor.lib.pay;

import cn.cmgame.billing.api.GameInterface;

import com.brivotor.lib.config.AppConfig;

class MobileBillingTask implements Runnable {
    
    final ChinaMobilePay owner;
    private final A5PayCallback callback;
    private final int index;

    MobileBillingTask(ChinaMobilePay owner, int index, A5PayCallback callback) {
        this.owner = owner;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void run() {
        GameInterface.doBilling(owner.activity, true, AppConfig.getInstance().isRepeatable(index), ChinaMobilePay.cmFeeIndexes[index], owner.new BillingCallback(index, callback));
    }
}
