/*
 * Reboots the ONT on the selected ONU. Its enable rules come unchanged from the inherited OMCI
 * action. After a yes/no confirmation, it sends one CSOmciOntRebootData through the config service
 * as a MODIFY request and registers itself as the response listener. update shows a message dialog
 * only when the overall status is not SUCCESS.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.omci.OmciOntRebootHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciOntRebootData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JOptionPane;

public class CZSOmciOntRebootAction extends CZSOmciAbstractAction implements CZSServiceResponseListener
{
    public CZSOmciOntRebootAction(String name, CZSService service) 
    {
        super("OmciOntReboot", name, service);
    }

    /**
     * The first selection is cast to GponOnu physical data, so this relies on the inherited
     * validation having allowed only such selections.
     */
    protected void handleAction(ActionEvent e) 
    {
    	// Send a reboot request
    	CSGponOnuPhysicalData onu = (CSGponOnuPhysicalData) getContext().getSelection(0).getData();
    	
    	boolean isAnswerYes = CZFWOptionDialog.showYesNo(CZSConfigService.instance().getFrame(),
    			"Are you sure you want to reboot the ONT on " + onu.getName() + "?");
    	if (isAnswerYes)
    	{
	    	GponOnuPhysicalHandle onuH = (GponOnuPhysicalHandle) onu.getHandle();
	    	OmciOntRebootHandle rebootH = new OmciOntRebootHandle(onuH);
	    	CSOmciOntRebootData rebootData = new CSOmciOntRebootData(rebootH);
	    	// A reboot flag of 1 plus the ONU's ifIndex make up the request payload, both set on
	    	// data keyed by a reboot handle built from the ONU's handle.
	    	rebootData.setReboot(1);
	    	rebootData.setOnuIfIndex(onu.getIfIndex().getCurrentValue());
	    	
	    	Vector dataList = new Vector(1);
	    	dataList.add(rebootData);
	    	
	    	CZSServiceRequest request = new CZSServiceRequest(dataList);
				
	        // Passing this routes the asynchronous response to update below. Answering no skips
	        // the request entirely.
	        CZSConfigService.instance().makeRequest(request, this, ZMSRequestTypes.MODIFY);
    	}
    }

	/**
	 * The overall status text is appended to the failure message, and success is silent.
	 */
	public void update(CZSServiceResponse response) 
	{
		CommonResponse rsp = (CommonResponse) response.getResponse();
		if(rsp.getOverallStatus().getStatus()!=OperationStatus.SUCCESS)
		{
			JOptionPane.showMessageDialog(null, "ONT Reboot Failed.\n\n"+ rsp.getOverallStatus());
		}
	}
}
