package com.brivotor.lib.pay;

/**
 * What a channel tells before paying: whether the fee point can be paid, and the text to show.
 */
public class A5PayInfo {

    private final boolean success;
    private final String info;

    public A5PayInfo(boolean success, String info) {
        this.success = success;
        this.info = info;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getInfo() {
        return info;
    }
}
