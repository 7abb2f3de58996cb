/*
 * Builds the one test panel that fills the left side of the ADSL card diagnostics view. It picks a
 * MALC-specific test panel when the selected card's parent device is a MALC, and the generic ADSL
 * test panel otherwise.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.card.panels;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSSideBySideContainer;
import com.dorvovan.zms.cz.service.diags.dialogs.card.malc.panels.CZSMalcADSLTestPanel;
import com.dorvovan.zms.cz.service.diags.dialogs.common.panels.config.CZSBaseDiagConfigPanel;

import java.util.ArrayList;
import java.util.List;

public class CZSADSLConfigPanel extends CZSBaseDiagConfigPanel {

	/**
	 * Constructor for CZSADSLConfigPanel 
	 */
	public CZSADSLConfigPanel(int op, CZFWContext context, CZSSideBySideContainer container) {
		super(op, context, container);
	}
	
	/**
	 * Get the selectable panels on the left side
	 * @return List of panels on the left side
	 */
	protected List getPanels() {
		// Capacity 1 matches the single panel that either branch adds.
		ArrayList l = new ArrayList(1);
		
		// Only the first selected object is used, and it is walked up to its "Device" ancestor;
		// device is dereferenced right away.
		CZFWBaseObject device = getContext().getSelection(0).getParentInstance("Device");
		
		// The device's object type, not the card's, decides which test panel class is built.
		if(CZFWModelUtils.isMALC(device.getObjectType())) {
			l.add(new CZSMalcADSLTestPanel(2, getContainer()));
		}
		else {
			l.add(new CZSADSLTestPanel(2, getContainer()));
		}
		
		return l;
	}
	
}
