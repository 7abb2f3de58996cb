package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.panels;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.CZSVpCrossConnConfigDialog;

import java.util.Map;

import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * The Upstream panel for the ATM VP Cross Connect configuration dialog. This is
 * the panel where the user can select the upstream port and enter the VPI
 */
public class CZSATMUpstreamVplPanel extends CZSBaseVplPanel
{

	/**
	 * Creates the upstream panel.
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
	public CZSATMUpstreamVplPanel(Map applicability,
                                  int op,
                                  CZFWContext context,
                                  CZFWPanelContainer container)
	{
		super(applicability, op, context, container);
		TitledBorder titleBorder = new TitledBorder(
				LineBorder.createGrayLineBorder(), getString("HighATMOtherVPL"));
		setBorder(titleBorder);
	}

	/**
	 * @see com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.panels.CZSBaseVplPanel#getIFIndexAttr()
	 */
	protected String getIFIndexAttr()
	{
		// The base panel stores this name as the if index attribute and reads it back from the
		// server response to query the high side VPL.
		return "highIfIndex";
	}

	/**
	 * @see com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.panels.CZSBaseVplPanel#getVPIAttr()
	 */
	protected String getVPIAttr()
	{
		// Paired with highIfIndex; both keys must name the same side or the VPL query would mix
		// two endpoints.
		return "highVpi";
	}

	/**
	 * @see com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.panels.CZSBaseVplPanel#getShelfSlotPort()
	 */
	protected String getShelfSlotPort()
	{
		// Assumes the container's parent dialog is a CZSVpCrossConnConfigDialog; any other dialog
		// fails this cast at dialogConstructed time.
		return ((CZSVpCrossConnConfigDialog)getContainer().getParentDialog()).getHighShelfSlotPort();
	}
}
