/*
 * Defines the configuration panel for another facility port type: seven attributes are built and
 * registered in order. They are a numeric port id, three coded state fields whose display text
 * comes from integer-keyed maps of localized labels, and three string fields for name, wavelength
 * and insertion loss. No handle data is read, so every label is fixed whatever the port.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.HashMap;
import java.util.Map;

public class CZSGM6400GmdcmFacPortConfigPanel
	extends CZConfigPanel
{
	/**
	 * Resource key for this panel's name, sent to the superclass with the fixed bundle name
	 * "properties.gigaMux".
	 */
	private static final String PANEL_NAME_KEY = "GM6400GmdcmFacPortConnection";

	/**
	 * Property map, operation code and container are passed straight through to the superclass.
	 */
	public CZSGM6400GmdcmFacPortConfigPanel( Map hshProps, int intOperation, CZFWPanelContainer czfwpnlcntr )
	{
		super( PANEL_NAME_KEY, "properties.gigaMux", hshProps, intOperation, czfwpnlcntr );
	}

	/**
	 * Controls are created, wrapped in attributes bound to named values and localized labels, and
	 * registered in the order of the calls below.
	 */
	protected void addAttributes()
	{
		CZFWNumericTextField tf1 = new CZFWNumericTextField( 5, 3 );
		CZFWTextAttribute tf1a = new CZFWTextAttribute( new ZInteger( "ifTypePortId" ), tf1, getPanelName(),
				getString( "PortId" ), 1 );
		addAttribute( tf1a );

		// Current primary state codes 0 to 9 each get one label key; codes outside that range have
		// no entry.
		HashMap hmap = new HashMap();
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

		// The same map is cleared and refilled; only codes 1 and 4 are offered for the editable
		// primary state, with the same label keys those codes have above.
		hmap.clear();
		hmap.put( new Integer( 1 ), getString( "IS" ) );
		hmap.put( new Integer( 4 ), getString( "OOS" ) );
		CZFWComboBox cb1 = new CZFWComboBox( hmap );
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute( new ZInteger( "facPrimaryState" ), cb1, getPanelName(),
				getString( "PrimaryState" ), 3 );
		addAttribute( cba );

		// Secondary state codes run from 1 to 16 with no entry for 0.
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
		cba = new CZFWComboBoxAttribute( new ZInteger( "secondaryState" ), cb1, getPanelName(),
				getString( "SecondaryState" ), 2 );
		addAttribute( cba );

		// The three string attributes use the same field constructor arguments, so each line must
		// be edited to change one field's size.
		CZFWTextField tf2 = new CZFWTextField( 10, 15 );
		tf1a = new CZFWTextAttribute( new ZString( "facName" ), tf2, getPanelName(), getString( "FacName" ),
				2 );
		addAttribute( tf1a );

		tf2 = new CZFWTextField( 10, 15 );
		tf1a = new CZFWTextAttribute( new ZString( "facWavelength" ), tf2, getPanelName(),
				getString( "FacWavelength" ), 2 );
		addAttribute( tf1a );

		tf2 = new CZFWTextField( 10, 15 );
		tf1a = new CZFWTextAttribute( new ZString( "facInsertionLoss" ), tf2, getPanelName(),
				getString( "FacInsertionLoss" ), 2 );
		addAttribute( tf1a );
	}
}
