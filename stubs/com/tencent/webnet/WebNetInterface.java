/*
 * Stand-in for the Tencent billing SDK (com.tencent.webnet.WebNetInterface), which cannot be had:
 * only the members this project calls. Billing answers unpaid through the event given to Init;
 * only tests may set paid.
 */
package com.tencent.webnet;

import android.app.Activity;

public class WebNetInterface {

    /** Test-only switch; unpaid unless a test sets it. */
    public static boolean paid;

    private static WebNetEvent event;

    public static void Init(Activity activity, WebNetEvent webNetEvent) {
        event = webNetEvent;
    }

    public static void Destroy() {
    }

    public static void SetCurActivity(Activity activity) {
    }

    /** 1000 is paid; 0 is not. */
    public static void SMSBillingPoint(int point, String sessionId) {
        event.SendSMSCB(paid ? 1000 : 0, sessionId);
    }

    public static PreSMSReturn PreSMSBillingPoint(int point) {
        PreSMSReturn answer = new PreSMSReturn();
        answer.m_bSuccess = paid;
        answer.m_contents = "计费服务不可用";
        return answer;
    }
}
