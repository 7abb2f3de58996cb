/*
 * Sets up the dialog for choosing a DLC gateway port for a subscriber, with role 2. Its tree shows
 * regions with MALC and Raptor devices and SubscriberDLCGW containers. The nested factory swaps
 * those containers for one that opens the shared physical-port tree when adding. The class also
 * supplies its own delete prompt from the resource bundle. Unlike the other selections, it gives
 * no gateway tree hierarchy, so the add tree is built with null.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort;

import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWSubscriberDlcGWContainer;
import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZSDlcGWSelection extends CZSSelectPortGWSelection {

	private static String SELECT_DLC = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.subscriber", "SelectDLC");

	/**
	 * Creates a new instance of CZSDlcGWSelection.
	 * @param parent The parent component (frame) of this dialog
	 * @param data The subscriber data associated with this selection
	 */
	public CZSDlcGWSelection(CZFWComponentContainer parent, CSSubscriberData data) {
		super(parent, data, SELECT_DLC);
	}

	protected CZFWModelHierarchy createHierarchy() {
		CZFWModelHierarchy hierarchy = new CZFWModelHierarchy(new SubscriberModelFactory());
		hierarchy.addChildContainer("Root", "region");
		hierarchy.addChildContainer("Region", "MALC");
		hierarchy.addChildContainer("Region", "Raptor");
		hierarchy.addChildContainer("Device", "SubscriberDLCGW");
		return hierarchy;
	}		

	protected int getDeviceRole() {
		return 2;
	}

	protected String getDeletePrompt() {
		// Looked up on every call, unlike the title, which is cached in a static field.
		return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.subscriber", "DeleteDLC");
	}

    protected CZFWModelHierarchy getGwTreeHierarchy() {
		// The base class passes this null straight to CZSAddGWTree when building the add tree.
		return null;
	}

	private class SubscriberModelFactory extends CZSSubscriberPortSelection.SubscriberPortModelFactory {
		public CZFWBaseContainer createContainer(String type, CZFWBaseObject parent) {
			// Only SubscriberDLCGW nodes get the local container; all other types use the
			// inherited subscriber-port factory.
			if (type.equals("SubscriberDLCGW")) {
				return new DlcGatewayContainer(CZSDlcGWSelection.this, parent);
			} else {
				return super.createContainer(type, parent);
			}
		}
	}

	protected static class DlcGatewayContainer extends CZFWSubscriberDlcGWContainer {

		private final CZSDlcGWSelection outer;

		public DlcGatewayContainer(CZSDlcGWSelection outer, CZFWBaseObject parent) {
			super(parent);
			this.outer = outer;
		}

		/**
		 * Opens the base class's physical-port tree for the parent device and returns null in
		 * place of a dialog.
		 */
		public CZFWBaseDialog popupAddDlg(CZFWContext context) {
			outer.popupSelectPhysical(getParent());
			return null;
		}
	}
}
