/*
 * Provides the shared base for ATM PVC configuration dialogs. It builds a panel tree of status,
 * circuit, traffic-descriptor, optional CZSTcPanel and other panels. It also adds a modify-time
 * check that rejects descriptor index edits while the admin status is 1 or is being changed away
 * from 1. getHierarchy must run before validateAttrs, because validation writes the old indexes
 * back into the tdPanel that getHierarchy creates. Subclasses extend the tree and fill sample data
 * through setAttributes.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSAtmEndPointData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigDialog;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.panels.CZSAtmPvcPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.panels.CZSOtherPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.panels.CZSStatusPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.panels.CZSTcPanel;
import com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.panels.CZSTdPanel;

import java.util.Map;

import javax.swing.JFrame;

public abstract class CZSAtmPvcConfigDialog extends CZConfigDialog {

    /**
     * Created by getHierarchy; validateAttrs uses it to restore rejected Tx and Rx descriptor
     * indexes.
     */
    CZSTdPanel tdPanel;
    /**
     * Assigned only when the selection's parent card has type MALCOlt_Card, and stays null
     * otherwise.
     */
    CZSTcPanel tcPanel;

    
    public CZSAtmPvcConfigDialog(CZFWContext context, JFrame parent, int dialogType, String resBundleName) {
        super(context, parent, dialogType, resBundleName);
    }

    
    /**
     * The parent checks run first, and the descriptor rule is added only in modify mode when they
     * pass. The rule applies when the current admin status is 1, or when the status changed and
     * its old value was 1. Example: the old status is 1 and the new one is 2, and the Tx index
     * changes from 100 to 150. The panel's Tx index is reset to 100, changeTdError1 is shown and
     * false is returned.
     */
    protected boolean validateAttrs() {
        boolean valid = super.validateAttrs();
        if (valid && isMod()) {
            CSAtmEndPointData dataObj = (CSAtmEndPointData)getDataObject();
            if (dataObj != null && dataObj.getAdminStatus() != null) {
                int currentStatus = dataObj.getAdminStatus().getCurrentValue();
                int oldstatus = dataObj.getAdminStatus().getOldValue();
                if (currentStatus == 1 ||
                        dataObj.getAdminStatus().hasChanged() && oldstatus == 1) {
                    if (dataObj.getTxTrafficDescrIndex().hasChanged() ||
                            dataObj.getRxTrafficDescrIndex().hasChanged()) {
                        // Messages collected so far are cleared before the descriptor error is
                        // added.
                        clearValidationErrorMsg();
                        if (dataObj.getTxTrafficDescrIndex().hasChanged()) {
                            tdPanel.setTxTrafficDesc(dataObj.getTxTrafficDescrIndex().getOldValue());
                        }
                        if (dataObj.getRxTrafficDescrIndex().hasChanged()) {
                            tdPanel.setRxTrafficDesc(dataObj.getRxTrafficDescrIndex().getOldValue());
                        }
                        // In this branch an old status of 2 is only possible when the current
                        // status is 1, so the change to 1 gets its own message key.
                        if (oldstatus == 2) {
                            addValidationErrorMsg(getDisplayString("changeTdError2"));
                        } else {
                            addValidationErrorMsg(getDisplayString("changeTdError1"));
                        }
                        valid = false;
                    }
                }
            }
        }   
        return valid;
    }

    
    /**
     * Status and circuit panels sit under the root. The descriptor panel, the optional CZSTcPanel
     * and the other panel are added as children of the circuit panel, in that order.
     */
    protected CZFWHierarchy getHierarchy(Map applicability) {
        CZFWHierarchy h = new CZFWHierarchy();

        DeviceHandle deviceHandle = null;
        if (context != null) {
            // The handle of the first selection's parent Device is passed to the descriptor panel
            // and the CZSTcPanel.
            deviceHandle = (DeviceHandle)context.getSelection(0).getParentInstance("Device").getHandle(); 
        }
        
        CZSAtmPvcPanel circuitPanel = new CZSAtmPvcPanel(applicability, getDialogType(), this);
        tdPanel = new CZSTdPanel(applicability, getDialogType(), deviceHandle, this);
        h.addChild(CZFWHierarchy.root, new CZSStatusPanel(applicability, getDialogType(), this));
        h.addChild(CZFWHierarchy.root, circuitPanel);
        h.addChild(circuitPanel, tdPanel);

        // tc params only for malc
        CZFWBaseObject cardObj = context.getSelection(0).getParentInstance("Card");
        if (cardObj != null && cardObj.getType().equals("MALCOlt_Card") ) {
            tcPanel = new CZSTcPanel(applicability, getDialogType(), deviceHandle, this);
            h.addChild(circuitPanel, tcPanel);
        }

        h.addChild(circuitPanel, new CZSOtherPanel(applicability, getDialogType(), this));
        return h;
    }

    
   
    protected int getNumberOfPanels() {
        return 5;
    }
    
    
    /**
     * Writes a fixed set of sample values. Subclasses call it from createFakeData and then add
     * their own fields.
     */
    protected void setAttributes(CSAtmEndPointData pvc) {
        pvc.setName("Vandelay Industries");
        pvc.setAdminStatus(1);
        pvc.setCastType(2);
        pvc.setConnKind(5);
        pvc.setRxTrafficDescrIndex(100);
        pvc.setTxTrafficDescrIndex(200);
        pvc.setVpi(32);
    }
}
