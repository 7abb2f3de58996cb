package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.LeaControllerHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.cs.CsData.CSAdslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSLeaRelayPortData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWLeaRelayPort;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.config.dialogs.leaRelayPort.CZSLeaRelayPortBindingDialog;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.awt.event.ActionEvent;
import java.util.Vector;

/**
 * Implements the action of a user choosing to bind a LEA relay port
 * to an ATUC physical.
 */
public class CZSLeaRelayPortBindingAction extends CZFWAction implements CZFWNotifyListener
{
	
	/**
	 * The physical selected by the user when this action is triggered
	 */
	private CZFWBaseObject physical;
	
	/**
	 * Constructs the action with the specified label, and parent service.
	 * 
	 * @param pLabel The label associated with the action.
	 * @param pService The parent service.
	 */
	public CZSLeaRelayPortBindingAction(String pLabel, CZSService pService) {
		
		super(pLabel, pService);
		setNeedsValidation(true);
		setIncludeInPopup(true);
		setEnabled(false);
		setActionFactoryType("LeaPortBinding");
	}
	
	/**
	 * Handles validation of the action.
	 */
	protected void validate() {
		
		// Reads selection 0 before the single-item check, so it needs a non-empty selection, and
		// obj.getParent() must be non-null.
		CZFWBaseObject obj = getContext().getSelection(0);
		
		boolean isPhysical = obj.getData() instanceof CSAdslPhysicalData;
		
		// The parent card must support LEA port binding
		BaseData parentData = obj.getParent().getData();
		boolean valid = isPhysical && CZFWModelUtils.isValidCardForLeaPortBinding(parentData);
		
		setGrayOutPopup(false);
		// Enabled only for one reachable ADSL physical instance on a card that supports LEA
		// binding.
		setEnabled(valid 
				&& getContext().isSingleItem()
				&& getContext().containsOnlyInstances()
				&& !obj.isUnreachable());
	
		// A valid but unreachable physical is still shown, greyed, instead of being hidden.
		if (valid && obj.isUnreachable()) {

			setGrayOutPopup(true);
		}
		
	}

	/**
	 * Handles execution of the action.
	 */
	protected void handleAction(ActionEvent e) {

		// The physical is stored in a field so notify can pass it to the dialog when the
		// asynchronous list returns.
		physical = getContext().getSelection(0);
		CSAdslPhysicalData data = (CSAdslPhysicalData) physical.getData();
		
		CZSListDelegate listDelegate = new CZSListDelegate();
		
		RegionHandle regionHandle = (RegionHandle) physical.getParentInstance(
				"Region").getHandle();
		// The list is parented under the region's LEA controller, built with indices 0 and 0.
		listDelegate.setParent(
				new LeaControllerHandle(regionHandle, 0 , 0));

		listDelegate.setComponent(CZSConfigService.instance().getFrame());
		listDelegate.setNotifyOnError(true);
		
		// We must determine if this physical already has a binding.
		// This is done through the LeaRelayPort objects.
		BaseFilter filter = new BaseFilter("LeaRelayPort");
		// Filters LeaRelayPort objects by this physical's instance key to find any existing
		// binding.
		filter.setQueryElement("adslPhyKey",
				data.getInstanceKey().getCurrentValueAsString());
		
		// Register the listener before list() so the response always reaches notify.
		listDelegate.addNotificationListener(this);
		listDelegate.setFilter(filter);
		listDelegate.list();
	}
	
	private void constructDialog(CZFWContext context) {
		
		
		CZSLeaRelayPortBindingDialog dlg 
			= new CZSLeaRelayPortBindingDialog(context, physical,
					CZSConfigService.instance().getFrame());
		dlg.setVisible(true);
		
	}
	
	/**
	 * Receives the list response and opens the binding dialog.
	 */
	public void notify(Object response) {
	
		// The response is the list of LeaRelayPort objects if any.
		Vector vec = (Vector) response;
		
		if (vec.size() != 0) {
			
			for (int i = 0; i < vec.size(); i++) {
				
				CSLeaRelayPortData lea = (CSLeaRelayPortData) vec.get(i);
				
				// The relay port is built with a null parent, so the dialog is given its own
				// context wrapping it.
				CZFWLeaRelayPort relayPort = new CZFWLeaRelayPort(lea, null);
				
				// Setup the context.
				CZFWContext context = new CZFWContext(relayPort);

				// No parent available therefore the context mechanism won't work.
				constructDialog(context);
			}
		} else {
			
			constructDialog(null);
		}
	}
}
