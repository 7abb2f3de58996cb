/*
 * Provides a tree-selection text field for picking a LeaRelay port under a given Region. The
 * constructor fixes the tree to Region, then LeaController, then LeaRelayPort, and installs a
 * filter that accepts only relay ports whose AdslPhyKeyKey is zero. It also hides tree actions and
 * the attribute field. Ports are shown as localized slot and port text, and setLeaRelayPortDisplay
 * lets the binding panel write a bound port's text into the field directly.
 */
package com.dorvovan.zms.cz.service.config.dialogs.leaRelayPort.panels.components;

import com.dorvovan.zms.cs.CsData.CSLeaRelayPortData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.JDialog;

public class CZSLeaRelayPortSelector extends CZFWTreeSelectionTextField {

	private static final String TITLE = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.leaRelayPort",
			"SelectLeaPort");

	private String slot;
	private String port;

	public CZSLeaRelayPortSelector(JDialog parent, CZFWBaseObject region) {
		super(parent, 3, 20, 20, 30, region, null, null, TITLE);
		// createHierarchy ignores its arguments, so the nulls and 0 have no effect.
		CZFWModelHierarchy hierarchy = createHierarchy(null, null, 0);
		this.setHierarchy(hierarchy);
		this.setFilter(new LeaPortFilter());
		this.showActionsOnTree(false);
		this.hidAttrField(true);
		// The slot and port labels are looked up once here and reused by every formatting method.
		slot = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.leaRelayPort", "Slot");
		port = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.leaRelayPort", "Port");
	}

	public void notify(Object obj) {
		super.notify(obj);
		CZFWBaseObject baseObj = (CZFWBaseObject) obj;

	}

	/**
	 * Formats the slot label, slot value and port label with the port value appended directly
	 * after the port label.
	 */
	protected String getAttrString(Object obj) {
		CSLeaRelayPortData data = (CSLeaRelayPortData) ((CZFWBaseObject) obj).getData();
		return slot + " " + data.getSlot().getCurrentValueAsString() + " - " + port + data.getPort().getCurrentValueAsString();
	}

	protected String getDisplayString(Object obj) {
		CSLeaRelayPortData data = (CSLeaRelayPortData) ((CZFWBaseObject) obj).getData();
		return getSlotPortString(data);
	}

	/**
	 * If the bundle gives Slot and Port, slot 2 and port 7 yield "Slot 2 - Port 7".
	 */
	private String getSlotPortString(CSLeaRelayPortData data) {
		return slot + " " + data.getSlot().getCurrentValueAsString() + " - " + port + " "
				+ data.getPort().getCurrentValueAsString();
	}

	/**
	 * Sets the field text directly from the data, without going through a tree selection.
	 */
	public void setLeaRelayPortDisplay(CSLeaRelayPortData data) {
		this.getDisplayTextField().setText(getSlotPortString(data));
	}

	/**
	 * Builds a fixed two-level hierarchy so the tree only descends from Region through
	 * LeaController to LeaRelayPort.
	 */
	private CZFWModelHierarchy createHierarchy(String attrName, String value, int userType) {
		CZFWModelHierarchy hier = new CZFWModelHierarchy();
		hier.addChildContainer("Region", "LeaController");
		hier.addChildContainer("LeaController", "LeaRelayPort");
		return hier;
	}

	/**
	 * Accepts only LeaRelay ports that are not yet bound to a physical port.
	 */
	private class LeaPortFilter extends CZTTreeSelectionFilter {

		LeaPortFilter() {
			addValidSuperType("LeaRelayPort");
		}

		/**
		 * A LeaRelayPort with key 0 passes, while one with key 12, or an object that is not a
		 * LeaRelayPort, is rejected.
		 */
		public boolean isAValidType(CZFWBaseObject obj) {
			boolean valid = false;
			if (super.isAValidType(obj)) {
				CSLeaRelayPortData data = (CSLeaRelayPortData) obj.getData();
				int phyKey = data.getAdslPhyKeyKey().getCurrentValue();
				if (phyKey == 0) {
					valid = true;
				}
			}
			return valid;
		}
	}

}
