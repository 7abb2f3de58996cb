/*
 * Binds the base PVC panel to the high side of an ATM VC cross connect. Each getter names a
 * high-side attribute that the base panel reads from the server response to look up the PVC. The
 * border title comes from the "HighATMOtherPVC" resource string.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.CZSCrossConnConfigDialog;

import java.util.Map;

import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

//
// PVC panel for the high side of an ATM VC cross connect.
//
public class CZSATMUpstreamPVCPanel extends CZSBasePVCPanel
{
	public CZSATMUpstreamPVCPanel(	Map applicability, int op, CZFWContext context, CZFWPanelContainer container )
	{			
		super( applicability, op, "properties.atmVcCrossConn", context, container );
		TitledBorder titleBorder = new TitledBorder( LineBorder.createGrayLineBorder(), getString( "HighATMOtherPVC" ) );
		this.setBorder( titleBorder );
	}
	

	protected String getIFIndexAttr()
	{
		return "vcCrossConnHighIfIndex";
	}
	
	protected String getVPIAttr()
	{
		return "vcCrossConnHighVpi";
	}
	
	protected String getVCIAttr()
	{
		return "vcCrossConnHighVci";
	}
	
	protected String getShelfSlotPort()
	{
		// The cast assumes the container's parent dialog is a CZSCrossConnConfigDialog; any other
		// parent dialog throws ClassCastException here.
		return ((CZSCrossConnConfigDialog)this.getContainer().getParentDialog()).getHighShelfSlotPort();
	}
}
