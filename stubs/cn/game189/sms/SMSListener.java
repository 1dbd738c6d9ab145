/*
 * Stand-in for the China Telecom SMS SDK's listener (cn.game189.sms.SMSListener), which cannot be
 * had: the callbacks this project implements.
 */
package cn.game189.sms;

public interface SMSListener {

    void smsOK(String feeCode);

    void smsFail(String feeCode, int type);

    void smsCancel(String feeCode, int type);
}
