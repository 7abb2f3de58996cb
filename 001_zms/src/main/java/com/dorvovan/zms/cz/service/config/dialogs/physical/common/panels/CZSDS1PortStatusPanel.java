/*
 * Builds the DS1 port status page from two sub-panels, operational status followed by loopback
 * status. createComponents adds both to the vector in that order, either from the peer panel when
 * auxiliaryPanelTo is set or from the applicability map, op, context and container otherwise.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSBaseMultiConfigPanel;

import java.util.Map;
import java.util.Vector;

public class CZSDS1PortStatusPanel extends CZSBaseMultiConfigPanel {

	private static final String PANEL_NAME_KEY = "Status";
	
	public CZSDS1PortStatusPanel(Map applicability, int op,
			CZFWContext context, CZFWPanelContainer container) {
		super(PANEL_NAME_KEY, "properties.ds1Port", applicability, op, context,
				container);
	}

	public CZSDS1PortStatusPanel(CZAbstractObjectConfigPanel peerPanel) {
		super(PANEL_NAME_KEY, "properties.ds1Port", peerPanel);
	}

	protected void createComponents(Vector components) {
		// In the peer path the loopback sub-panel is built with its peer constructor, which sets
		// no titled border.
		if (auxiliaryPanelTo != null) {
			components.add(new CZSDS1PortOperStatusPanel(auxiliaryPanelTo));			
			components.add(new CZSDS1PortLoopbackStatusPanel(auxiliaryPanelTo));
		} else {
			components.add(new CZSDS1PortOperStatusPanel(applicability, op,
					context, container));

			components.add(new CZSDS1PortLoopbackStatusPanel(applicability, op,
					container));
		}
	}

}
