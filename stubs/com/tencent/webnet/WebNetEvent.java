/*
 * Stand-in for the Tencent billing SDK's event (com.tencent.webnet.WebNetEvent), which cannot be
 * had: the callback this project implements.
 */
package com.tencent.webnet;

public interface WebNetEvent {

    boolean SendSMSCB(int returnCode, String sessionId);
}
