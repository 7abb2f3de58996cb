/*
 * Receives server callbacks through the generated POA base. Each OSSResponse passed to onMessage
 * goes to the output manager together with the panel given at construction, so that panel displays
 * it.
 */
package com.dorvovan.zms.oss.OssClient.OssGui;

import com.dorvovan.zms.oss.OssIDL.OSSCallbackInterfacePOA;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;

public class OSSGuiClientCallbackImpl extends OSSCallbackInterfacePOA {

    private OSSOutputMgr outputMgr = null;

    private OSSOutputDisplayPanel panel = null;

    public OSSGuiClientCallbackImpl(OSSOutputMgr outputMgr, OSSOutputDisplayPanel panel) {
        this.outputMgr = outputMgr;
        this.panel = panel;
    }

    public void onMessage(OSSResponse response) {
        printOSSResponse(response);
    }

    private void printOSSResponse(OSSResponse ossResponse) {
        this.outputMgr.displayOSSResponse(panel, ossResponse);
    }

}
