package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.panels;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSBaseMultiConfigPanel;

import java.util.Map;
import java.util.Vector;

import javax.swing.border.Border;

/**
 * The main panel for the VP cross connect configuration. This panel contains
 * the others, the ATM Upstream and downstream panels
 */
public class CZSATMVpCrossConnPanel extends CZSBaseMultiConfigPanel
{

	/** registry key to find the configurable panel name */
	private static final String PANEL_NAME_KEY = "ATMVpCrossConn";

	/**
	 * Creates the configuration panel.
	 * 
	 * @param applicability
	 *            the applicability for the panel.
	 * @param op
	 *            The operation this panel is created for (Add, Edit).
	 * @param context
	 *            The context to create the panel under.
	 * @param container
	 *            The container for the panel.
	 */
	public CZSATMVpCrossConnPanel(Map applicability,
                                  int op,
                                  CZFWContext context,
                                  CZFWPanelContainer container)
	{
		// The VPL sub panels use the same panel name key and resource bundle, so they share one
		// registry entry with this panel.
		super(PANEL_NAME_KEY, "properties.atmVpCrossConn", applicability, op,
				context, container);
	}

	/**
	 * Overrides setBorder. We do not want a border here
	 * 
	 * @param border
	 *            ignored.
	 */
	public void setBorder(Border border)
	{
	}

	/**
	 * Create the list of panels contained by this panel.
	 * 
	 * @param components
	 *            The vector to contain the list of components.
	 */
	protected void createComponents(Vector components)
	{
		// Order sets the layout order: the upstream (high) panel comes before the downstream (low)
		// panel.
		components.add(new CZSATMUpstreamVplPanel(applicability, op, context,
				container));
		components.add(new CZSATMDownstreamVplPanel(applicability, op, context,
				container));
	}
}
