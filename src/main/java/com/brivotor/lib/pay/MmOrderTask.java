/*
 * A runnable posted by MmPay.pay. It orders the fee code at its index through the Purchase
 * singleton and attaches a PurchaseListener carrying that index and callback, so the result is
 * reported for the right fee point.
 */
package com.brivotor.lib.pay;

import mm.purchasesdk.Purchase;

class MmOrderTask implements Runnable {
    
    final MmPay owner;
    private final A5PayCallback callback;
    private final int index;

    MmOrderTask(MmPay owner, int index, A5PayCallback callback) {
        this.owner = owner;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public void run() {
        Purchase.getInstance().order(owner.activity, MmPay.feeCodes[index], owner.new PurchaseListener(index, callback));
    }
}
