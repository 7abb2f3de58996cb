/*
 * Tree selection filter for the DS3 line-port case; it keeps the panel container it is given and
 * otherwise uses the selection rules inherited from CZTTreeSelectionFilter.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpVcCrossConnect.components;

import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;

public class CZSDs3PhysicalTreeSelectionFilter extends CZTTreeSelectionFilter
{
	private CZFWPanelContainer dialog;
	private long lgkey;
	private int  vpi;
	
	public CZSDs3PhysicalTreeSelectionFilter(CZFWPanelContainer dialog)
	{
		super();
		this.dialog = dialog;
	}
}
