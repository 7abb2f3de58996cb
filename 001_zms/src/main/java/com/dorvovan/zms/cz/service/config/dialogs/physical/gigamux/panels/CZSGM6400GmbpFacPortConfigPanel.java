/*
 * Builds the same three attributes as the Gmad100 facility panel: the port id as a ZInteger in a
 * numeric field, then description and insertion loss as ZString values in text fields. It differs
 * only in the panel name key passed to the superclass, and the order of the addAttribute calls
 * sets the order in which the panel receives them.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSGM6400GmbpFacPortConfigPanel extends CZConfigPanel{
	private static final String PANEL_NAME_KEY = "GM6400GmbpFacPortConnection";

	/*
	 * Constructors
	 */
	public CZSGM6400GmbpFacPortConfigPanel(Map applicability, int op,
			CZFWPanelContainer pc) {
		// Always call super first
		super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, pc);
	}

	/*
	 * Operations
	 */
	protected void addAttributes() {
		CZFWTextAttribute attv;
		CZFWTextField tf;
		CZFWNumericTextField ntf;
		
        ntf = new CZFWNumericTextField(5,3);				
        attv = new CZFWTextAttribute(
        		new ZInteger("ifTypePortId"),
        		ntf,getPanelName(), getString("PortId"),
        		1);
        addAttribute(attv);
        
        tf = new CZFWTextField(10,15);
        attv = new CZFWTextAttribute(
        		new ZString("facDescription"),
        		tf,getPanelName(), getString("FacDescription"),
                2);
        addAttribute(attv);
        
        tf = new CZFWTextField(10,15);
        attv = new CZFWTextAttribute(
        		new ZString("facInsertionLoss"),
        		tf,getPanelName(), getString("FacInsertionLoss"),
                2);
        addAttribute(attv);        


	}
}
