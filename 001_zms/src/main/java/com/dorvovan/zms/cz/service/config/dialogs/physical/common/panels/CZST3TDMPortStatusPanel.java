package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSBaseMultiConfigPanel;

import java.util.Map;
import java.util.Vector;

/**
 * Panel for 2TDM T3/E3 status fields.
 * This panel shows the following tabs:
 * <ul>
 * <li>Oper Status
 * <li>Loopback Status
 * </ul>
 */
public class CZST3TDMPortStatusPanel extends CZSBaseMultiConfigPanel
{
	private static final String PANEL_NAME_KEY = "Status";

	/**
	 * @param applicability Attribute list
	 * @param op The operation type
	 * @param context The context holding the selection
	 * @param container Where to put the buttons
	 */
	public CZST3TDMPortStatusPanel(Map applicability, int op, CZFWContext context, CZFWPanelContainer container)
	{
		// The panel name key is passed together with the same resource bundle the operational
		// status tab uses.
		super(PANEL_NAME_KEY,"properties.t3TdmPort", applicability, op, context, container);
	}

	/**
	 * Create the components from which to compose this panel.
	 */
	protected void createComponents(Vector components)
	{
		// Tabs appear in the order added: operational status first, then loopback status.
		components.add(new CZST3TDMPortOperStatusPanel(applicability, op, context, container));
		// Unlike the status tab, the loopback tab is not given the context.
		components.add(new CZST3TDMPortLoopbackStatusPanel(applicability, op, container));
	}

}
