/*
 * Sets up the dialog for choosing a data gateway port for a subscriber, with role 4. Its tree
 * shows regions, their BAN devices and SubscriberDataGW containers. The nested factory swaps those
 * containers for one whose add action opens the shared physical-port tree for the parent device.
 * The gateway tree extends the inherited card hierarchy with T3 and E3 AAL5 ATM cards.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort;

import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWSubscriberDataGWContainer;
import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZSDataGWSelection extends CZSSelectPortGWSelection {

	private static String SELECT_DATA = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.subscriber", "SelectData");

	private CZSAddGWTree addGWTree;
	private CZFWBaseObject previousDevice;

	/**
	 * Creates a new instance of CZSDataGWSelection.
	 * @param parent The parent component (frame) of this dialog
	 * @param data The subscriber data associated with this selection
	 */
	public CZSDataGWSelection(CZFWComponentContainer parent, CSSubscriberData data) {
		super(parent, data, SELECT_DATA);
	}

	protected CZFWModelHierarchy createHierarchy() {
		// The local factory is what makes SubscriberDataGW nodes use DataGatewayContainer; other
		// types go to the subscriber-port factory.
		CZFWModelHierarchy hierarchy = new CZFWModelHierarchy(new SubscriberModelFactory());
		hierarchy.addChildContainer("Root", "region");
		hierarchy.addChildContainer("Region", "BAN");
		hierarchy.addChildContainer("Device", "SubscriberDataGW");
		return hierarchy;
	}

	protected int getDeviceRole() {
		return 4;
	}

	protected CZFWModelHierarchy getGwTreeHierarchy() {
		// The superclass builds a fresh hierarchy on each call, so the two card types added here
		// do not pile up across repeated popups.
		CZFWModelHierarchy hier = super.getGwTreeHierarchy();
		hier.addChildContainer("T3Aal5Atm4Port_Card", "physical");
		hier.addChildContainer("E3Aal5Atm4Port_Card", "physical");
		return hier;
	}

	private class SubscriberModelFactory extends CZSSubscriberPortSelection.SubscriberPortModelFactory {
		public CZFWBaseContainer createContainer(String type, CZFWBaseObject parent) {
			if (type.equals("SubscriberDataGW")) {
				return new DataGatewayContainer(CZSDataGWSelection.this, parent);
			} else {
				return super.createContainer(type, parent);
			}
		}
	}

	protected static class DataGatewayContainer extends CZFWSubscriberDataGWContainer {

		private final CZSDataGWSelection outer;

		public DataGatewayContainer(CZSDataGWSelection outer, CZFWBaseObject parent) {
			super(parent);
			this.outer = outer;
		}

		/**
		 * Opens the physical-port tree for the parent device through the base class, which reuses
		 * or rebuilds the tree per device; null is returned in place of a dialog.
		 */
		public CZFWBaseDialog popupAddDlg(CZFWContext context) {
			outer.popupSelectPhysical(getParent());
			return null;
		}
	}
}
