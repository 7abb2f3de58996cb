package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSBaseMultiConfigPanel;

import java.util.Map;
import java.util.Vector;

import javax.swing.border.Border;

//
// Combines the high and low side PVC panels of an ATM VC cross connect.
//
public class CZSATMVcCrossConnPanel extends CZSBaseMultiConfigPanel
{
	public CZSATMVcCrossConnPanel( Map applicability, int op, CZFWContext context, CZFWPanelContainer container )
	{
		super(PANEL_NAME_KEY, "properties.atmVcCrossConn", applicability, op, context, container );
	}

	//
	// Need to do this to keep from seeing a border
	//
	public void setBorder( Border border )
	{
	}

	/**
	 * The high side panel is added before the low side one, which sets the order the two panels
	 * take in the combined panel.
	 */
	protected void createComponents( Vector components )
	{
		components.add( new CZSATMUpstreamPVCPanel( this.applicability, this.op, this.context,this.container ) );
		components.add( new CZSATMDownstreamPVCPanel( this.applicability, this.op, this.context, this.container ) );		
	}
	
	/**
	 * Resource key for the panel name passed to the superclass.
	 */
	private static final String PANEL_NAME_KEY = "ATMVcCrossConn"; 	
}
