package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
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
 *  Retrieves the pseudo device of the selected physical, then sends it back with the
 *  initialize flag set and refreshes the selection on success.
 *
 */
public class CZSPseudoDeviceInitializeAction extends CZSPseudoDeviceAbstractAction implements CZSServiceResponseListener {

	/**
	 * Constructor.
	 * 
	 * @param name
	 * @param service
	 */
	public CZSPseudoDeviceInitializeAction(String name, CZSService service) {
		super("PseudoDeviceInitialize", name, service);
	}

	/**
	 * A null device always disables the action; otherwise the device's own initialize flag
	 * decides.
	 */
	protected boolean isActionSupported(CSPseudoDeviceData devData) {
		if (devData != null) {
			return (devData.isInitializeSupported());
		}
		return(false);
	}

	/**
	 * Two-step flow: request type 93 fetches the device, then update sends it back as type 91.
	 */
	protected void handleAction(ActionEvent e) {
		//Get the context of selected physical id.
		CZFWBaseObject obj = getContext().getSelection(0);
		CSPhysicalData phy = (CSPhysicalData)obj.getData();

		//ensure that the physical is not empty
		if (phy.getCpeKey() == 0L) {
			return;
		}

		//Retrieves the cpe object for the physical id.
		PseudoDeviceHandle cpeH = TypeUtils.createCpeHandle((PhysicalHandle)phy.getHandle(), phy.getCpeObjType());
		CSPseudoDeviceData cpe = cpeH.createData();
		// The attributes are created before setInitialize so that the flag has an attribute to be
		// stored in.
		cpe.createAllAttributes();
		
		//set the initialize on the data object.
		cpe.setInitialize(1);

		//setup the request vector
		Vector dataList = new Vector(1);
		dataList.add(cpe);

		//create the parseable request.
		CZSServiceRequest request = new CZSServiceRequest(dataList);

		//retrieve the cpe.
		CZSConfigService.instance().makeRequest(request, this, ZMSRequestTypes.GET);
	}

	/**
	 *  method is invoked for the massaging the response and display it in the UI.
	 */
	public void update(CZSServiceResponse response) {
		CommonResponse rsp = (CommonResponse)response.getResponse();
		// Only a type 93 reply starts the second request. Any other reply is taken to be the type
		// 91 send.
		if (response.getInvokingRequest().getRequestType() == ZMSRequestTypes.GET) {
			if(rsp.getOverallStatus().getStatus() != OperationStatus.SUCCESS) {
				JOptionPane.showMessageDialog(null, "CPE initialization failed.  Unable to retrieve CPE from database.");
			} else {
				// The fetched copy replaces the local one, so the flag must be set again before
				// sending.
				CSPseudoDeviceData cpe = (CSPseudoDeviceData)rsp.getCommonResponseElement(0).getData();
				cpe.setInitialize(1);

				//setup the request vector
				Vector dataList = new Vector(1);
				dataList.add(cpe);

				//create the parseable request.
				CZSServiceRequest request = new CZSServiceRequest(dataList);
				//send the initialize to the cpe.
				CZSConfigService.instance().makeRequest(request, this, ZMSRequestTypes.MODIFY);
			}
		} else {
			if(rsp.getOverallStatus().getStatus() != OperationStatus.SUCCESS) {
				JOptionPane.showMessageDialog(null, "CPE initialization failed.  Unable to communicate with CPE.");
			} else {
				// On success, selection 0 is refreshed so the view shows the device after
				// initialization.
				CZFWBaseObject obj = getContext().getSelection(0);
				obj.refresh();
			} 
		}
	}
}
