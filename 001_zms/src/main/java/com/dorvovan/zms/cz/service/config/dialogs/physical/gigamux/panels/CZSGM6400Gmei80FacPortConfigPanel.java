/*
 * Defines a small facility port configuration panel with three attributes registered in order: a
 * numeric port id and two string fields for description and insertion loss. Labels are fixed and
 * no handle data is read.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public class CZSGM6400Gmei80FacPortConfigPanel
	extends CZConfigPanel
{
	private static final String PANEL_NAME_KEY = "GM6400Gmei80FacPortConnection";

	/**
	 * Property map, operation code and container are passed through to the superclass unchanged
	 * with the fixed keys.
	 */
	public CZSGM6400Gmei80FacPortConfigPanel( Map hshProps, int intOperation, CZFWPanelContainer czfwpnlcntr )
	{
		super( PANEL_NAME_KEY, "properties.gigaMux", hshProps, intOperation, czfwpnlcntr );
	}

	/**
	 * Each control is wrapped in an attribute bound to a named value and localized label, then
	 * registered in the order below.
	 */
	protected void addAttributes()
	{
		// The port id is an integer value entered in a numeric field.
		CZFWNumericTextField tf1 = new CZFWNumericTextField( 5, 3 );
		CZFWTextAttribute tf1a = new CZFWTextAttribute( new ZInteger( "ifTypePortId" ), tf1, getPanelName(),
				getString( "PortId" ), 1 );
		addAttribute( tf1a );

		CZFWTextField tf2 = new CZFWTextField( 10, 15 );
		tf1a = new CZFWTextAttribute( new ZString( "facDescription" ), tf2, getPanelName(),
				getString( "FacDescription" ), 2 );
		addAttribute( tf1a );

		tf2 = new CZFWTextField( 10, 15 );
		tf1a = new CZFWTextAttribute( new ZString( "facInsertionLoss" ), tf2, getPanelName(),
				getString( "FacInsertionLoss" ), 2 );
		addAttribute( tf1a );
	}
}
