/*
 * Context-menu action that resyncs the OMCI ONT on one selected GPON ONU physical object. validate
 * decides whether the item is hidden, grayed out or enabled. handleAction asks for confirmation
 * and sends a MODIFY request carrying a resync flag and the ONU ifIndex. The config service later
 * calls update with the response, and update reports failure only.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.omci.OmciOntResyncHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciOntResyncData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Menu for OMCI ONT re-sync operation
 * 
 */
public class CZSOmciOntResyncAction extends CZSOmciAbstractAction implements CZSServiceResponseListener {
	
    public CZSOmciOntResyncAction(String name, CZSService service) {
        super("OmciOntResync", name, service);
    }

    /**
     * Has three outcomes. The item is disabled but not grayed out for a multi-selection, a wrong
     * object type or an ONU without an OMCI ONT. It is grayed out and disabled when onuAdded is
     * null or 2, and enabled otherwise.
     */
    protected void validate() {
        boolean isContextValid = true;

        if (!getContext().isSingleItem()) {
            setGrayOutPopup(false);
            setEnabled(false);
            return;
        } 

        // isContextValid collects the null and type checks so that all failing cases share the one
        // disabled branch below.
        CZFWBaseObject obj = getContext().getSelection(0);
        if (obj==null || obj.getData()==null || obj.getHandle()==null ||
        	!obj.getHandle().getTypeAsString().equals("GponOnu_Physical")) {
        	isContextValid = false;
        }
        
        if (isContextValid) {
        	CSGponOnuPhysicalData phy = (CSGponOnuPhysicalData)obj.getData();
            if(!phy.hasOmciOnt()) {    // only on OMCI ONTs
            	setEnabled(false);
            	setGrayOutPopup(false);
            } else {
            	ZInteger zOnuAdded = phy.getOnuAdded();
            	// Example: onuAdded 1 gives enabled, while onuAdded 2 or a missing value gives
            	// grayed out and disabled.
            	if(zOnuAdded!=null && zOnuAdded.getCurrentValue()!=2) {
            		setGrayOutPopup(false);
            		setEnabled(true);
            	} else {
            		setGrayOutPopup(true);
            		setEnabled(false);
            	}
            }
        } else {
        	setGrayOutPopup(false);
        	setEnabled(false);
        }
    }

    protected void handleAction(ActionEvent e) {
	    	// Relies on validate having enabled the action, so selection 0 holds
	    	// CSGponOnuPhysicalData; any other selection would fail this cast.
	    	CSGponOnuPhysicalData onu = (CSGponOnuPhysicalData)getContext().getSelection(0).getData();
	    	
			boolean isAnswerYes = CZFWOptionDialog.showYesNo(CZSConfigService.instance().getFrame(), 
			        "Are you sure you want to resync the ONT on " + onu.getName() + "?");			
			if(isAnswerYes) {
				GponOnuPhysicalHandle onuHandle = (GponOnuPhysicalHandle)onu.getHandle();
				// The resync handle is built from the ONU's own handle, so the request targets
				// that ONU.
				OmciOntResyncHandle resyncHandle = new OmciOntResyncHandle(onuHandle);
				CSOmciOntResyncData resyncData = new CSOmciOntResyncData(resyncHandle);
				resyncData.setResync(1);
				// getIfIndex must be non-null here, or this line throws before any request is
				// sent.
				resyncData.setOnuIfIndex(onu.getIfIndex().getCurrentValue());
				Vector dataList = new Vector(1);
				dataList.add(resyncData);
				CZSServiceRequest request = new CZSServiceRequest(dataList);
				// Passing this as the listener is what routes the server's answer to update.
				CZSConfigService.instance().makeRequest(request, this, ZMSRequestTypes.MODIFY);
			}
		}
	
    /** Callback for the resync request.
     */
    public void update(CZSServiceResponse response) {
    	// Assumes the response object is a CommonResponse; any overall status other than SUCCESS
    	// shows the status text, and success is silent.
    	CommonResponse rsp = (CommonResponse)response.getResponse();
    	if(rsp.getOverallStatus().getStatus()!=OperationStatus.SUCCESS) {
            JOptionPane.showMessageDialog(null, "ONT Resync Failed.\n\n" + 
                    rsp.getOverallStatus());
    	}
    }	
}
