/*
 * Picks the list panel class for an object type name. The four ATM VCL end point types share a VCL
 * list panel that is told which of them it shows. ATM VC cross connects get a cross-connect list
 * panel fixed to list all VC cross connects.
 */
package com.dorvovan.zms.cz.service.config.utils;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels.CZSCrossConnListPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.vcl.CZAtmVclListPanel;

public class CZSListPanelFactory
{

    public CZSListPanelFactory()
    {
    }

    /**
     * Returns null for any other type. objType must not be null, because equals is called on it.
     */
    public static CZListConfigPanel getListPanel(int opType, String objType, CZFWContext context, CZFWComponentContainer frame)
    {
        CZListConfigPanel listPanel = null;
        if(objType.equals("Aal2Vcl_AtmEndPoint") || objType.equals("Aal5Vcl_AtmEndPoint") || objType.equals("OtherVcl_AtmEndPoint") || objType.equals("Vcl_AtmEndPoint"))
            listPanel = new CZAtmVclListPanel(opType, context, frame, objType);
        else
        if(objType.equals("ATMVcCrossConn"))
            listPanel = new CZSCrossConnListPanel("AllVcCrossConnects", opType, context, frame);
        return listPanel;
    }
}
