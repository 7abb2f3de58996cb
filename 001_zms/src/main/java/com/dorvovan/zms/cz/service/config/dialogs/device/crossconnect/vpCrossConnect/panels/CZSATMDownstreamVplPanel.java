package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.panels;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.CZSVpCrossConnConfigDialog;

import java.util.Map;

import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * The Downstream panel for the ATM VP Cross Connect configuration dialog. This
 * is the panel where the user can select the downstream port and enter the VPI
 */
public class CZSATMDownstreamVplPanel extends CZSBaseVplPanel
{

	/**
	 * Creates the downstream panel.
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
	public CZSATMDownstreamVplPanel(Map applicability,
                                    int op,
                                    CZFWContext context,
                                    CZFWPanelContainer container)
	{
		super(applicability, op, context, container);
		TitledBorder titleBorder = new TitledBorder(
				LineBorder.createGrayLineBorder(), getString("LowATMOtherVPL"));
		setBorder(titleBorder);
	}

	/**
	 * @see com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.panels.CZSBaseVplPanel#getIFIndexAttr()
	 */
	protected String getIFIndexAttr()
	{
		// The base panel stores this name as the if index attribute and reads it back from the
		// server response to query the low side VPL.
		return "lowIfIndex";
	}

	/**
	 * @see com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.panels.CZSBaseVplPanel#getVPIAttr()
	 */
	protected String getVPIAttr()
	{
		// Paired with lowIfIndex; both keys must name the same side or the VPL query would mix two
		// endpoints.
		return "lowVpi";
	}

	/**
	 * @see com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.vpCrossConnect.panels.CZSBaseVplPanel#getShelfSlotPort()
	 */
	protected String getShelfSlotPort()
	{
		// Assumes the container's parent dialog is a CZSVpCrossConnConfigDialog; any other dialog
		// fails this cast at dialogConstructed time.
		return ((CZSVpCrossConnConfigDialog)getContainer().getParentDialog()).getLowShelfSlotPort();
	}
}
