package com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels;

import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

/**
 * SNMP configuration panel for GigaMux devices: trap hosts, ports and communities.
 */
public class CZSGigaMuxSNMPPanel extends CZConfigPanel {
	/**
	 * Passed as the first super argument by all three constructors, so every way of building this
	 * panel uses the same panel name key.
	 */
	private static final String PANEL_NAME_KEY = "SNMP";

	/**
	 * Fields with the same index 1 to 5 belong to the same trap destination, matching the
	 * cpSNMPTrapHostN, cpSNMPTrapHostPortN and cpSNMPTrapCommunityN keys; validateAttrs finds the
	 * attributes by those keys rather than through these fields.
	 */
	private CZFWIPAddressAttribute trapHost1;
	private CZFWIPAddressAttribute trapHost2;
	private CZFWIPAddressAttribute trapHost3;
	private CZFWIPAddressAttribute trapHost4;
	private CZFWIPAddressAttribute trapHost5;

	private CZFWTextAttribute trapHostPort1;
	private CZFWTextAttribute trapHostPort2;
	private CZFWTextAttribute trapHostPort3;
	private CZFWTextAttribute trapHostPort4;
	private CZFWTextAttribute trapHostPort5;

	private CZFWTextAttribute trapHostCommunity1;
	private CZFWTextAttribute trapHostCommunity2;
	private CZFWTextAttribute trapHostCommunity3;
	private CZFWTextAttribute trapHostCommunity4;
	private CZFWTextAttribute trapHostCommunity5;

	/**
	 * Builds the panel without a context; the other constructors differ only in what they pass on
	 * to the base panel.
	 */
	public CZSGigaMuxSNMPPanel(Map applicability, int op, CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
	}

	/**
	 * Constructor with context
	 * 
	 * @param applicability
	 * @param op
	 * @param container
	 * @param context
	 */
	public CZSGigaMuxSNMPPanel(Map applicability, int op, CZFWPanelContainer container, CZFWContext context) {
		super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container, context);
	}

	/**
	 * Auxiliary constructor.
	 */
	public CZSGigaMuxSNMPPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo) {
		super(PANEL_NAME_KEY, "properties.gigaMux", auxiliaryPanelTo);
	}

	/**
	 * Registers attributes in a fixed order: host, port and community for destination 1, then the
	 * same for 2 to 5, then send-trap, get community and set community; the ipTf, numTf and nameTf
	 * locals are reassigned so each attribute gets its own new widget.
	 */
	protected void addAttributes() {
		CZFWIPTextField ipTf = new CZFWIPTextField();
		trapHost1 = new CZFWIPAddressAttribute(new ZIPAddress("cpSNMPTrapHost1"), ipTf, getPanelName(), getString("TrapHost1"));
		addAttribute(trapHost1);

		// All five port fields use the same (3, 5) field arguments; the value is stored as a
		// ZString, so validateAttrs must parse it to get a number.
		CZFWNumericTextField numTf = new CZFWNumericTextField(3, 5);
		trapHostPort1 = new CZFWTextAttribute(new ZString("cpSNMPTrapHostPort1"), numTf, getPanelName(), getString("TrapHostPort1"));
		addAttribute(trapHostPort1);

		CZFWTextField nameTf = new CZFWTextField(10, 15);
		trapHostCommunity1 = new CZFWTextAttribute(new ZString("cpSNMPTrapCommunity1"), nameTf, getPanelName(), getString("TrapCommunity1"));
		addAttribute(trapHostCommunity1);

		ipTf = new CZFWIPTextField();
		trapHost2 = new CZFWIPAddressAttribute(new ZIPAddress("cpSNMPTrapHost2"), ipTf, getPanelName(), getString("TrapHost2"));
		addAttribute(trapHost2);

		numTf = new CZFWNumericTextField(3, 5);
		trapHostPort2 = new CZFWTextAttribute(new ZString("cpSNMPTrapHostPort2"), numTf, getPanelName(), getString("TrapHostPort2"));
		addAttribute(trapHostPort2);

		nameTf = new CZFWTextField(10, 15);
		trapHostCommunity2 = new CZFWTextAttribute(new ZString("cpSNMPTrapCommunity2"), nameTf, getPanelName(), getString("TrapCommunity2"));
		addAttribute(trapHostCommunity2);

		ipTf = new CZFWIPTextField();
		trapHost3 = new CZFWIPAddressAttribute(new ZIPAddress("cpSNMPTrapHost3"), ipTf, getPanelName(), getString("TrapHost3"));
		addAttribute(trapHost3);

		numTf = new CZFWNumericTextField(3, 5);
		trapHostPort3 = new CZFWTextAttribute(new ZString("cpSNMPTrapHostPort3"), numTf, getPanelName(), getString("TrapHostPort3"));
		addAttribute(trapHostPort3);

		nameTf = new CZFWTextField(10, 15);
		trapHostCommunity3 = new CZFWTextAttribute(new ZString("cpSNMPTrapCommunity3"), nameTf, getPanelName(), getString("TrapCommunity3"));
		addAttribute(trapHostCommunity3);

		ipTf = new CZFWIPTextField();
		trapHost4 = new CZFWIPAddressAttribute(new ZIPAddress("cpSNMPTrapHost4"), ipTf, getPanelName(), getString("TrapHost4"));
		addAttribute(trapHost4);

		numTf = new CZFWNumericTextField(3, 5);
		trapHostPort4 = new CZFWTextAttribute(new ZString("cpSNMPTrapHostPort4"), numTf, getPanelName(), getString("TrapHostPort4"));
		addAttribute(trapHostPort4);

		nameTf = new CZFWTextField(10, 15);
		trapHostCommunity4 = new CZFWTextAttribute(new ZString("cpSNMPTrapCommunity4"), nameTf, getPanelName(), getString("TrapCommunity4"));
		addAttribute(trapHostCommunity4);

		ipTf = new CZFWIPTextField();
		trapHost5 = new CZFWIPAddressAttribute(new ZIPAddress("cpSNMPTrapHost5"), ipTf, getPanelName(), getString("TrapHost5"));
		addAttribute(trapHost5);

		numTf = new CZFWNumericTextField(3, 5);
		trapHostPort5 = new CZFWTextAttribute(new ZString("cpSNMPTrapHostPort5"), numTf, getPanelName(), getString("TrapHostPort5"));
		addAttribute(trapHostPort5);

		nameTf = new CZFWTextField(10, 15);
		trapHostCommunity5 = new CZFWTextAttribute(new ZString("cpSNMPTrapCommunity5"), nameTf, getPanelName(), getString("TrapCommunity5"));
		addAttribute(trapHostCommunity5);

		// Drop-down values: stored integer 1 shows the "True" label and 2 shows "False", and the
		// chosen integer is kept in the ZInteger attribute cpSNMPSendTrap.
		HashMap hmap = new HashMap();
		hmap.put(new Integer(1), getString("True"));
		hmap.put(new Integer(2), getString("False"));
		CZFWComboBox cb = new CZFWComboBox(hmap);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("cpSNMPSendTrap"), cb, getPanelName(), getString("SendTrap"));
		addAttribute(cba);

		// The get and set communities are not kept in fields, and validateAttrs adds no checks for
		// them beyond the base panel's.
		nameTf = new CZFWTextField(10, 15);
		CZFWTextAttribute ta = new CZFWTextAttribute(new ZString("cpGetCommunity"), nameTf, getPanelName(), getString("GetCommunity"));
		addAttribute(ta);

		nameTf = new CZFWTextField(10, 15);
		ta = new CZFWTextAttribute(new ZString("cpSetCommunity"), nameTf, getPanelName(), getString("SetCommunity"));
		addAttribute(ta);

	}

    @Override
    public boolean validateAttrs() 
    {
        // If the base checks fail, none of the trap checks below run and false is returned
        // unchanged.
        boolean valid = super.validateAttrs();
        if(valid){
            CZFWBaseAttribute trapHost = getAttribute("cpSNMPTrapHost1");
            CZFWBaseAttribute trapHostPort = getAttribute("cpSNMPTrapHostPort1");
            CZFWBaseAttribute trapHostCommunity = getAttribute("cpSNMPTrapCommunity1");
            // port and community are shared by all five blocks; each block writes port before it
            // tests it, so no value carries over from an earlier host.
            int port = 0;
            String community = "";

            // A trap host of 0.0.0.0 means the host is unset and needs no port or community
            if (trapHost != null && !trapHost.getType().getCurrentValueAsString().equals("0.0.0.0")) {
            	Vector v = new Vector(); 
            	// A missing port attribute is reported with the same out-of-range message as a bad
            	// value.
            	if (trapHostPort == null) {
            		v.add("Trap Host Port 1 is out of range. Please reenter a valid value.");
            		fireValidationError(v);
            		return false;
            	}
            	// Empty or non-numeric port text throws NumberFormatException and becomes 0, so it
            	// fails the range check; for example, "" gives 0, which is rejected.
            	try {
            		port = Integer.parseInt(trapHostPort.getType().getCurrentValueAsString());
            	} catch (NumberFormatException e) {
            		port = 0;
            	}
       
            	// Both ends are inclusive, 1 and 65534; "65535" parses to 65535, which is greater
            	// than 65534 and so is rejected.
            	if (port < 1 || port > 65534) {
            		v.add("Trap Host Port 1 is out of range. Please reenter a valid value.");
            		fireValidationError(v);
                    return false;
            	}
            	// A missing community attribute gets the same message as an empty one.
            	if (trapHostCommunity == null) {
            		v.add("Trap Community 1 name cannot be empty for Trap Host 1 as it has a valid IP address assigned.");
            		fireValidationError(v);
            		return false;
            	}
            	community = trapHostCommunity.getType().getCurrentValueAsString();
            	
            	// The string is not trimmed, so a community made only of spaces passes this check.
            	if (community == null || community.equals("")) {
            		v.add("Trap Community 1 name cannot be empty for Trap Host 1 as it has a valid IP address assigned.");
            		fireValidationError(v);
            		return false;
            	}
            }
            
            // Blocks 2 to 5 repeat block 1 with only the index and the message text changed, so
            // any change to the rules has to be made in all five.
            trapHost = getAttribute("cpSNMPTrapHost2");
            trapHostPort = getAttribute("cpSNMPTrapHostPort2");
            trapHostCommunity = getAttribute("cpSNMPTrapCommunity2");
            
            // Host 2 is checked only after host 1 has passed, so the user sees at most one error
            // per validation.
            if (trapHost != null && !trapHost.getType().getCurrentValueAsString().equals("0.0.0.0")) {
            	Vector v = new Vector();
            	if (trapHostPort == null) {
            		v.add("Trap Host Port 2 is out of range. Please reenter a valid value.");
            		fireValidationError(v);
            		return false;
            	}
            	try {
            		port = Integer.parseInt(trapHostPort.getType().getCurrentValueAsString());
            	} catch (NumberFormatException e) {
            		port = 0;
            	}
       
            	if (port < 1 || port > 65534) {
            		v.add("Trap Host Port 2 is out of range. Please reenter a valid value.");
            		fireValidationError(v);
            		return false;
            	}
            	if (trapHostCommunity == null) {
            		v.add("Trap Community 2 name cannot be empty for Trap Host 2 as it has a valid IP address assigned.");
            		fireValidationError(v);
            		return false;
            	}
            	community = trapHostCommunity.getType().getCurrentValueAsString();
            	
            	if (community == null || community.equals("")) {
            		v.add("Trap Community 2 name cannot be empty for Trap Host 2 as it has a valid IP address assigned.");
            		fireValidationError(v);
            		return false;
            	}
            }
            
            trapHost = getAttribute("cpSNMPTrapHost3");
            trapHostPort = getAttribute("cpSNMPTrapHostPort3");
            trapHostCommunity = getAttribute("cpSNMPTrapCommunity3");
            if (trapHost != null && !trapHost.getType().getCurrentValueAsString().equals("0.0.0.0")) {
            	Vector v = new Vector();
            	if (trapHostPort == null) {
            		v.add("Trap Host Port 3 is out of range. Please reenter a valid value.");
            		fireValidationError(v);
            		return false;
            	}
            	try {
            		port = Integer.parseInt(trapHostPort.getType().getCurrentValueAsString());
            	} catch (NumberFormatException e) {
            		port = 0;
            	}
       
            	if (port < 1 || port > 65534) {
            		v.add("Trap Host Port 3 is out of range. Please reenter a valid value.");
            		fireValidationError(v);
            		return false;
            	}
            	if (trapHostCommunity == null) {
            		v.add("Trap Community 3 name cannot be empty for Trap Host 3 as it has a valid IP address assigned.");
            		fireValidationError(v);
            		return false;
            	}
            	community = trapHostCommunity.getType().getCurrentValueAsString();
            	
            	if (community == null || community.equals("")) {
            		v.add("Trap Community 3 name cannot be empty for Trap Host 3 as it has a valid IP address assigned.");
            		fireValidationError(v);
            		return false;
            	}
            }
            
            trapHost = getAttribute("cpSNMPTrapHost4");
            trapHostPort = getAttribute("cpSNMPTrapHostPort4");
            trapHostCommunity = getAttribute("cpSNMPTrapCommunity4");
            if (trapHost != null && !trapHost.getType().getCurrentValueAsString().equals("0.0.0.0")) {
            	Vector v = new Vector();
            	if (trapHostPort == null) {
            		v.add("Trap Host Port 4 is out of range. Please reenter a valid value.");
            		fireValidationError(v);
            		return false;
            	}
            	try {
            		port = Integer.parseInt(trapHostPort.getType().getCurrentValueAsString());
            	} catch (NumberFormatException e) {
            		port = 0;
            	}
       
            	if (port < 1 || port > 65534) {
            		v.add("Trap Host Port 4 is out of range. Please reenter a valid value.");
            		fireValidationError(v);
            		return false;
            	}
            	if (trapHostCommunity == null) {
            		v.add("Trap Community 4 name cannot be empty for Trap Host 4 as it has a valid IP address assigned.");
            		fireValidationError(v);
            		return false;
            	}
            	community = trapHostCommunity.getType().getCurrentValueAsString();
            	
            	if (community == null || community.equals("")) {
            		v.add("Trap Community 4 name cannot be empty for Trap Host 4 as it has a valid IP address assigned.");
            		fireValidationError(v);
            		return false;
            	}
            }
            
            trapHost = getAttribute("cpSNMPTrapHost5");
            trapHostPort = getAttribute("cpSNMPTrapHostPort5");
            trapHostCommunity = getAttribute("cpSNMPTrapCommunity5");
            if (trapHost != null && !trapHost.getType().getCurrentValueAsString().equals("0.0.0.0")) {
            	Vector v = new Vector();
            	if (trapHostPort == null) {
            		v.add("Trap Host Port 5 is out of range. Please reenter a valid value.");
            		fireValidationError(v);
            		return false;
            	}
            	try {
            		port = Integer.parseInt(trapHostPort.getType().getCurrentValueAsString());
            	} catch (NumberFormatException e) {
            		port = 0;
            	}
       
            	if (port < 1 || port > 65534) {
            		v.add("Trap Host Port 5 is out of range. Please reenter a valid value.");
            		fireValidationError(v);
            		return false;
            	}
            	if (trapHostCommunity == null) {
            		v.add("Trap Community 5 name cannot be empty for Trap Host 5 as it has a valid IP address assigned.");
            		fireValidationError(v);
            		return false;
            	}
            	community = trapHostCommunity.getType().getCurrentValueAsString();
            	
            	if (community == null || community.equals("")) {
            		v.add("Trap Community 5 name cannot be empty for Trap Host 5 as it has a valid IP address assigned.");
            		fireValidationError(v);
            		return false;
            	}
            }
        }

        // Reaching this line means either the base checks failed, so the result is false, or every
        // set host passed, so it is true.
        return valid;
    }

}
