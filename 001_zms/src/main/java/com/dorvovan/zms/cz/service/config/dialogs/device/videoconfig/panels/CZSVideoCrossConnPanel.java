/*
 * Joins two PVC sub-panels, upstream and then downstream, into one multi-configuration panel keyed
 * VideoCrossConn under the videoCrossConn properties. Both sub-panels get the same applicability,
 * operation, context and container as this panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.videoconfig.panels;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSBaseMultiConfigPanel;

import java.util.Map;
import java.util.Vector;

import javax.swing.border.Border;

public class CZSVideoCrossConnPanel extends CZSBaseMultiConfigPanel {
	
	private static final String PANEL_NAME_KEY = "VideoCrossConn";

	public CZSVideoCrossConnPanel(Map applicability, int op,
						   CZFWContext context,
						   CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.videoCrossConn", applicability, op, context, container);
    }
	
    // Borders are ignored; the sub-panels carry their own titled borders
    public void setBorder(Border border)
    {
    	return;
    }

	/**
	 * The upstream panel is added to the vector before the downstream one.
	 */
	protected void createComponents(Vector components) {
		components.add(new CZSVideoCrossConnUpstreamPVCPanel(applicability, op,
				context, container));
		components.add(new CZSVideoCrossConnDownstreamPVCPanel(applicability, op,
				context, container));
	}
	
}
