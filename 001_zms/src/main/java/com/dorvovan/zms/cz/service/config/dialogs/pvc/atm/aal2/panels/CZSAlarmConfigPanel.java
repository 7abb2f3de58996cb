/*
 * Shows two alarm thresholds, cell loss and congestion, for AAL2 VCL end points only, each as a
 * numeric field that rejects negative numbers.
 */
package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSAlarmConfigPanel extends CZConfigPanel
{

	private static final String PANEL_NAME_KEY = "AlarmConfig";

	public CZSAlarmConfigPanel(Map applicability, int op, CZFWPanelContainer container)
	{
		super(PANEL_NAME_KEY, "properties.atmAal2VclEndPoint", applicability, op, container);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel#addPanelObjectTypes()
	 */
	protected void addPanelObjectTypes()
	{
		addToPanelObjectTypes("Aal2Vcl_AtmEndPoint");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel#addAttributes()
	 */
	protected void addAttributes()
	{
		CZFWNumericTextField tf = new CZFWNumericTextField(4, 3);
		tf.setAllowNegativeNum(false);
		addAttribute(new CZFWTextAttribute(new ZInteger("cellloss"), tf, getPanelName(), getString("ThreshCellLoss")));

		tf = new CZFWNumericTextField(4, 3);
		tf.setAllowNegativeNum(false);
		addAttribute(new CZFWTextAttribute(new ZInteger("congestion"), tf, getPanelName(), getString("ThreshCongestion")));

		addingComplete();
	}

}
