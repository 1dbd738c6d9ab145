/*
 * Stand-in for the Tencent billing SDK's pre-payment answer (com.tencent.webnet.PreSMSReturn),
 * which cannot be had: the fields this project reads.
 */
package com.tencent.webnet;

public class PreSMSReturn {

    public boolean m_bSuccess;
    public String m_contents;
}
