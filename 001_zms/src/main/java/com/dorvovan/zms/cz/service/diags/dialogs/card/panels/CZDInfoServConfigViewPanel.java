package com.dorvovan.zms.cz.service.diags.dialogs.card.panels;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSSideBySideContainer;
import com.dorvovan.zms.cz.service.diags.dialogs.common.panels.CZDConfigViewPanel;

import java.util.ArrayList;
import java.util.List;

/**
 * Diagnostics config view for InfoServ cards; the left side holds one panel, the InfoServ config
 * panel, built from this view's context and container.
 */
public class CZDInfoServConfigViewPanel extends CZDConfigViewPanel {
	
	public CZDInfoServConfigViewPanel(int op, CZFWContext context, CZSSideBySideContainer container) {
		super(op, context, container);
	}

	/**
	 * Get the panels to be placed on the left side
	 * 
	 * @return List of left side panels
	 */
	protected List getLeftSidePanels() {
		List l = new ArrayList();
		// The panel is built with op 2 whatever op this view got, and a new list is built on each
		// call.
		l.add(new CZSInfoServConfigPanel(2, getContext(), getContainer()));
		
		return l;
	}
	
}
