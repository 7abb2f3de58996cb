/*
 * Defines the configuration panel for one kind of facility port: it builds nine labelled
 * attributes, each pairing a named integer or string value with a numeric field, text field,
 * enumerated text field or combo box, and registers them in a fixed order. The label of the
 * facOpr0 field is chosen from the physical id of the inherited handle, so that handle must be
 * non-null and a GM6400Gmcrf10glFacPortHandle when attributes are built, or the cast fails.
 * Integer-keyed maps give the display text for the coded state values, and one map instance is
 * cleared and refilled for each coded control.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.gigamux.panels;

import com.dorvovan.zms.common.handles.gigamux.GM6400Gmcrf10glFacPortHandle;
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

public class CZSGM6400Gmcrf10glFacPortConfigPanel
	extends CZConfigPanel
{
	/**
	 * Resource key for this panel's name, passed to the superclass together with the fixed bundle
	 * name "properties.gigaMux".
	 */
	private static final String PANEL_NAME_KEY = "GM6400Gmcrf10glFacPortConnection";

	/**
	 * The caller's property map, operation code and container go to the superclass unchanged; only
	 * the two keys are fixed by this class.
	 */
	public CZSGM6400Gmcrf10glFacPortConfigPanel( Map hshProps, int intOperation, CZFWPanelContainer czfwpnlcntr )
	{
		super( PANEL_NAME_KEY, "properties.gigaMux", hshProps, intOperation, czfwpnlcntr );
	}

	/**
	 * Each control is wrapped in an attribute bound to a named value and a localized label, then
	 * registered through addAttribute, so the order of the calls below is the order of
	 * registration.
	 */
	protected void addAttributes()
	{
		CZFWNumericTextField tf1 = new CZFWNumericTextField( 5, 3 );
		CZFWTextAttribute tf1a = new CZFWTextAttribute( new ZInteger( "ifTypePortId" ), tf1, getPanelName(),
				getString( "PortId" ), 1 );
		addAttribute( tf1a );

		// Fallback label key, kept when the physical id matches neither CPE nor LINE.
		String strRName = "FacOpr0";

		// label for the facOpr0 field depends on the physical side of the port
		if( ((GM6400Gmcrf10glFacPortHandle)handle).getPhysicalId().getCurrentValue() == CPE )
		{
			// Reached when the physical id equals 1; a value of 2 takes the next branch instead.
			strRName = "FacOpr0_CPE_1";
		}
		else if( ((GM6400Gmcrf10glFacPortHandle)handle).getPhysicalId().getCurrentValue() == LINE )
		{
			strRName = "FacOpr0_Line_1";
		}

		CZFWTextField tf2 = new CZFWTextField( 5, 3 );
		tf1a = new CZFWTextAttribute( new ZString( "facOpr0" ), tf2, getPanelName(), getString( strRName ),
				3 );
		addAttribute( tf1a );

		// Codes 0 to 9 each map to one label key; a code outside that range has no entry in this
		// map.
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

		// The map is cleared and refilled; the editable primary state offers only codes 1 and 4,
		// with the same label keys those codes have in the current state map above.
		hmap.clear();
		hmap.put( new Integer( 1 ), getString( "IS" ) );
		hmap.put( new Integer( 4 ), getString( "OOS" ) );
		CZFWComboBox cb1 = new CZFWComboBox( hmap );
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute( new ZInteger( "facPrimaryState" ), cb1, getPanelName(),
				getString( "PrimaryState" ), 3 );
		addAttribute( cba );

		hmap.clear();
		hmap.put( new Integer( 1 ), getString( "Enabled" ) );
		hmap.put( new Integer( 2 ), getString( "Disabled" ) );
		cb1 = new CZFWComboBox( hmap );
		cba = new CZFWComboBoxAttribute( new ZInteger( "facLoopbackState" ), cb1, getPanelName(),
				getString( "LoopbackState" ), 3 );
		// Of the nine attributes, only this one has its display mode changed with setAdd(true).
		cba.getDisplayMode().setAdd( true );
		addAttribute( cba );

		// A new text field is created for each string attribute; the local variables are reused
		// only as names.
		tf2 = new CZFWTextField( 5, 3 );
		tf1a = new CZFWTextAttribute( new ZString( "facOpr" ), tf2, getPanelName(), getString( "FacOpr_dBm" ),
				2 );
		addAttribute( tf1a );

		tf2 = new CZFWTextField( 5, 3 );
		tf1a = new CZFWTextAttribute( new ZString( "facOprLowTh" ), tf2, getPanelName(),
				getString( "FacOprLowTh_Gmcr" ), 3 );
		addAttribute( tf1a );

		tf2 = new CZFWTextField( 5, 3 );
		tf1a = new CZFWTextAttribute( new ZString( "facOprHighTh" ), tf2, getPanelName(), getString( "FacOprHighTh" ),
				3 );
		addAttribute( tf1a );

		// Secondary state codes run from 1 to 16 with no entry for 0, unlike the current primary
		// state codes.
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
	}

	/**
	 * Values compared with the handle's physical id in addAttributes: 1 selects the CPE label key
	 * and 2 the Line label key.
	 */
	private static int CPE = 1;
	private static int LINE = 2;
}
