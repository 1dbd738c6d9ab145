/*
 * Receives each payment's outcome, with the fee point index that was passed to pay.
 */
package com.brivotor.lib.pay;

public interface A5PayCallback {

    void onPayResult(int result, int index);
}
