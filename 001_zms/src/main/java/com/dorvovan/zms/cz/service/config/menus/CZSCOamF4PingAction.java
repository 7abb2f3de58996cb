/*
 * Runs an OAM F4 ping on one selected ATM VCL endpoint through three asynchronous delegate steps.
 * handleAction lists the AtmVpi entries under the endpoint's parent ATM handle that match the
 * endpoint's VPI, and the reply arrives in notify on this same object. An empty reply ends with an
 * error dialog. Otherwise retrieveData fetches the endpoint's current data, and modify sets
 * OamF4Ping to 2 and sends it, with a progress dialog, shown first, registered for the outcome.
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

public class CZSCOamF4PingAction extends CZFWAction implements
		CZFWNotifyListener {

	public CZSCOamF4PingAction(String name, CZSService service) {

		super(name, service);
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
		setActionFactoryType("OamF4Ping");
	}

	/**
	 * The action needs a single selection of type Aal2Vcl, Aal5Vcl or OtherVcl AtmEndPoint under a
	 * BAN or a qualifying MALC. When the selection qualifies, unreachability both disables the
	 * action and grays its popup entry.
	 */
	protected void validate() {
		CZFWBaseObject obj = getContext().getSelection(0);
		String objType = obj.getType();

		CZFWBaseDevice parentDevice = (CZFWBaseDevice) obj
				.getParentInstance("Device");
		CZFWBaseObject parentCard = obj.getParentInstance("Card");
		// on MALCs only the uplink cards of non-Raptor devices qualify
		if (getContext().isSingleItem()
				&& (objType.equals("Aal2Vcl_AtmEndPoint")
						|| objType.equals("Aal5Vcl_AtmEndPoint") 
						|| objType.equals("OtherVcl_AtmEndPoint"))
				&& (CZFWModelUtils.isBAN(parentDevice.getType()) 
				|| (CZFWModelUtils.isMALC(parentDevice.getType())
					&& !TypeUtils.isRaptor100(parentDevice.getType())
					&&!TypeUtils.isRaptor50(parentDevice.getType())
					&&CZFWModelUtils.isAMalcUplinkCard(parentCard.getType())))) {
			setEnabled(!obj.isUnreachable());
			setGrayOutPopup(obj.isUnreachable());
		} else {
			setEnabled(false);
		}

	}

	protected void handleAction(ActionEvent e) {
		getContext().getActionHandler().handleAction("Not-Revert-Context");
		/*
		 * OamF4Ping only supported for ban/malc if there is a corresponding vpi
		 * profile for this vcl.
		 */
		CSAtmEndPointData endPt = (CSAtmEndPointData) getContext().getSelection(
				0).getData();
		CZSListDelegate listDelegate = new CZSListDelegate();
		ATMLogicalHandle atmHandle = (ATMLogicalHandle) endPt.getEntityHandle()
				.getParentHandle();
		listDelegate.setParent(atmHandle);
		listDelegate.setComponent(CZSConfigService.instance().getFrame());
		listDelegate.setNotifyOnError(true);
		BaseFilter filter = new BaseFilter("AtmVpi");
		// Only AtmVpi entries whose vpi equals this endpoint's current VPI pass, so an endpoint on
		// VPI 5 is matched only by a profile for VPI 5.
		filter.setQueryElement("vpi", endPt.getVpi().getCurrentValueAsString());
		listDelegate.addNotificationListener(this);
		listDelegate.setFilter(filter);
		listDelegate.list();
	}
	
	/**
	 * Callback for the AtmVpi list above. A Vector with zero entries stops the flow at an error
	 * dialog, and any entry moves on to fetching the endpoint.
	 */
	public void notify(Object response) {
		Vector vec = (Vector) response;
		if (vec.size() == 0) {
			String errorMsg = "F4 Ping is only supported if there is a \n"
					+ "corresponding VPI profile for this VCL.";
			CZFWOptionDialog.showError(CZSConfigService.instance().getFrame(),
					errorMsg, false);
		} else {
			retrieveData();
		}
	}

	private void retrieveData() {
		// The get is keyed by the first selected object's handle, and its reply, cast to
		// CSAtmEndPointData, is what modify edits.
		CZSGetDelegate delegate = new CZSGetDelegate(getContext().getFirst()
				.getHandle());

		delegate.addNotificationListener(new CZFWNotifyListener() {
			public void notify(Object obj) {
				modify((CSAtmEndPointData) obj);
			}
		});

		delegate.get();
	}

	private void modify(CSAtmEndPointData pvcData) {
		// OamF4Ping is set to 2 and flagged as changed before the modify request is built; the
		// segment F4 action takes this same path with 3.
		pvcData.setOamF4Ping(2);
		pvcData.getOamF4Ping().setTypeValueHasChanged();

		CZSOamF4PingProgressDialog dlg = new CZSOamF4PingProgressDialog(
				CZFWParentFrame.getFrame(), false, getContext());
		dlg.setVisible(true);

		// modify
		CZSModifyDelegate delegate = new CZSModifyDelegate();

		delegate.addNotificationListener(dlg);
		delegate.setNotifyOnError(true);
		delegate.setPopupErrors(false);
		delegate.modify(pvcData);
	}
}
