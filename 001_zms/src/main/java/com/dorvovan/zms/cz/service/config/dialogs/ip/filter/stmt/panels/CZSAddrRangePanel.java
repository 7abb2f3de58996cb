/*
 * Lays out a shared form of four fields for the Source and Destination pages of the IP filter
 * statement dialog: a high and a low IP address, each with a port. Subclasses supply getAttrName,
 * which turns each resource key into the name the value is stored under. The same key also picks
 * the label text through getDisplayString. Fields are added in the order high address, high port,
 * low address, low port.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.filter.stmt.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWIPAddressAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWIPTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public abstract class CZSAddrRangePanel extends CZConfigPanel {
	
	// resource keys
	protected static final String HIGH_IP_ADDR_KEY  = "High_IP_Address";
	protected static final String HIGH_PORT_KEY     = "High_Port";
	protected static final String LOW_IP_ADDR_KEY   = "Low_IP_Address";
	protected static final String LOW_PORT_KEY      = "Low_Port";
	
    public CZSAddrRangePanel(String panelNameKey, Map applicability, int op, CZFWPanelContainer panelContainer) {
        super(panelNameKey, "properties.ipFilterStmt", applicability, op, panelContainer);
    }

    /**
     * Initialize the attributes.
     */
    protected void addAttributes() {
		
		CZFWIPTextField ipTextField;
		CZFWTextField textField;
		CZFWIPAddressAttribute ipta;
		CZFWTextAttribute ta;

		// high IP address field
		ipTextField = new CZFWIPTextField();
		ipta = new CZFWIPAddressAttribute(new ZString(getAttrName(HIGH_IP_ADDR_KEY)),
								  ipTextField, getPanelName(), getDisplayString(HIGH_IP_ADDR_KEY));
		addAttribute(ipta);
		
		// high port field
		textField = new CZFWNumericTextField(4, 5);
		ta = new CZFWTextAttribute(new ZInteger(getAttrName(HIGH_PORT_KEY)),
								  textField, getPanelName(), getDisplayString(HIGH_PORT_KEY));
		addAttribute(ta);

		// low IP address field
		ipTextField = new CZFWIPTextField();
		ipta = new CZFWIPAddressAttribute(new ZString(getAttrName(LOW_IP_ADDR_KEY)),
								  ipTextField, getPanelName(), getDisplayString(LOW_IP_ADDR_KEY));
		addAttribute(ipta);

		// low port field
		textField = new CZFWNumericTextField(4, 5);
		ta = new CZFWTextAttribute(new ZInteger(getAttrName(LOW_PORT_KEY)),
								  textField, getPanelName(), getDisplayString(LOW_PORT_KEY));
		addAttribute(ta);
	}
	
	/**
	 * Called once per field inside addAttributes with one of the four protected keys. Both
	 * subclasses in this package return CLEAR_TEXT for any other key.
	 */
	protected abstract String getAttrName(String attrKey);
	
}
