/*
 * Menu action that activates already downloaded software on a pseudo device. isActionSupported
 * reports whether the device data allows activation. handleAction asks for confirmation and sends
 * one MODIFY request built from the device handle's activate-software handle. The config service
 * calls update with the reply, which shows a dialog only on failure.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * Menu for Activating previously downloaded software on pseudo devices
 *  
 */
public class CZSPseudoDevActivateSwAction extends CZSPseudoDeviceAbstractAction implements CZSServiceResponseListener {
	
    public CZSPseudoDevActivateSwAction(String name, CZSService service) {
        super("PseudoDevActivateSw", name, service);
    }

    /**
     * Returns true only for non-null data that reports activation support; null data counts as
     * unsupported.
     */
    protected boolean isActionSupported(CSPseudoDeviceData devData) {
        if(devData!=null && devData.isActivateSwSupported()) {
        	return true;
        }
        return false;
    }

    protected void handleAction(ActionEvent e) {
    	// A null result makes the action do nothing, with no dialog or request.
    	CSPseudoDeviceData devData = getPseudoDeviceData();
    	
    	if(devData!=null) {
    		// The handle supplies both the CPE id in the prompt and the activate handle for the
    		// request.
    		PseudoDeviceHandle pDevH = (PseudoDeviceHandle)devData.getHandle();
    		
			boolean isAnswerYes = CZFWOptionDialog.showYesNo(CZSConfigService.instance().getFrame(), 
	                "Are you sure you want to activate a new software load on " + pDevH.getCpeIdString());			
			if(isAnswerYes) {
				Vector dataList = new Vector(1);
				// The request carries a single data object that the activate handle creates.
				dataList.add(pDevH.createActivateSwHandle().createData());
                CZSServiceRequest request = new CZSServiceRequest(dataList);
                CZSConfigService.instance().makeRequest(request,this,ZMSRequestTypes.MODIFY);                
			}
    	}
	}
	
    /**
     * Any overall status other than SUCCESS shows that status text in a message dialog; success is
     * silent.
     */
    public void update(CZSServiceResponse response) {
    	CommonResponse rsp = (CommonResponse)response.getResponse();
    	if(rsp.getOverallStatus().getStatus()!=OperationStatus.SUCCESS) {
            JOptionPane.showMessageDialog(null, "Software Activation Failed.\n\n" + 
                    rsp.getOverallStatus());
    	}
    }
}
