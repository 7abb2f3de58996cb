/*
 * A text field that opens a tree for picking a physical port on a device and keeps both a readable
 * label and an interface index for the choice. initMembers builds the tree in levels. Root holds
 * MALC entries, each listed device type holds cards, and only the T1/E1 bonded and pseudowire card
 * types listed expose port containers. A filter limits selection to objects of supertype
 * "Physical". getDisplayString and getAttrString read the same CSPhysicalData from the chosen
 * node.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.malc.panels.components;

import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSBertPortSelectionField extends CZFWTreeSelectionTextField {

	public CZSBertPortSelectionField(JDialog parent, CZFWBaseObject obj, String title) {
		super(parent, 7, 10, 12, 100, obj, null, null, title);
		// Both constructors call this only after the base field is built, so the hierarchy and
		// filter are set on a fully constructed component.
		initMembers();
	}

	public CZSBertPortSelectionField(JFrame parent, CZFWBaseObject obj, String title) {
		super(parent, 7, 10, 12, 100, obj, null, null, title);
		initMembers();
	}

	private void initMembers() {
		CZFWModelHierarchy hier = new CZFWModelHierarchy();
		hier.addChildContainer("Root", "MALC");
		// Card...
		hier.addChildContainer("MALC19_Device", "card");
		hier.addChildContainer("MALC23_Device", "card");
		hier.addChildContainer("MALC319_Device", "card");
		hier.addChildContainer("Mx19_Device", "card");
		hier.addChildContainer("Mx23_Device", "card");
		hier.addChildContainer("Mx3U_Device", "card");
		hier.addChildContainer("Raptor723_Device", "card");
		hier.addChildContainer("Raptor719_Device", "card");
		hier.addChildContainer("Raptor319_Device", "card");

		// Bonded card types expose both their bond groups and their unbonded ports, so either kind
		// can be browsed; the pseudowire cards expose a single port container.
		hier.addChildContainer("MalcT1E1Bonded_Card", "BondGroup");
		hier.addChildContainer("MalcT1E1Bonded_Card", "unbondedPhysical");
		hier.addChildContainer("MxT1E1Bonded_Card", "BondGroup");
		hier.addChildContainer("MxT1E1Bonded_Card", "unbondedPhysical");
		hier.addChildContainer("MxT1E1Pwe24_Card", "physical");
		hier.addChildContainer("MalcT1E1Pwe24_Card", "physical");

		// Tree nodes are only selectable when their supertype is Physical; cards and devices can
		// be opened but not chosen.
		CZTTreeSelectionFilter filter = new CZTTreeSelectionFilter();
		filter.addValidSuperType("Physical");
		setHierarchy(hier);
		setFilter(filter);
		// Tree actions are hidden because the tree is only used to pick a port here.
		showActionsOnTree(false);
	}

	/**
	 * The selected object must be a CZFWBaseObject whose data is a CSPhysicalData; any other
	 * object fails with a ClassCastException.
	 */
	protected String getDisplayString(Object obj) {
		CZFWBaseObject baseObj = (CZFWBaseObject) obj;
		return CZSServiceUtils.getShelfSlotPortString((CSPhysicalData) baseObj.getData());
	}

	/**
	 * The ifIndex current value, as a string, is what the field carries as the attribute of the
	 * chosen port.
	 */
	protected String getAttrString(Object obj) {
		CZFWBaseObject baseObj = (CZFWBaseObject) obj;
		CSPhysicalData phyData = (CSPhysicalData) baseObj.getData();
		return phyData.getIfIndex().getCurrentValueAsString();
	}

}
