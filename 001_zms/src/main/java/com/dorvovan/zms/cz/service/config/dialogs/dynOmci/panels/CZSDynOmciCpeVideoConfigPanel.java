/*
 * Builds the editing form for a DYNOMCI CPE video profile. It covers the index, GEM port and VLAN,
 * profile name, multicast limits and IGMP settings, plus an access-control-list selector outside
 * templates. addAttributes first decides the access level and passes it to the video index, GEM
 * port and VLAN attributes; the rest are added without it. For non-template panels it reads the
 * selected device from the context so the selector can use that device's handle. addingComplete
 * ends the sequence.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSDynOmciCpeVideoAclIndexSelector;

import java.util.Hashtable;
import java.util.Map;

public class CZSDynOmciCpeVideoConfigPanel extends CZConfigPanel {
	private static final String PANELNAME = "Video_Config";

	public CZSDynOmciCpeVideoConfigPanel(int dialogOp, Map applicabilityAttributes,
			CZFWPanelContainer parentContainer) {

		super(PANELNAME, "properties.dynOmci", applicabilityAttributes, dialogOp, parentContainer);
	}

	protected void addAttributes() {
		// read-only by default, editable only when adding a real (non-template) entry
		int access = 1;

		if ((!isTemplate()) && isAdd()) {
			access = 3;
		}

		// This first field is the one bound to the video index; every later numeric attribute
		// creates its own new field.
		CZFWNumericTextField numericField = new CZFWNumericTextField(5, 11);

		//-- Video Index
		// Video Index is a key field in database, so it is editable only on add.
		addAttribute(new CZFWTextAttribute(new ZInteger("videoIndex"),
				numericField, getPanelName(), "Video Index (1..2147483647)", access));

		//-- GEM Port
		numericField = new CZFWNumericTextField(5, 11);
		// GEM port and VLAN reuse the key's access level, so they are editable under the same
		// conditions as the video index.
		addAttribute(new CZFWTextAttribute(new ZInteger("gemPort"),
				numericField, getPanelName(), "GEM Port (0..4095)", access));

		//-- VLAN
		numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("vlan"),
				numericField, getPanelName(), "VLAN (0..4095)", access));

		//-- Profile Name
		numericField = new CZFWNumericTextField(5, 11);
		CZFWTextField tf = new CZFWTextField(20, 255);
		addAttribute(new CZFWTextAttribute(new ZString("profileName"), tf, getPanelName(), "Profile Name"));

		//-- Maximum Simultaneous Groups
		numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("maxSimultaniousGroups"),
				numericField, getPanelName(), "Maximum Simultaneous Groups (0..65535)"));

		//-- Maximum Multicast Bandwidth
		numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("maxMcastBandwidth"),
				numericField, getPanelName(), "Maximum Multicast Bandwidth (0..2147483647) (bytes/second)"));

		//-- Bandwidth Enforce
		Hashtable status = new Hashtable();
		// Keys 1 and 2 are the integers stored for True and False. This table serves both
		// Bandwidth Enforce and Immediate Leave.
		status.put(new Integer(1), "True");
		status.put(new Integer(2), "False");
		// Bandwidth Enforce passes true as a second constructor argument; Immediate Leave below
		// uses the one-argument form on the same table.
		CZFWComboBox cb = new CZFWComboBox(status, true);
		CZFWComboBoxAttribute cba =
			new CZFWComboBoxAttribute(new ZInteger("bandwidthEnforce"), cb, getPanelName(), "Bandwidth Enforce");
		addAttribute(cba);

		//-- IGMP Version
		Hashtable ht = new Hashtable();
		ht.put(new Integer(1),"V1");
		ht.put(new Integer(2),"V2");
		ht.put(new Integer(3),"V3");
		cb = new CZFWComboBox(ht, true);
		cba = new CZFWComboBoxAttribute(new ZInteger("igmpVersion"), cb, getPanelName(), "IGMP Version");
		addAttribute(cba);

		//-- IGMP Function
		ht.clear();
		ht.put(new Integer(1),"Transparent Snooping");
		ht.put(new Integer(2),"Snoop With Proxy");
		ht.put(new Integer(3),"Proxy");
		cb = new CZFWComboBox(ht, true);
		cba = new CZFWComboBoxAttribute(new ZInteger("igmpFunction"), cb, getPanelName(), "IGMP Function");
		addAttribute(cba);

		//-- Immediate Leave
		cb = new CZFWComboBox(status);
		cba = new CZFWComboBoxAttribute(new ZInteger("immediateLeave"), cb, getPanelName(), "Immediate Leave");
		addAttribute(cba);

		//-- Upstream IGMP Rate
		numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("usIgmpRate"),
				numericField, getPanelName(), "Upstream IGMP Rate (0..2147483647) (msgs per second)"));

		//-- Robustness
		numericField = new CZFWNumericTextField(5, 11);
		addAttribute(new CZFWTextAttribute(new ZInteger("robustNess"),
				numericField, getPanelName(), "Robustness (0..255)"));


		// The selector needs a device handle from the first context selection, so it is built only
		// when not editing a template; a template panel therefore ends with Robustness.
		if (!isTemplate()) {
			// Selection 0 must hold a Device instance that is a CZFWBaseDevice whose handle is a
			// DeviceHandle, otherwise a cast fails.
			CZFWBaseDevice device = (CZFWBaseDevice)(context.getSelection(0).getInstance("Device"));
			DeviceHandle deviceHandle = (DeviceHandle)device.getHandle();


			//-- Access Control List
			CZSDynOmciCpeVideoAclIndexSelector listSelector =
				new CZSDynOmciCpeVideoAclIndexSelector(deviceHandle, getContainer().getParentDialog(),
						new ZInteger("accessControlList"), getPanelName(), "ACL Index (0..2147483647)");
			// Only the selector's attribute, stored under accessControlList, is added to this
			// panel; the selector itself also receives the parent dialog.
			addAttribute(listSelector.getAttribute());
		}

		addingComplete();
	}


}
