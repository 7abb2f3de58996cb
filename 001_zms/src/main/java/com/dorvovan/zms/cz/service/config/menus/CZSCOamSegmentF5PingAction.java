/*
 * Runs an OAM segment F5 ping on one selected ATM VCL endpoint. Once validate allows it,
 * handleAction fetches the endpoint's current data with no VPI profile check. modify then sets
 * OamF5Ping to 3, shows a progress dialog and sends the change with that dialog listening for the
 * result.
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

public class CZSCOamSegmentF5PingAction extends CZFWAction{

	public CZSCOamSegmentF5PingAction(String name, CZSService service) {		
		 super(name, service);		
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
		setActionFactoryType("OamSegmentF5Ping");		
	}

	/**
	 * Three gates run in order. A device rated below 1.11 disables the action, then a CES-capable
	 * parent card does. Last, one Aal2Vcl, Aal5Vcl or OtherVcl endpoint must sit under a BAN not
	 * below 1.7, a MALC that is neither Raptor100 nor Raptor50, or a Sechtor not below 1.9.
	 */
	protected void validate(){
		CZFWBaseObject obj = getContext().getSelection(0);
		String objType = obj.getType();
		
		CZFWBaseDevice parentDevice = (CZFWBaseDevice)obj.getParentInstance("Device");
		
		// With no Device ancestor the version gate is skipped rather than failing.
		if (parentDevice != null && 
			CZFWVersion.isCardSwVersion_LessThan_1_11(parentDevice.getSwRunningVersion())) {
			setEnabled(false);
			return;			
		}
		
		CZFWCard parentCard = (CZFWCard)obj.getParentInstance("Card");
		// Without a Card ancestor, the CES test is passed over.
		if (parentCard != null && TypeUtils.isCESCapable(parentCard.getHandle()) ) {
			setEnabled(false);
			return;
		}
		
			
		if (getContext().isSingleItem() &&
				(objType.equals("Aal2Vcl_AtmEndPoint")
						|| objType.equals("Aal5Vcl_AtmEndPoint")
						|| objType.equals("OtherVcl_AtmEndPoint"))
						
				&&(
						 (CZFWModelUtils.isBAN(parentDevice.getType())&&
								!CZFWVersion.isCardSwVersion_LessThan_1_7(parentDevice.getSwRunningVersion()))
							||(CZFWModelUtils.isMALC(parentDevice.getType())&&
								!TypeUtils.isRaptor100(parentDevice.getType())&&
								!TypeUtils.isRaptor50(parentDevice.getType()))
							||(CZFWModelUtils.isSechtor(parentDevice.getType())&&
									!CZFWVersion.isCardSwVersion_LessThan_1_9(parentDevice.getSwRunningVersion()))						
					)){
				 // Unreachable endpoints that pass every check stay disabled and are grayed out in
				 // the popup.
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
		// Value 3 is this action's request, against 2 in the plain F5 action; it is flagged as
		// changed before the modify goes out.
		pvcData.setOamF5Ping(3);
		pvcData.getOamF5Ping().setTypeValueHasChanged();
		
		CZSOamPingProgressDialog dlg =  
									new CZSOamPingProgressDialog(CZFWParentFrame.getFrame(),false,getContext());
		dlg.setVisible(true);
				
		// modify
		CZSModifyDelegate delegate = new CZSModifyDelegate();
		
		delegate.addNotificationListener(dlg);
		delegate.setNotifyOnError(true);
		delegate.setPopupErrors(false);
		delegate.modify(pvcData);
	}

}
