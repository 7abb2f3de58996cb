package com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort;

import com.dorvovan.zms.cs.CsData.CSSubscriberData;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWPhysicalContainer;

/**
 * Base class for gateway selections that pick a physical port from a tree. One CZSAddGWTree is
 * kept and reused while the same device is chosen again.
 */
public abstract class CZSSelectPortGWSelection extends CZSSubscriberPortSelection {

	private CZSAddGWTree addGWTree;
	private CZFWBaseObject previousDevice;

	/**
	 * Creates a new instance of CZSSelectPortGWSelection.
	 * @param parent The parent component (frame) of this dialog
	 * @param data The subscriber data associated with this selection
	 * @param title The title of this dialog
	 */
	public CZSSelectPortGWSelection(CZFWComponentContainer parent, CSSubscriberData data, String title) {
		super(parent, data, title);
	}

	protected CZTTreeSelectionFilter createFilter() {
		CZTTreeSelectionFilter filter = new CZTTreeSelectionFilter();

		// Ensure that the GW is dropped on a subscriber port
		filter.addValidSuperType("SubscriberPort");

		return filter;
	}

    protected void setWaitCursor(boolean wait) {
        super.setWaitCursor(wait);
        if (addGWTree != null)
        	addGWTree.setWaitCursor(wait);
	}

	protected void popupSelectPhysical(CZFWBaseObject device)
	{
		// For a different device the add gw tree is rebuilt, so that its
		// filter matches the new device
		if ((addGWTree != null) &&
			(previousDevice != device)) {
			addGWTree.dispose();
			addGWTree = null;
			addGWTree = new CZSAddGWTree(this, device, getDeviceRole(), getGwTreeHierarchy());
		}
		else if ((addGWTree != null) &&
				(previousDevice == device)) { // add gw tree element already created, just pop it up
			addGWTree.setVisible();
		}
		else { // the first time
			addGWTree = new CZSAddGWTree(this, device, getDeviceRole(), getGwTreeHierarchy());
		}
		previousDevice = device;
	}

    /**
     * Shared card and port layout for xDSL and OLT cards. Subclasses may extend it or replace it.
     */
    protected CZFWModelHierarchy getGwTreeHierarchy() {

		CZFWModelHierarchy hier = new CZFWModelHierarchy(new SubscriberModelFactory());

		// all the devices that have ports that can be a gateway
   		hier.addChildContainer("Device", "card");
   		hier.addChildContainer("DSL_Card", "physical");
   		hier.addChildContainer("Adsl_Card", "adslPhysical");
   		hier.addChildContainer("Adsl24PortMalc_Card", "adslPhysical");
   		hier.addChildContainer("AdslPots48Port_Card", "adslPhysical");
   		hier.addChildContainer("AdslPots96Port_Card", "adslPhysical");
   		hier.addChildContainer("BondedAdslPots_Card", "adslPhysical");
   		hier.addChildContainer("Gshdsl_Card", "physical");
   		hier.addChildContainer("MalcGshdsl48Port_Card", "physical");
   		hier.addChildContainer("MalcGshdslBonded_Card", "physical");
   		hier.addChildContainer("Gshdsl4Wire24Port_Card", "physical");
   		hier.addChildContainer("GshdslLifelinePots_Card", "physical");
   		
   		hier.addChildContainer("MALCOlt_Card", "OltPhysical");
   		hier.addChildContainer("MalcXdsl48Port_Card", "adslPhysical");
   		hier.addChildContainer("BondedAdsl_Card", "adslPhysical");
   		hier.addChildContainer("MxBondedAdsl_Card", "adslPhysical");
   		hier.addChildContainer("MxBondedAdsl72_Card", "adslPhysical");
   		hier.addChildContainer("MxBondedAdsl72B_Card", "adslPhysical");
   		hier.addChildContainer("MxBondedAdslPots_Card", "adslPhysical");
   		
		return hier;
	}

    // Only derived classes know what the device role should be
    protected abstract int getDeviceRole();


	private class SubscriberModelFactory extends CZFWModelFactory {
		public CZFWBaseContainer createContainer(String type, CZFWBaseObject parent) {
			// The container is picked by the parent card type, whatever the requested type is: the
			// listed DSL and GSHDSL cards always get a DSL_Physical container.
			if (parent.getObjectType().equals("DSL_Card") ||
				parent.getObjectType().equals("Gshdsl_Card") ||
				parent.getObjectType().equals("MalcGshdsl48Port_Card") ||
				parent.getObjectType().equals("MalcGshdslBonded_Card") ||
				parent.getObjectType().equals("GshdslLifelinePots_Card")) {
				return new CZFWPhysicalContainer("DSL_Physical", parent);
			} else {
				return super.createContainer(type, parent);
			}
		}
	}

    /**
     * The add gateway tree is disposed before the dialog itself.
     */
    public void disposeDialog() {
		if (addGWTree != null)
			addGWTree.dispose();
		super.disposeDialog();
	}

}
