/*
 * Defines the configuration panel for one card type, built on the identity config panel. Either
 * constructor passes this panel's key and the "properties.gigaMux" resource name to the
 * superclass, and the first also passes a lookup table from getApplicability. The
 * addPanelObjectTypes and addAttributes overrides declare which object type the panel covers and
 * which fields it shows. Each field pairs a typed value name with a widget, a label resolved
 * through getString and a trailing integer. Some state fields are enabled or disabled by getOp(),
 * and the lookup table is built once and kept in a static field that all instances share.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmosc100CardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class CZSGM6400Gmosc100CardConfigurationPanel extends CZSIdentityConfigPanel {

    /**
     * Key handed to both superclass constructors as this panel's name.
     */
    private	static final	String		PANEL_NAME_KEY = "GM6400_Gmosc100Card_Configuration";
    /**
     * Filled only by getApplicability and then kept for the life of the class; it stays null until
     * the first full constructor runs.
     */
    private	static 			Hashtable	APPLICABILITY;


    /**
     * The table given to the superclass always comes from getApplicability, which builds it on the
     * first call and returns the cached copy after that.
     */
    public CZSGM6400Gmosc100CardConfigurationPanel(Map applicability, int op, CZFWPanelContainer container, CZFWContext context) {
    	 super( "properties.gigaMux", PANEL_NAME_KEY, getApplicability(), op, container, context, false, 3);
     }
    

    /**
     * Builds the panel as an auxiliary to another config panel. The key and resource name are
     * passed in the reverse order from the full constructor, and the applicability table is not
     * touched.
     */
    public CZSGM6400Gmosc100CardConfigurationPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo) {
        super(PANEL_NAME_KEY, "properties.gigaMux", auxiliaryPanelTo);
    }

    /**
     * Registers "Any_Card" as the only object type, then marks it as the default.
     */
    protected void addPanelObjectTypes() {
        addToPanelObjectTypes("Any_Card");
        setDefaultPanelObjectType();
    }

    /**
     * Creates each field in turn and registers it with addAttribute. The widget variables are
     * reused, so a new widget is built for every field before it is bound.
     */
    protected void addAttributes() {
        CZFWTextField			textField;
        CZFWEnumValueTextField	enumValueTextField;
        CZFWNumericTextField	numericTextField;
        CZFWComboBox			comboBox;
        // One map is reused for every enum and combo list, and each list clears it first, so codes
        // from the previous list do not carry over.
        HashMap					hmap = new HashMap();
        
		// Direction
		textField = new CZFWTextField(10, 4);
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("direction"), textField, getPanelName(), getString("Direction"), 3);
		addAttribute(tfa);		
		
        // EtherSpeed
        numericTextField = new CZFWNumericTextField(10,3);      
        // EtherSpeed is bound as an integer value, while the three OPR fields below are bound as
        // doubles, though all four use the same numeric widget.
        tfa = new CZFWTextAttribute(new ZInteger("etherSpeed"),numericTextField, getPanelName(), getString("EtherSpeed"), 3);
        addAttribute(tfa);
		
        // OPR
        numericTextField = new CZFWNumericTextField(10,3);      
        tfa = new CZFWTextAttribute(new ZDouble("opr"),numericTextField, getPanelName(), getString("Opr"), 3);
        addAttribute(tfa);
		
		// OPR0
        numericTextField = new CZFWNumericTextField(10,3);      
        tfa = new CZFWTextAttribute(new ZDouble("opr0"),numericTextField, getPanelName(), getString("Opr0"), 3);
        addAttribute(tfa);
		
		// OPRLowTh
		numericTextField = new CZFWNumericTextField(10,3);      
        tfa = new CZFWTextAttribute(new ZDouble("oprLowTh"),numericTextField, getPanelName(), getString("Opr_L_Th"), 3);
        addAttribute(tfa);
		
        // CurrentPrimaryState
        hmap.clear();
        // Codes 0 to 9 each map to a localized label and form the display table for the current
        // primary state.
        hmap.put( new Integer(0), getString("NA"));
        hmap.put( new Integer(1), getString("IS"));
        hmap.put( new Integer(2), getString("ISANR"));
        hmap.put( new Integer(3), getString("ISNR"));
        hmap.put( new Integer(4), getString("OOS"));
        hmap.put( new Integer(5), getString("OOSAU"));
        hmap.put( new Integer(6), getString("OOSAUMA"));
        hmap.put( new Integer(7), getString("OOSMA"));
        hmap.put( new Integer(8), getString("OOSMAANR"));
        hmap.put( new Integer(9), getString("UAS"));
        enumValueTextField = new CZFWEnumValueTextField(hmap);
        CZFWEnumValueTextAttribute etfa = new CZFWEnumValueTextAttribute(	new ZInteger("currentPrimaryState"),
																	enumValueTextField,
																	getPanelName(),
																	getString("CurrentPrimaryState"),
																	2);
		// When getOp() is 1, the current state is shown but cannot be changed; any other op leaves
		// it enabled.
		if( getOp() == 1 ) {
            etfa.setEnabled( false );
        } else {
            etfa.setEnabled( true );
        }
		addAttribute(etfa);
        
        // Primary State
        hmap.clear();
        // Only codes 1 and 4 can be chosen. They reuse the IS and OOS labels of the same codes in
        // the current-state table, so a choice of 4 shows the same text in both fields.
        hmap.put( new Integer(1), getString("IS"));
        hmap.put( new Integer(4), getString("OOS"));
        comboBox = new CZFWComboBox(hmap);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(	new ZInteger("primaryState"),
                                                            comboBox,
                                                            getPanelName(),
                                                            getString("PrimaryState"),
                                                            3);
        // Follows the same rule as the current state: disabled when getOp() is 1 and enabled
        // otherwise.
        if( getOp() == 1 ) {
            cba.setEnabled( false );
        } else {
            cba.setEnabled( true );
        }
        addAttribute(cba);
		
		// Secondary States
        hmap.clear();
        // Secondary states use codes 1 to 16 with no 0 entry, and this combo is not switched by
        // getOp().
        hmap.put( new Integer(1),  getString("Act"));
        hmap.put( new Integer(2),  getString("Busy"));
        hmap.put( new Integer(3),  getString("Dsbld"));
        hmap.put( new Integer(4),  getString("Flt"));
        hmap.put( new Integer(5),  getString("Frcd"));
        hmap.put( new Integer(6),  getString("Idle"));
        hmap.put( new Integer(7),  getString("Lpbk"));
        hmap.put( new Integer(8),  getString("Mea"));
        hmap.put( new Integer(9),  getString("Nil"));
        hmap.put( new Integer(10), getString("Pwr"));
        hmap.put( new Integer(11), getString("Sgwo"));
        hmap.put( new Integer(12), getString("Swtch"));
        hmap.put( new Integer(13), getString("Swto"));
        hmap.put( new Integer(14), getString("Trmt"));
        hmap.put( new Integer(15), getString("Uas"));
        hmap.put( new Integer(16), getString("Ueq"));
        comboBox = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("secondaryState"), comboBox, getPanelName(), getString("SecondaryState"), 2);
        addAttribute(cba);


        // PMStatus
        hmap.clear();
        // PM status codes run from 1 to 4. Code 4 here and code 0 in the current-state table both
        // use the "NA" label.
        hmap.put( new Integer(1), getString("ALLOWED"));
		hmap.put( new Integer(2), getString("INHIBITED"));
		hmap.put( new Integer(3), getString("NOT_REPORTED"));
		hmap.put( new Integer(4), getString("NA"));
        comboBox = new CZFWComboBox(hmap);
        cba = new CZFWComboBoxAttribute(new ZInteger("pmStatus"), comboBox, getPanelName(), getString("PMStatus"), 3);
		// Sets the add flag on this attribute's display mode; no other attribute in this method
		// changes its display mode.
		cba.getDisplayMode().setAdd(true);
        addAttribute(cba);
        
		// CPLD Version
		textField = new CZFWTextField(10, 3);
		// This and the fields that follow are plain string fields, all built with the sizes 10 and
		// 3 and a trailing 2.
		tfa = new CZFWTextAttribute(new ZString("cpldVersion"), textField, getPanelName(), getString("CpldVersion"), 2);
		addAttribute(tfa);

		// SW Version
		textField = new CZFWTextField(10, 3);
		tfa = new CZFWTextAttribute(new ZString("swVersion"), textField, getPanelName(), getString("SwVersion"), 2);
		addAttribute(tfa);		
		
		// HW Version
		textField = new CZFWTextField(10, 3);
		tfa = new CZFWTextAttribute(new ZString("hwVersion"), textField, getPanelName(), getString("HwVersion"), 2);
		addAttribute(tfa);		
		
		// MFG Date
		textField = new CZFWTextField(10, 3);
		tfa = new CZFWTextAttribute(new ZString("mfgDate"), textField, getPanelName(), getString("MfgDate"), 2);
		addAttribute(tfa);		
		
		// Serial Number
		textField = new CZFWTextField(10, 3);
		tfa = new CZFWTextAttribute(new ZString("serialNum"), textField, getPanelName(), getString("SerialNum"), 2);
		addAttribute(tfa);		
		
		// Part Number
		textField = new CZFWTextField(10, 3);
		tfa = new CZFWTextAttribute(new ZString("partNum"), textField, getPanelName(), getString("PartNum"), 2);
		addAttribute(tfa);		
		
		// CLEI
		textField = new CZFWTextField(10, 3);
		tfa = new CZFWTextAttribute(new ZString("clei"), textField, getPanelName(), getString("Clei"), 2);
		addAttribute(tfa);		

    }


	/**
	 * On the first call, a fresh data object creates all its attributes. Its handle's type string
	 * becomes the only key, and its attribute list becomes the value. Later calls return the same
	 * table without building a new data object.
	 */
	private static Hashtable getApplicability() {
        if( APPLICABILITY==null ){
            APPLICABILITY = new Hashtable();
            CSGM6400Gmosc100CardData d = new CSGM6400Gmosc100CardData();
            d.createAllAttributes();
            APPLICABILITY.put( d.getHandle().getTypeAsString(), d.makeAttrList() );
        }
        return APPLICABILITY;
    }
}
