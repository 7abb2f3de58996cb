/*
 * A configuration panel for a gigaMux card, listed under "properties.gigaMux" for the "Any_Card"
 * object type. It builds its attributes from value-to-label maps and text fields, and takes its
 * applicability from a static table that is built once from a new card data object. The attributes
 * come in this order: an icoreId choice, three state attributes (two of them disabled when the
 * operation code is 1), then seven string text attributes. validateAttrs runs the base validation
 * first and then also rejects an empty icoreId.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmad100CardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Configuration panel for GM6400 Gmad100 cards.
 * CSGM6400Gmad100CardData
 */
public class CZSGM6400Gmad100CardConfigurationPanel extends
		CZSIdentityConfigPanel {

	/**
	 * Both constructors use this key, so primary and auxiliary panels of this type share one panel
	 * name.
	 */
	private static final String PANEL_NAME_KEY = "GM6400_Gmad100Card_Configuration";
	
	/** a container for the applicability which states which attributes are applicable */
	private static Hashtable APPLICABILITY;

	/**
	 * Constructor
	 * 
	 * @param applicability -
	 *            not used; the static applicability of this panel is used instead
	 * @param op -
	 *            the provisioning operation
	 * @param container -
	 *            the parent container that owns this panel
	 * @param context -
	 *            the panel context
	 */
	public CZSGM6400Gmad100CardConfigurationPanel(Map applicability,
			int op, CZFWPanelContainer container, CZFWContext context) {

		// getApplicability is static, so it can be called inside the super argument list. The same
		// cached table is passed on every construction.
		super("properties.gigaMux", PANEL_NAME_KEY, getApplicability(), op, container, context, false, 
			3);
	}


	/**
	 * Auxiliary Panel Constructor
	 * 
	 * @param auxiliaryPanelTo the primary panel this card panel is a auxiliary to
	 */
	public CZSGM6400Gmad100CardConfigurationPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo) {
		/** Auxiliary panel constructor */
		super(PANEL_NAME_KEY, 			/* panelNameKey */
				"properties.gigaMux",	/* nodeType */
				auxiliaryPanelTo);
	}
	
	
	/**
	 * "Any_Card" is added before the default is chosen, so it is the one type
	 * setDefaultPanelObjectType sees.
	 */
	protected void addPanelObjectTypes() {
		addToPanelObjectTypes( "Any_Card" );
		setDefaultPanelObjectType();
	}


	/**
	 * Each combo or enum attribute gets its options from the one HashMap, which is cleared and
	 * refilled between attributes. Each text attribute gets a new text field of its own.
	 */
	protected void addAttributes() {
		
		HashMap hmap = new HashMap();
		// There are 32 keys, the letters A to H each with the digits 1 to 4. Each key is also the
		// resource key for its own label, so "C3" is displayed as getString("C3").
		hmap.put( new String( "A1"), getString( "A1"));
		hmap.put( new String( "A2"), getString( "A2"));
		hmap.put( new String( "A3"), getString( "A3"));
		hmap.put( new String( "A4"), getString( "A4"));
		hmap.put( new String( "B1"), getString( "B1"));
		hmap.put( new String( "B2"), getString( "B2"));
		hmap.put( new String( "B3"), getString( "B3"));
		hmap.put( new String( "B4"), getString( "B4"));
		hmap.put( new String( "C1"), getString( "C1"));
		hmap.put( new String( "C2"), getString( "C2"));
		hmap.put( new String( "C3"), getString( "C3"));
		hmap.put( new String( "C4"), getString( "C4"));
		hmap.put( new String( "D1"), getString( "D1"));
		hmap.put( new String( "D2"), getString( "D2"));
		hmap.put( new String( "D3"), getString( "D3"));
		hmap.put( new String( "D4"), getString( "D4"));
		hmap.put( new String( "E1"), getString( "E1"));
		hmap.put( new String( "E2"), getString( "E2"));
		hmap.put( new String( "E3"), getString( "E3"));
		hmap.put( new String( "E4"), getString( "E4"));
		hmap.put( new String( "F1"), getString( "F1"));
		hmap.put( new String( "F2"), getString( "F2"));
		hmap.put( new String( "F3"), getString( "F3"));
		hmap.put( new String( "F4"), getString( "F4"));
		hmap.put( new String( "G1"), getString( "G1"));
		hmap.put( new String( "G2"), getString( "G2"));
		hmap.put( new String( "G3"), getString( "G3"));
		hmap.put( new String( "G4"), getString( "G4"));
		hmap.put( new String( "H1"), getString( "H1"));
		hmap.put( new String( "H2"), getString( "H2"));
		hmap.put( new String( "H3"), getString( "H3"));
		hmap.put( new String( "H4"), getString( "H4"));
		CZFWComboBox cb = new CZFWComboBox( hmap);
		// The icoreId attribute is a string whose value is one of the keys above. validateAttrs
		// looks it up by this same name.
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
				/* type */ new ZString( "icoreId"), 
				/* component */cb,
				/* panelName */getPanelName(),
				/* title */ getString( "ICoreId"),
				/* style */4
					);
		addAttribute(cba);
		// The map is emptied so that the state codes do not mix with the icoreId keys just used.
		hmap.clear();
		hmap.put( new Integer( 0), getString( "NA"));
		hmap.put( new Integer( 1), getString( "IS"));
		hmap.put( new Integer( 2), getString( "ISANR"));
		hmap.put( new Integer( 3), getString( "ISNR"));
		hmap.put( new Integer( 4), getString( "OOS"));
		hmap.put( new Integer( 5), getString( "OOSAU"));
		hmap.put( new Integer( 6), getString( "OOSAUMA"));
		hmap.put( new Integer( 7), getString( "OOSMA"));
		hmap.put( new Integer( 8), getString( "OOSMAANR"));
		hmap.put( new Integer( 9), getString( "UAS"));
		CZFWEnumValueTextField et = new CZFWEnumValueTextField(hmap);
		CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute(
				/* type */new ZInteger("currentPrimaryState"), 
				/* component */et,
				/* panelName */
				getPanelName(),
				/* title */getString( "CurrentPrimaryState"),
				/* style */2 
				);				
		// When the operation code is 1 this attribute is disabled; for any other code it is
		// enabled.
		if( this.getOp() == 1)
			eta.setEnabled(false);
		else
			eta.setEnabled(true);
		addAttribute(eta);
	
		hmap.clear();
		// Codes 1 and 4 match the numbers that label IS and OOS in the currentPrimaryState map
		// just above.
		hmap.put( new Integer(  1), getString( "IS"));
		hmap.put( new Integer(  4), getString( "OOS"));
		cb = new CZFWComboBox( hmap);
		cba = new CZFWComboBoxAttribute(
				/* type */new ZInteger("primaryState"), 
				/* component */cb,
				/* panelName */
				getPanelName(),
				/* title */getString( "PrimaryState"),
				/* style */3
				);
				
		// This is the same operation-code rule as for currentPrimaryState.
		if( this.getOp() == 1)
			cba.setEnabled(false);
		else
			cba.setEnabled(true);
		addAttribute(cba);

		hmap.clear();
		// The secondaryState codes are 1 to 16 with no 0. No operation-code rule is applied to
		// this attribute.
		hmap.put( new Integer(  1), getString( "Act"));
		hmap.put( new Integer(  2), getString( "Busy"));
		hmap.put( new Integer(  3), getString( "Dsbld"));
		hmap.put( new Integer(  4), getString( "Flt"));
		hmap.put( new Integer(  5), getString( "Frcd"));
		hmap.put( new Integer(  6), getString( "Idle"));
		hmap.put( new Integer(  7), getString( "Lpbk"));
		hmap.put( new Integer(  8), getString( "Mea"));
		hmap.put( new Integer(  9), getString( "Nil"));
		hmap.put( new Integer( 10), getString( "Pwr"));
		hmap.put( new Integer( 11), getString( "Sgwo"));
		hmap.put( new Integer( 12), getString( "Swtch"));
		hmap.put( new Integer( 13), getString( "Swto"));
		hmap.put( new Integer( 14), getString( "Trmt"));
		hmap.put( new Integer( 15), getString( "Uas"));
		hmap.put( new Integer( 16), getString( "Ueq"));
		cb = new CZFWComboBox( hmap);
		cba = new CZFWComboBoxAttribute(
				/* type */new ZInteger("secondaryState"), 
				/* component */cb,
				/* panelName */
				getPanelName(),
				/* title */getString( "SecondaryState"),
				/* style */2 
				);		
		addAttribute(cba);

		// This attribute and the six after it are built the same way, with a CZFWTextField(10, 3),
		// a ZString type and style 2. Only the attribute name and the title key differ between
		// them.
		CZFWTextField tf = new CZFWTextField(10, 3);
		CZFWTextAttribute tfa = new CZFWTextAttribute(
				/* type */new ZString("cpldVersion"), 
				/* component */tf,
				/* panelName */
				getPanelName(),
				/* title */getString( "CpldVersion"),
				/* style */2 
				);		
		addAttribute(tfa);

		tf = new CZFWTextField(10, 3);
		tfa = new CZFWTextAttribute(
				/* type */new ZString("swVersion"), 
				/* component */tf,
				/* panelName */
				getPanelName(),
				/* title */getString( "SwVersion"),
				/* style */2 
				);		
		addAttribute(tfa);

		tf = new CZFWTextField(10, 3);
		tfa = new CZFWTextAttribute(
				/* type */new ZString("hwVersion"), 
				/* component */tf,
				/* panelName */
				getPanelName(),
				/* title */getString( "HwVersion"),
				/* style */2 
				);		
		addAttribute(tfa);

		tf = new CZFWTextField(10, 3);
		tfa = new CZFWTextAttribute(
				/* type */new ZString("mfgDate"), 
				/* component */tf,
				/* panelName */
				getPanelName(),
				/* title */getString( "MfgDate"),
				/* style */2 
				);		
		addAttribute(tfa);

		tf = new CZFWTextField(10, 3);
		tfa = new CZFWTextAttribute(
				/* type */new ZString("serialNum"), 
				/* component */tf,
				/* panelName */
				getPanelName(),
				/* title */getString( "SerialNum"),
				/* style */2 
				);		
		addAttribute(tfa);

		tf = new CZFWTextField(10, 3);
		tfa = new CZFWTextAttribute(
				/* type */new ZString("partNum"), 
				/* component */tf,
				/* panelName */
				getPanelName(),
				/* title */getString( "PartNum"),
				/* style */2 
				);		
		addAttribute(tfa);

		tf = new CZFWTextField(10, 3);
		tfa = new CZFWTextAttribute(
				/* type */new ZString("clei"), 
				/* component */tf,
				/* panelName */
				getPanelName(),
				/* title */getString( "Clei"),
				/* style */2 
				);		
		addAttribute(tfa);
	}


	/**
	 * Lazy initialization of applicability list.
	 * 
	 * @return - the static applicability list
	 */
	private static Hashtable getApplicability() {
		// The table is built on the first call and kept statically. Later calls and later
		// instances all get the same table.
		if (APPLICABILITY == null) {
			APPLICABILITY = new Hashtable();
			CSGM6400Gmad100CardData d = new CSGM6400Gmad100CardData();
			d.createAllAttributes();
			// The key is the handle type string of a data object on which createAllAttributes has
			// run; the value is that object's attribute list.
			APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
		}

		return APPLICABILITY;
	}

	
	/**
	 * Additionally requires an ICore ID to be selected.
	 */
	public boolean validateAttrs()
	{		
		// The extra icoreId check runs only if the base validation passes, so a base failure is
		// returned unchanged.
		boolean valid = super.validateAttrs();
		
		if( valid)
		{
			CZFWBaseAttribute attr = this.getAttribute( "icoreId");
			// If the panel has no attribute named icoreId, the check is skipped and the base
			// result is returned.
			if( attr != null)
			{
				// An unselected icoreId reads as "". In that case one message is reported through
				// fireValidationError and false is returned, even though the base validation
				// passed.
				if( attr.getType().getCurrentValueAsString().equals(""))
				{
					Vector v = new Vector();
					v.add( "ICore ID must be provided for adding GMAD 100 card.");
					fireValidationError( v);
					return false;
				}
			}
		}
		
		// This is reached when the base validation failed, or when icoreId is absent or non-empty.
		return valid;
	}

}
