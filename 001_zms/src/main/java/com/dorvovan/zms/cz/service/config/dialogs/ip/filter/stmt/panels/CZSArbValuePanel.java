/*
 * Builds the Arbitrary_Value page of the IP filter statement dialog, where a base, an offset, a
 * mask and a high and low value are entered. Each field is wrapped in an attribute that pairs a
 * typed value with its component, panel name and label. The values are named arbValueBase,
 * arbOffset, arbMask, arbValueHigh and arbValueLow. Each attribute is registered through
 * addAttribute in that order.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.filter.stmt.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.ip.CZSIpArbValueCompBase;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSArbValuePanel extends CZConfigPanel {

	// resource keys
	private static final String PANEL_NAME_KEY = "Arbitrary_Value";
	private static final String BASE_KEY       = "Base";
	private static final String OFFSET_KEY     = "Offset";
	private static final String MASK_KEY       = "Mask";
	private static final String HIGH_VALUE_KEY = "High_Value";
	private static final String LOW_VALUE_KEY  = "Low_Value";
	
    public CZSArbValuePanel(Map applicability, int op, CZFWPanelContainer panelContainer) {
        super(PANEL_NAME_KEY, "properties.ipFilterStmt", applicability, op, panelContainer);
	}

	
    /**
     * Initialize the attributes.
     */
    protected void addAttributes() {
		CZFWComboBoxAttribute cba;
		CZFWTextAttribute ta;
		CZFWTextField tf;
		CZFWComboBox cb;
	
		// The base is picked from a CZSIpArbValueCompBase combo box, and its selection is stored
		// as a ZInteger.
		cb = new CZSIpArbValueCompBase();
		cba = new CZFWComboBoxAttribute(new ZInteger("arbValueBase"), cb,
										getPanelName(), getDisplayString(BASE_KEY));
		addAttribute(cba);

		tf = new CZFWNumericTextField(2, 2);
		ta = new CZFWTextAttribute(new ZInteger("arbOffset"), tf,
								   getPanelName(), getDisplayString(OFFSET_KEY));
		addAttribute(ta);

		// Mask, high value and low value are ZLong rather than ZInteger. They use numeric fields
		// built with 6 and 10, where the offset uses 2 and 2.
		tf = new CZFWNumericTextField(6, 10);
		ta = new CZFWTextAttribute(new ZLong("arbMask"), tf,
								   getPanelName(), getDisplayString(MASK_KEY));
		addAttribute(ta);

		tf = new CZFWNumericTextField(6, 10);
		ta = new CZFWTextAttribute(new ZLong("arbValueHigh"), tf,
								   getPanelName(), getDisplayString(HIGH_VALUE_KEY));
		addAttribute(ta);

		tf = new CZFWNumericTextField(6, 10);
		ta = new CZFWTextAttribute(new ZLong("arbValueLow"), tf,
								   getPanelName(), getDisplayString(LOW_VALUE_KEY));
		addAttribute(ta);
    }
}
