/*
 * A5Lib.A5Community.downloadData calls only onError, with a fixed message.
 */
package com.brivotor.lib.userrecord;

public interface A5UserRecordCB {

    void onError(String error);

    void onFinished(A5UserRecordData data);
}
