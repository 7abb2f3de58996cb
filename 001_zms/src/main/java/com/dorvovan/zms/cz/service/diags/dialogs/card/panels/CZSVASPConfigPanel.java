package com.dorvovan.zms.cz.service.diags.dialogs.card.panels;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSSideBySideContainer;
import com.dorvovan.zms.cz.service.diags.dialogs.common.panels.config.CZSBaseDiagConfigPanel;

import java.util.ArrayList;
import java.util.List;

/**
 * Config panel for VASP cards with a single selectable test panel.
 */
public class CZSVASPConfigPanel extends CZSBaseDiagConfigPanel {
	
	public CZSVASPConfigPanel(int op, CZFWContext context, CZSSideBySideContainer container) {
		super(op, context, container);
	}
	
	/**
	 * Get the selectable panels on the left side
	 * @return List of panels on the left side
	 */
	protected List getPanels() {
		ArrayList l = new ArrayList(1);
		// op 2 is fixed here, whatever op this panel received.
		l.add(new CZSVASPTestPanel(2, getContainer()));
		
		return l;
	}
	
}
