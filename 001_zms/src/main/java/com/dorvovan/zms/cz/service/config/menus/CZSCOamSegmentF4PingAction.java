/*
 * Runs an OAM segment F4 ping on one selected ATM VCL endpoint, gated on the parent device's
 * software version. As in the F4 action, handleAction first lists the AtmVpi entries that match
 * the endpoint's VPI under its parent ATM handle. notify shows an error when there are none and
 * otherwise fetches the endpoint's current data. modify then sets OamF4Ping to 3 on that data and
 * sends it while a progress dialog waits for the outcome.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAtmEndPointData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.busy.CZSOamF4PingProgressDialog;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;
import com.dorvovan.zms.cz.service.config.utils.CZSModifyDelegate;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.event.ActionEvent;
import java.util.Vector;

public class CZSCOamSegmentF4PingAction extends CZFWAction implements CZFWNotifyListener{

	public CZSCOamSegmentF4PingAction(String name, CZSService service) {		
		super(name, service);		
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
		setActionFactoryType("OamSegmentF4Ping");				
	}
	
	/**
	 * A device that CZFWVersion rates below 1.11 disables the action first. Past that gate the
	 * rules match the F4 action: a single Aal2Vcl, Aal5Vcl or OtherVcl endpoint under a BAN or a
	 * qualifying MALC.
	 */
	protected void validate(){
		CZFWBaseObject obj = getContext().getSelection(0);
		String objType = obj.getType();
		
		CZFWBaseDevice parentDevice = (CZFWBaseDevice)obj.getParentInstance("Device");
		
		// A null device skips the version gate, so only a known device can end validation here.
		if (parentDevice != null && 
			CZFWVersion.isCardSwVersion_LessThan_1_11(parentDevice.getSwRunningVersion())) {
			setEnabled(false);
			return;			
		}
		CZFWBaseObject parentCard = obj.getParentInstance("Card");
		
		
		// on MALCs only the uplink cards of non-Raptor devices qualify
		if (getContext().isSingleItem() &&
				(objType.equals("Aal2Vcl_AtmEndPoint")||
						objType.equals("Aal5Vcl_AtmEndPoint")||
						objType.equals("OtherVcl_AtmEndPoint"))&&
						(CZFWModelUtils.isBAN(parentDevice.getType())
						||(CZFWModelUtils.isMALC(parentDevice.getType())&&
								!TypeUtils.isRaptor100(parentDevice.getType())&&
								!TypeUtils.isRaptor50(parentDevice.getType())&&
											 CZFWModelUtils.isAMalcUplinkCard(parentCard.getType())))){	
			 // When the type and device checks pass, the unreachable flag both disables the action
			 // and grays its popup entry.
			 setEnabled(!obj.isUnreachable());
			 setGrayOutPopup(obj.isUnreachable());
		}else {
			setEnabled(false);
		}
	}
	
	protected void handleAction(ActionEvent e) {
		getContext().getActionHandler().handleAction("Not-Revert-Context");
		/* OamSegmentF4Ping is only supported if there is a corresponding vpi profile for this vcl. */
		CSAtmEndPointData endPt =  (CSAtmEndPointData) getContext().getSelection(0).getData();
		CZSListDelegate listDelegate = new CZSListDelegate();
		ATMLogicalHandle atmHandle = (ATMLogicalHandle) endPt.getEntityHandle().getParentHandle();
		listDelegate.setParent(atmHandle);
		
		listDelegate.setComponent(CZSConfigService.instance().getFrame());
		listDelegate.setNotifyOnError(true);
		BaseFilter filter = new BaseFilter("AtmVpi");
		// The vpi query element is the endpoint's current VPI as a string; for example, an
		// endpoint on VPI 8 finds only a VPI 8 profile.
		filter.setQueryElement("vpi", endPt.getVpi().getCurrentValueAsString());
		listDelegate.addNotificationListener(this);

		listDelegate.setFilter(filter);
		listDelegate.list();
	}
	
	/**
	 * Receives the list result. Zero AtmVpi entries show the VPI-profile error and stop the flow,
	 * while any entries lead to retrieveData and then modify.
	 */
	public void notify(Object response) {
		Vector vec= (Vector) response;
		if (vec.size() == 0){
			String errorMsg = "F4 Ping is only supported if there is a \n"+
							   "corresponding VPI profile for this VCL.";
			CZFWOptionDialog.showError(CZSConfigService.instance().getFrame(), errorMsg , false);
		}
		else
			retrieveData();	
}
	
private void retrieveData() {
	CZSGetDelegate delegate = new CZSGetDelegate(getContext().getFirst().getHandle());

	delegate.addNotificationListener(new CZFWNotifyListener() {
		public void notify(Object obj) {
			modify((CSAtmEndPointData)obj);
		}
	});
	
	delegate.get();
}

private void modify(CSAtmEndPointData pvcData) {
	// Writes 3 where the plain F4 action writes 2. The attribute is flagged as changed, and the
	// progress dialog is the modify delegate's only listener.
	pvcData.setOamF4Ping(3);
	pvcData.getOamF4Ping().setTypeValueHasChanged();

	CZSOamF4PingProgressDialog dlg = new CZSOamF4PingProgressDialog(CZFWParentFrame.getFrame(), false, getContext());
	dlg.setVisible(true);
			
	// modify
	CZSModifyDelegate delegate = new CZSModifyDelegate();
	
	delegate.addNotificationListener(dlg);
	delegate.setNotifyOnError(true);
	delegate.setPopupErrors(false);
	delegate.modify(pvcData);
	}
}
