package com.brivotor.lib.pay;

/**
 * One operator's billing, with the activity lifecycle handed on to it.
 */
public interface A5Pay {

    void onCreate();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    /**
     * Reports through payCallback: 0 fail, 1 success, 2 user cancel (3 only from Unicom).
     */
    void pay(int index, A5PayCallback payCallback);

    String getName();

    /**
     * Pre-payment info for fee point index, or null where the channel gives none.
     */
    A5PayInfo getA5PayInfo(int index);
}
