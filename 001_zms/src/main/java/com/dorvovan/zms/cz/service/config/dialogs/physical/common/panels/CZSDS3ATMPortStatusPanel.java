package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSBaseMultiConfigPanel;

import java.util.Map;
import java.util.Vector;

/**
 * Status tab that stacks the operational status panel and the loopback status panel for a DS3 ATM
 * port.
 */
public class CZSDS3ATMPortStatusPanel extends CZSBaseMultiConfigPanel
{
	private static final String PANEL_NAME_KEY = "Status";
	
	/**
	 * Constructor.  Immediately calls the super classes constructor.
	 * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZSBaseMultiConfigPanel
	 * @param applicability Map of applicability from the old attribute scheme
	 * @param op Operation, oither INSTANCE_CREATE or INSTANCE_EDIT
	 * @param context Context
	 * @param container Panel container
	 **/
	public CZSDS3ATMPortStatusPanel(Map applicability, int op, CZFWContext context, CZFWPanelContainer container)
	{
		super(PANEL_NAME_KEY, "properties.ds3AtmPort", applicability, op, context, container);
	}
	
	/**
	 * Creates an instance of each of the configuration panels
	 * contained within the card config panel and adds them
	 * to the vector passed in.
	 * @param components Vector to hold all of the child components
	 **/
	protected void createComponents(Vector components)
	{
		// The order here sets the order of the child panels: operational status first, loopback
		// status second.
		components.add(new CZSDS3ATMPortOperStatusPanel(applicability, op, context, container));
		components.add(new CZSDS3ATMPortLoopbackStatusPanel(applicability, op, container));
	}
}
