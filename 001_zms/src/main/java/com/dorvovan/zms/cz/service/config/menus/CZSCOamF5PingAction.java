/*
 * Runs an OAM F5 ping on one selected ATM VCL endpoint. handleAction fetches the endpoint's
 * current data with no VPI profile lookup, and the get listener passes it to modify. modify sets
 * OamF5Ping to 2, shows a progress dialog and sends the change with that dialog as the delegate's
 * only listener.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.dialogs.busy.CZSOamPingProgressDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;
import com.dorvovan.zms.cz.service.config.utils.CZSModifyDelegate;

import java.awt.event.ActionEvent;

public class CZSCOamF5PingAction extends CZFWAction{

	public CZSCOamF5PingAction(String name, CZSService service) {		
		 super(name, service);		
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
		setActionFactoryType("OamF5Ping");		
	}

	/**
	 * Checks run in order. A CES-capable parent card disables the action at once; otherwise one
	 * Aal2Vcl, Aal5Vcl or OtherVcl endpoint qualifies under a BAN that CZFWVersion does not rate
	 * below 1.7, under any MALC, or under a Sechtor not rated below 1.9.
	 */
	protected void validate(){
		
		CZFWBaseObject obj = getContext().getSelection(0);
		String objType = obj.getType();
		
		CZFWBaseDevice parentDevice = (CZFWBaseDevice)obj.getParentInstance("Device");
		CZFWCard parentCard = (CZFWCard)obj.getParentInstance("Card");
		
		// An endpoint without a Card ancestor skips this test and is judged by the type and device
		// checks alone.
		if (parentCard != null && TypeUtils.isCESCapable(parentCard.getHandle()) ) {
			setEnabled(false);
			return;
		}
		
		if (getContext().isSingleItem() &&
				(objType.equals("Aal2Vcl_AtmEndPoint") ||
						objType.equals("Aal5Vcl_AtmEndPoint") ||
						objType.equals("OtherVcl_AtmEndPoint") )&&
						(
								(CZFWModelUtils.isBAN(parentDevice.getType()) &&
										!CZFWVersion.isCardSwVersion_LessThan_1_7(parentDevice.getSwRunningVersion()))
								||CZFWModelUtils.isMALC(parentDevice.getType()) 
								||(CZFWModelUtils.isSechtor(parentDevice.getType()) && 
										!CZFWVersion.isCardSwVersion_LessThan_1_9(parentDevice.getSwRunningVersion()))							
						)){
			 setEnabled(!obj.isUnreachable());
			 setGrayOutPopup(obj.isUnreachable());
			}
		 	else
			setEnabled(false);
		
	}
	
	protected void handleAction(ActionEvent e) {
		getContext().getActionHandler().handleAction("Not-Revert-Context");
		retrieveData();
	}
	
	private void retrieveData() {
		CZSGetDelegate delegate = new CZSGetDelegate(getContext().getFirst().getHandle());
	
		delegate.addNotificationListener(new CZFWNotifyListener() {
			public void notify(Object obj) {
				modify((CSVclAtmEndPointData)obj);
			}
	
		});
		
		delegate.get();		
	}

	private void modify(CSVclAtmEndPointData pvcData) {
		// Value 2 is what this action writes to OamF5Ping; the segment F5 action writes 3 through
		// an otherwise identical modify path.
		pvcData.setOamF5Ping(2);
		pvcData.getOamF5Ping().setTypeValueHasChanged();
		
		// The dialog becomes visible before modify is called, so it is already up when the
		// delegate reports back.
		CZSOamPingProgressDialog dlg =  
									new CZSOamPingProgressDialog(CZFWParentFrame.getFrame(), false, getContext());
		dlg.setVisible(true);
				
		// modify
		CZSModifyDelegate delegate = new CZSModifyDelegate();
		
		delegate.addNotificationListener(dlg);
		delegate.setNotifyOnError(true);
		delegate.setPopupErrors(false);
		delegate.modify(pvcData);
	}

}
