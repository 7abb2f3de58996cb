/*
 * Builds the device Options panel from bits of the one "deviceOptions" bit set, each shown as a
 * Disabled/Enabled radio group. The first option is always added; the second is added only when
 * the first selected device's running software version is not below 2.0.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSDeviceOptionsPanel extends CZConfigPanel {

	public CZSDeviceOptionsPanel(Map applicabilityMap, int op, CZFWPanelContainer container,
			CZFWContext context) {
		super(PANEL_NAME_KEY, "properties.device", applicabilityMap, op,
				container, context);
	}

	/**
	 * Both attributes map to the same "deviceOptions" value and differ only in the index argument:
	 * 0 here, 1 for the second option.
	 */
	protected void addAttributes() {
		Hashtable yesNoHt = new Hashtable();
		yesNoHt.put(new Integer(0), getString("Disabled"));
		yesNoHt.put(new Integer(1), getString("Enabled"));
		CZFWRadioButtonGroup rb = new CZFWRadioButtonGroup(yesNoHt);
		CZFWBitSetAttribute bsa = new CZFWBitSetAttribute(new ZBitSet("deviceOptions"), 0, rb,
				getPanelName(), getDisplayString("VlanEnabled"));
		addAttribute(bsa);
		// "No L3 Bridge Table" option.
		CZFWBaseDevice device = (CZFWBaseDevice)(this.context.getSelection(0));
		// The first selection is cast to CZFWBaseDevice, so this panel must be built with a device
		// selected.
		String version = device.getSwRunningVersion();
		// Need to hide this for versions less than two-0.
		if (!CZFWVersion.isCardSwVersion_LessThan_2_0(version)) {
			// A fresh table and radio group are built rather than reusing the first ones, so the
			// two attributes never share one component.
			yesNoHt = new Hashtable();
			yesNoHt.put(new Integer(0), getString("Disabled"));
			yesNoHt.put(new Integer(1), getString("Enabled"));
			rb = new CZFWRadioButtonGroup(yesNoHt);
			bsa = new CZFWBitSetAttribute(new ZBitSet("deviceOptions"), 1, rb,
				getPanelName(), getDisplayString("noL3BridgeTable"));
			addAttribute(bsa);

		}

	}

	private static final String PANEL_NAME_KEY = "Options";
}
