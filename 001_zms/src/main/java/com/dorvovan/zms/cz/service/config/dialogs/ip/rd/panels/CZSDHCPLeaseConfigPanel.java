/*
 * Builds the edit panel for a DHCP lease's core fields: domain, IP address, start and end values,
 * hardware address, and four yes/no flags. addAttributes binds each on-screen component to a typed
 * attribute named after the matching lease data field. It makes the domain and IP fields read-only
 * unless op is 1, and ends with addingComplete. All four flag rows bind the same attribute name,
 * "flags".
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.rd.panels;

import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWBitSetAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.CZFWYesNoBitSetRBGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Hashtable;
import java.util.Map;

public class CZSDHCPLeaseConfigPanel extends CZConfigPanel {

	private static final String PANEL_NAME = "DHCPLease";
	
	private static final String DOMAIN = "LeaseDomain";
	private static final String IPADDRESS = "LeaseIPAddr";
	private static final String LEASESTARTS = "LeaseStarts";
	private static final String LEASEENDS = "LeaseEnds";
	private static final String HARDWAREADDR = "LeaseHardwareAddr";
	
	private static final String STATICLEASE = "StaticLease";
	private static final String BOOTPLEASE = "BootpLease";
	private static final String ABANDONEDLEASE = "AbandonedLease";
	private static final String ZHONECPE = "DorvovanCpe";

	private static Hashtable APPLICABILITY;

	public CZSDHCPLeaseConfigPanel(Map applicability, int op, 
			CZFWPanelContainer container)
	{
		super(PANEL_NAME, "properties.dhcp", applicability, op, container);
	}

	protected void addAttributes() {

		// Domain and IP address are editable only when op is 1
		CZFWNumericTextField numField = new CZFWNumericTextField(5, 10);
		if (getOp() != 1) numField.setEditable(false);
		// Only the domain and IP attributes get the trailing argument 4; the later attributes use
		// the constructor without it.
		addAttribute(new CZFWTextAttribute(new ZInteger("domain"),
				numField, getPanelName(), getString(DOMAIN), 4));

		CZFWIPTextField ipField = new CZFWIPTextField();
		if (getOp() != 1) ipField.setEditable(false);
		addAttribute(new CZFWIPAddressAttribute(new ZIPAddress("ipAddress"),
				ipField, getPanelName(), getString(IPADDRESS), 4));

		
		// numField is reassigned to a new component, so the starts and ends attributes each own a
		// separate field and stay editable whatever op is.
		numField = new CZFWNumericTextField(5, 10);
		addAttribute(new CZFWTextAttribute(new ZLong("starts"),
				numField, getPanelName(), getString(LEASESTARTS)));

		numField = new CZFWNumericTextField(5, 10);
		addAttribute(new CZFWTextAttribute(new ZLong("ends"),
				numField, getPanelName(), getString(LEASEENDS)));

		CZFWTextField textField = new CZFWTextField(12, 17);
		addAttribute(new CZFWTextAttribute(new ZString("hardwareAddress"),
				textField, getPanelName(), getString(HARDWAREADDR)));

		CZFWYesNoBitSetRBGroup bitField = new CZFWYesNoBitSetRBGroup();
		// Each flag row wraps a new ZBitSet named "flags" and a new radio group. The rows differ
		// only in the second argument (1, 2, 16, 32) and the label key.
		addAttribute(new CZFWBitSetAttribute(new ZBitSet("flags"), 1,
				bitField, getPanelName(), getString(STATICLEASE)));

		bitField = new CZFWYesNoBitSetRBGroup();
		addAttribute(new CZFWBitSetAttribute(new ZBitSet("flags"), 2,
				bitField, getPanelName(), getString(BOOTPLEASE)));

		bitField = new CZFWYesNoBitSetRBGroup();
		addAttribute(new CZFWBitSetAttribute(new ZBitSet("flags"), 16,
				bitField, getPanelName(), getString(ABANDONEDLEASE)));
		
		bitField = new CZFWYesNoBitSetRBGroup();
		addAttribute(new CZFWBitSetAttribute(new ZBitSet("flags"), 32,
				bitField, getPanelName(), getString(ZHONECPE)));
		
		// Called once, after the last addAttribute call, so every attribute above is registered
		// before it runs.
		addingComplete();
	}
}
