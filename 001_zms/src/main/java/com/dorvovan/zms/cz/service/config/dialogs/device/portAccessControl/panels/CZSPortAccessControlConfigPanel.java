/*
 * Builds the form for adding or modifying a port access control entry. The constructor hands the
 * panel name, resource group, applicability map, operation and container to the CZConfigPanel
 * base. addAttributes then registers four attributes in order. Each attribute pairs a typed model
 * value (two ZInteger, two ZIPAddress), named after a data field, with its own input component and
 * a label looked up by key.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.portAccessControl.panels;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * Panel that displays configuration of a port access control.
 * 
 * 
 * 
 */
public class CZSPortAccessControlConfigPanel extends CZConfigPanel {
	/**
	 * Panel name handed to the base constructor and read back through getPanelName() each time an
	 * attribute is built.
	 */
	private static final String PANELNAME = "PortAccessControl_Config";

	/**
	 * Label keys, resolved with getString when the matching attribute is created.
	 */
	private static final String ACCESS_INDEX = "AccessIndex";

	private static final String PORT_NUMBER = "PortNumber";

	private static final String SRC_ADDR = "SourceAddress";

	private static final String NET_MASK = "NetMask";

	private CZFWTextAttribute accessIndex;

	private CZFWTextAttribute portNumber;

	private CZFWIPTextField srcAddrField;

	private CZFWIPAddressAttribute srcAddr;

	private CZFWIPTextField netMaskField;

	private CZFWIPAddressAttribute netMask;

	/**
	 * Constructor.
	 * 
	 * @param op
	 *            Whether this panel is use for ADD or MODIFY.
	 * @param applicability
	 *            Applicability of attributes.
	 * @param container
	 *            Container object.
	 */
	public CZSPortAccessControlConfigPanel(int op, Map applicability, CZFWPanelContainer container) {
		super(PANELNAME, "properties.portAccessControl", applicability, op, container);
	}

	/**
	 * Defines all the attributes used in this panel.
	 * 
	 */
	protected void addAttributes() {

		// Each attribute receives its own newly created input component; ntf is reassigned to a
		// fresh field rather than shared.
		CZFWNumericTextField ntf = new CZFWNumericTextField(15);

		accessIndex = new CZFWTextAttribute(new ZInteger("accessIndex"), ntf, getPanelName(), getString(ACCESS_INDEX),
				4);

		addAttribute(accessIndex);

		ntf = new CZFWNumericTextField(15);

		portNumber = new CZFWTextAttribute(new ZInteger("portNumber"), ntf, getPanelName(), getString(PORT_NUMBER),
				3);

		addAttribute(portNumber);

		// The IP input fields are kept in their own members, alongside the attributes that wrap
		// them.
		srcAddrField = new CZFWIPTextField();

		srcAddr = new CZFWIPAddressAttribute(new ZIPAddress("srcAddr"), srcAddrField, getPanelName(),
				getString(SRC_ADDR), 3);

		addAttribute(srcAddr);

		netMaskField = new CZFWIPTextField();

		netMask = new CZFWIPAddressAttribute(new ZIPAddress("netMask"), netMaskField, getPanelName(),
				getString(NET_MASK), 3);

		addAttribute(netMask);

	}

}
