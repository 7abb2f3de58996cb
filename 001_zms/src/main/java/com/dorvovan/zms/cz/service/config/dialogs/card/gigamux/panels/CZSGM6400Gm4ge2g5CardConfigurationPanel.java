/*
 * A configuration panel for a gigaMux card, listed under "properties.gigaMux" and applying to the
 * "Any_Card" object type. Both constructors pass the same panel name key to the base class. The
 * main constructor also passes an applicability table, which a static helper builds once from a
 * freshly created card data object and then reuses. addAttributes builds one value-to-label map
 * per attribute, wraps it in a combo box, text field or enum text field, binds that component to a
 * named attribute, and adds the attributes in a fixed order. Two state attributes are disabled
 * when the panel's operation code is 1.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gm4ge2g5CardData;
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

/**
 * Configuration panel for GM6400 Gm4ge2g5 cards.
 *
 * CSGM6400Gm4ge2g5CardData
 *
 */
public class CZSGM6400Gm4ge2g5CardConfigurationPanel extends
		CZSIdentityConfigPanel {

	/**
	 * One key names the panel in both constructors, so a primary panel and an auxiliary panel of
	 * this type share the same name.
	 */
	private static final String PANEL_NAME_KEY = "GM6400_Gm4ge2g5Card_Configuration";
	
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
	public CZSGM6400Gm4ge2g5CardConfigurationPanel(Map applicability,
			int op, CZFWPanelContainer container, CZFWContext context) {

		// getApplicability is static, so it can run inside the super argument list before the
		// instance exists. The false and 3 are passed to the base class as they stand.
		super("properties.gigaMux", PANEL_NAME_KEY, getApplicability(), op, container, context, false, 
			3);
	}


	/**
	 * Auxiliary Panel Constructor
	 * 
	 * @param auxiliaryPanelTo the primary panel this card panel is a auxiliary to
	 */
	public CZSGM6400Gm4ge2g5CardConfigurationPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo) {
		/** Auxiliary panel constructor */
		super(PANEL_NAME_KEY, 			/* panelNameKey */
				"properties.gigaMux",	/* nodeType */
				auxiliaryPanelTo);
	}
	
	
	/**
	 * The one object type is added before the default is set, so "Any_Card" is what
	 * setDefaultPanelObjectType has to choose from.
	 */
	protected void addPanelObjectTypes() {
		addToPanelObjectTypes( "Any_Card" );
		setDefaultPanelObjectType();
	}


	/**
	 * Each option map pairs the raw value stored in the attribute with a label from getString, so
	 * the user sees labels while the attribute keeps the key.
	 */
	protected void addAttributes() {
		
		// subType is a ZString attribute, so this map uses String keys; the later maps use Integer
		// keys to match their ZInteger attributes.
		HashMap hmap = new HashMap();
		hmap.put( new String(  "A"), getString( "A"));
		hmap.put( new String(  "M"), getString( "M"));
		hmap.put( new String(  "R"), getString( "R"));
		CZFWComboBox cb = new CZFWComboBox( hmap);
		CSGM6400Gm4ge2g5CardData cardData = (CSGM6400Gm4ge2g5CardData) context.getSelection(0).getData();
	    CZFWComboBoxAttribute subType = new CZFWComboBoxAttribute(
				/* type */new ZString("subType"), 
				/* component */cb,
				/* panelName */
				getPanelName(),
				/* title */getString( "SubType"),
				/* style */4
					);
		addAttribute(subType);	
		subType.getType().getCurrentValueAsString();

		// The same HashMap instance is emptied and refilled for each later option set instead of a
		// new map being built.
		hmap.clear();
		// Key k maps to the label ITU_(k+20), so key 0 is NA, key 5 gives ITU_25 and key 40 gives
		// ITU_59.
		hmap.put( new Integer(  0), getString( "NA"));
		hmap.put( new Integer(  1), getString( "ITU_20"));
		hmap.put( new Integer(  2), getString( "ITU_21"));
		hmap.put( new Integer(  3), getString( "ITU_22"));
		hmap.put( new Integer(  4), getString( "ITU_23"));
		hmap.put( new Integer(  5), getString( "ITU_24"));
		hmap.put( new Integer(  6), getString( "ITU_25"));
		hmap.put( new Integer(  7), getString( "ITU_26"));
		hmap.put( new Integer(  8), getString( "ITU_27"));
		hmap.put( new Integer(  9), getString( "ITU_28"));
		hmap.put( new Integer( 10), getString( "ITU_29"));
		hmap.put( new Integer( 11), getString( "ITU_30"));
		hmap.put( new Integer( 12), getString( "ITU_31"));
		hmap.put( new Integer( 13), getString( "ITU_32"));
		hmap.put( new Integer( 14), getString( "ITU_33"));
		hmap.put( new Integer( 15), getString( "ITU_34"));
		hmap.put( new Integer( 16), getString( "ITU_35"));
		hmap.put( new Integer( 17), getString( "ITU_36"));
		hmap.put( new Integer( 18), getString( "ITU_37"));
		hmap.put( new Integer( 19), getString( "ITU_38"));
		hmap.put( new Integer( 20), getString( "ITU_39"));
		hmap.put( new Integer( 21), getString( "ITU_40"));
		hmap.put( new Integer( 22), getString( "ITU_41"));
		hmap.put( new Integer( 23), getString( "ITU_42"));
		hmap.put( new Integer( 24), getString( "ITU_43"));
		hmap.put( new Integer( 25), getString( "ITU_44"));
		hmap.put( new Integer( 26), getString( "ITU_45"));
		hmap.put( new Integer( 27), getString( "ITU_46"));
		hmap.put( new Integer( 28), getString( "ITU_47"));
		hmap.put( new Integer( 29), getString( "ITU_48"));
		hmap.put( new Integer( 30), getString( "ITU_49"));
		hmap.put( new Integer( 31), getString( "ITU_50"));
		hmap.put( new Integer( 32), getString( "ITU_51"));
		hmap.put( new Integer( 33), getString( "ITU_52"));
		hmap.put( new Integer( 34), getString( "ITU_53"));
		hmap.put( new Integer( 35), getString( "ITU_54"));
		hmap.put( new Integer( 36), getString( "ITU_55"));
		hmap.put( new Integer( 37), getString( "ITU_56"));
		hmap.put( new Integer( 38), getString( "ITU_57"));
		hmap.put( new Integer( 39), getString( "ITU_58"));
		hmap.put( new Integer( 40), getString( "ITU_59"));
		// Key 56 is the only entry above 40, so keys 41 to 55 have no entry and no label in this
		// list.
		hmap.put( new Integer( 56), getString( "UNKNOWN"));
		cb = new CZFWComboBox( hmap);
		CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(
				/* type */new ZInteger("ituNumber"), 
				/* component */cb,
				/* panelName */
				getPanelName(),
				/* title */getString( "ItuNum"),
				/* style */1
								);
		// Only ituNumber and protocol get setAdd(true) on their display mode; the other attributes
		// keep whatever display mode they were built with.
		cba.getDisplayMode().setAdd(true);
		addAttribute(cba);

		hmap.clear();
		// The apsd codes start at 1 and there is no 0 entry, unlike ituNumber and
		// currentPrimaryState.
		hmap.put( new Integer(  1), getString( "Off"));
		hmap.put( new Integer(  2), getString( "On"));
		cb = new CZFWComboBox( hmap);
		cba = new CZFWComboBoxAttribute(
				/* type */new ZInteger("apsd"), 
				/* component */cb,
				/* panelName */
				getPanelName(),
				/* title */getString( "Apsd"),
				/* style */3
					);
		addAttribute(cba);

		hmap.clear();
		hmap.put( new Integer(  1), getString( "Los"));
		hmap.put( new Integer(  2), getString( "LosSf"));
		hmap.put( new Integer(  3), getString( "LosSfSd"));
		cb = new CZFWComboBox( hmap);
		cba = new CZFWComboBoxAttribute(
			   /* type */new ZInteger("apsdMode"), 
				/* component */cb,
				/* panelName */
				getPanelName(),
				/* title */getString( "ApsdMode"),
				/* style */3
					);
		addAttribute(cba);
	

		hmap.clear();
		// The clock source codes run 1 to 8 and then jump to 13, so 9 to 12 have no entry.
		hmap.put( new Integer(  1), getString( "ExtThruLineInt"));
		hmap.put( new Integer(  2), getString( "ThruExtLineInt"));
		hmap.put( new Integer(  3), getString( "Ext"));
		hmap.put( new Integer(  4), getString( "Thru"));
		hmap.put( new Integer(  5), getString( "Loop"));
		hmap.put( new Integer(  6), getString( "Int"));
		hmap.put( new Integer(  7), getString( "ExtLineInt"));
		hmap.put( new Integer(  8), getString( "LineExtInt"));
		hmap.put( new Integer( 13), getString( "Line"));
		cb = new CZFWComboBox( hmap);
		cba = new CZFWComboBoxAttribute(
				/* type */new ZInteger("clockSource"), 
				/* component */cb,
				/* panelName */
				getPanelName(),
				/* title */getString( "ClockSource"),
				/* style */3
					);
		addAttribute(cba);

		hmap.clear();
		hmap.put( new Integer(  1), getString( "Auto"));
		hmap.put( new Integer(  2), getString( "Forced"));
		cb = new CZFWComboBox( hmap);
		cba = new CZFWComboBoxAttribute(
				/* type */new ZInteger("clockSelection"), 
				/* component */cb,
				/* panelName */
				getPanelName(),
				/* title */getString( "ClockSelection"),
				/* style */3
					);
		addAttribute(cba);

		// activeTimingSource is an integer attribute edited through a free text field rather than
		// a choice list, so any number typed in is not limited to a set of codes here.
		CZFWTextField tf = new CZFWTextField(10, 3);
		CZFWTextAttribute tfa = new CZFWTextAttribute(
				/* type */new ZInteger("activeTimingSource"), 
				/* component */tf,
				/* panelName */
				getPanelName(),
				/* title */getString( "ActiveTimingSource"),
				/* style */2
					);		
		addAttribute(tfa);

		hmap.clear();
		hmap.put( new Integer(  1), getString( "SDH"));
		hmap.put( new Integer(  2), getString( "SONET"));
		cb = new CZFWComboBox( hmap);
		cba = new CZFWComboBoxAttribute(
				/* type */new ZInteger("protocol"), 
				/* component */cb,
				/* panelName */
				getPanelName(),
				/* title */getString( "Protocol"),
				/* style */3
								);
		cba.getDisplayMode().setAdd(true);
		addAttribute(cba);

		hmap.clear();
		// currentPrimaryState shows the label for its stored integer in an enum value text field
		// rather than offering a choice. Codes 0 to 9 are covered.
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
		// When the operation code is 1 the current state is disabled; for any other code it is
		// explicitly enabled.
		if( this.getOp() == 1)
			eta.setEnabled(false);
		else
			eta.setEnabled(true);
		addAttribute(eta);

		hmap.clear();
		// primaryState offers only codes 1 and 4. These are the same numbers that label IS and OOS
		// in the currentPrimaryState map, so the set value and the current value share one
		// numbering.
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
		// This is the same operation-code rule as for currentPrimaryState. Both attributes are
		// disabled together when the code is 1.
		if( this.getOp() == 1)
			cba.setEnabled(false);
		else
			cba.setEnabled(true);
		addAttribute(cba);

		hmap.clear();
		// The secondaryState codes run 1 to 16 with no 0. No operation-code rule is applied, so
		// the enabled flag is left as the attribute was built.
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
	}


	/**
	 * Lazy initialization of applicability list.
	 * 
	 * @return - the static applicability list
	 */
	private static Hashtable getApplicability() {
		// The table is built on the first call only and stored statically. Every later call, from
		// any instance, returns the same table.
		if (APPLICABILITY == null) {
			APPLICABILITY = new Hashtable();
			CSGM6400Gm4ge2g5CardData d = new CSGM6400Gm4ge2g5CardData();
			d.createAllAttributes();
			// A single entry maps the data object's handle type string to the attribute list made
			// after createAllAttributes has run, so the list covers every attribute that object
			// creates.
			APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
		}

		return APPLICABILITY;
	}

}
