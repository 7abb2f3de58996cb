/*
 * Defines the configuration panel for a facility port whose id is picked from two choices rather
 * than typed. Eight attributes are built and registered in order: the port id combo, two threshold
 * text fields, current, editable and secondary state fields, input power, and trunk status. Coded
 * values take their display text from integer-keyed maps of localized labels, one map instance
 * being cleared and refilled for each coded control. The secondary state is bound to the value
 * name facSecondaryState.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

public class CZSGM6400GmdpmFacPortConfigPanel
	extends CZConfigPanel
{
	/**
	 * Resource key for this panel's name, sent to the superclass with the fixed bundle name
	 * "properties.gigaMux".
	 */
	private static final String PANEL_NAME_KEY = "GM6400GmdpmFacPortConnection";

	/**
	 * Property map, operation code and container are passed through to the superclass unchanged.
	 */
	public CZSGM6400GmdpmFacPortConfigPanel( Map hshProps, int intOperation, CZFWPanelContainer czfwpnlcntr )
	{
		super( PANEL_NAME_KEY, "properties.gigaMux", hshProps, intOperation, czfwpnlcntr );
	}

	/**
	 * Each control is wrapped in an attribute tied to a named value and a localized label and
	 * registered through addAttribute in the order below.
	 */
	protected void addAttributes()
	{
		// Port id codes 1 and 2 are the only choices, so no other id can be picked here.
		HashMap hmap = new HashMap();
		hmap.put( new Integer( 1 ), getString( "W" ) );
		hmap.put( new Integer( 2 ), getString( "P" ) );
		CZFWComboBox cb1 = new CZFWComboBox( hmap );
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute( new ZInteger( "ifTypePortId" ), cb1, getPanelName(),
				getString( "PortId" ), 1 );
		addAttribute( cba );

		// Both threshold fields are plain text fields bound to string values, so the input is not
		// limited to numbers by this panel.
		CZFWTextField tf1 = new CZFWTextField( 10, 15 );
		CZFWTextAttribute tf1a = new CZFWTextAttribute( new ZString( "facOprLossTh" ), tf1, getPanelName(),
				getString( "FacOprLossTh" ), 3 );
		addAttribute( tf1a );

		tf1 = new CZFWTextField( 10, 15 );
		tf1a = new CZFWTextAttribute( new ZString( "facOprLowTh" ), tf1, getPanelName(), getString( "FacOprLowTh" ),
				3 );
		addAttribute( tf1a );

		// The map is cleared and refilled with current primary state codes 0 to 9, one label key
		// each.
		hmap.clear();
		hmap.put( new Integer( 0 ), getString( "NA" ) );
		hmap.put( new Integer( 1 ), getString( "IS" ) );
		hmap.put( new Integer( 2 ), getString( "ISANR" ) );
		hmap.put( new Integer( 3 ), getString( "ISNR" ) );
		hmap.put( new Integer( 4 ), getString( "OOS" ) );
		hmap.put( new Integer( 5 ), getString( "OOSAU" ) );
		hmap.put( new Integer( 6 ), getString( "OOSAUMA" ) );
		hmap.put( new Integer( 7 ), getString( "OOSMA" ) );
		hmap.put( new Integer( 8 ), getString( "OOSMAANR" ) );
		hmap.put( new Integer( 9 ), getString( "UAS" ) );
		CZFWEnumValueTextField et1 = new CZFWEnumValueTextField( hmap );
		CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute( new ZInteger( "currentPrimaryState" ), et1,
				getPanelName(), getString( "CurrentPrimaryState" ), 2 );
		addAttribute( eta );

		// Only codes 1 and 4 are offered for the editable primary state, with the same label keys
		// they have in the current state map.
		hmap.clear();
		hmap.put( new Integer( 1 ), getString( "IS" ) );
		hmap.put( new Integer( 4 ), getString( "OOS" ) );
		cb1 = new CZFWComboBox( hmap );
		cba = new CZFWComboBoxAttribute( new ZInteger( "facPrimaryState" ), cb1, getPanelName(),
				getString( "PrimaryState" ), 3 );
		addAttribute( cba );

		// Codes 1 to 16 with no entry for 0; the value name here is facSecondaryState.
		hmap.clear();
		hmap.put( new Integer( 1 ), getString( "Act" ) );
		hmap.put( new Integer( 2 ), getString( "Busy" ) );
		hmap.put( new Integer( 3 ), getString( "Dsbld" ) );
		hmap.put( new Integer( 4 ), getString( "Flt" ) );
		hmap.put( new Integer( 5 ), getString( "Frcd" ) );
		hmap.put( new Integer( 6 ), getString( "Idle" ) );
		hmap.put( new Integer( 7 ), getString( "Lpbk" ) );
		hmap.put( new Integer( 8 ), getString( "Mea" ) );
		hmap.put( new Integer( 9 ), getString( "Nil" ) );
		hmap.put( new Integer( 10 ), getString( "Pwr" ) );
		hmap.put( new Integer( 11 ), getString( "Sgwo" ) );
		hmap.put( new Integer( 12 ), getString( "Swtch" ) );
		hmap.put( new Integer( 13 ), getString( "Swto" ) );
		hmap.put( new Integer( 14 ), getString( "Trmt" ) );
		hmap.put( new Integer( 15 ), getString( "Uas" ) );
		hmap.put( new Integer( 16 ), getString( "Ueq" ) );
		cb1 = new CZFWComboBox( hmap );
		cba = new CZFWComboBoxAttribute( new ZInteger( "facSecondaryState" ), cb1, getPanelName(),
				getString( "SecondaryState" ), 2 );
		addAttribute( cba );

		tf1 = new CZFWTextField( 10, 15 );
		tf1a = new CZFWTextAttribute( new ZString( "facInputPower" ), tf1, getPanelName(),
				getString( "FacInputPower" ), 2 );
		addAttribute( tf1a );

		// Trunk status codes 1 to 4, each with one label key.
		hmap.clear();
		hmap.put( new Integer( 1 ), getString( "Normal" ) );
		hmap.put( new Integer( 2 ), getString( "OprLoss" ) );
		hmap.put( new Integer( 3 ), getString( "OprLow" ) );
		hmap.put( new Integer( 4 ), getString( "OprOverload" ) );
		cb1 = new CZFWComboBox( hmap );
		cba = new CZFWComboBoxAttribute( new ZInteger( "facTrunkStatus" ), cb1, getPanelName(),
				getString( "FacTrunkStatus" ), 2 );
		addAttribute( cba );
	}
}
