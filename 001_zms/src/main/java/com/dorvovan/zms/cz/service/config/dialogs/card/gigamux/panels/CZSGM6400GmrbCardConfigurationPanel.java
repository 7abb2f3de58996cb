/*
 * Defines the configuration panel for one card type, built on the identity config panel. Its
 * constructors pass the panel key and the "properties.gigaMux" resource name to the superclass,
 * the full one also passing a table from getApplicability. addPanelObjectTypes declares the
 * covered object type, and addAttributes binds each field to a typed value name, a widget, a
 * localized label and a trailing integer. It starts with a sub type combo whose map key is a
 * String rather than an Integer. The state fields' enabled state follows getOp(), and the lookup
 * table is built once and cached in a static field shared by all instances.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmrbCardData;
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

public class CZSGM6400GmrbCardConfigurationPanel extends CZSIdentityConfigPanel {

    private	static final	String		PANEL_NAME_KEY = "GM6400_GmrbCard_Configuration";
    /**
     * Set only by getApplicability and kept for every later full constructor.
     */
    private	static 			Hashtable	APPLICABILITY;


    /**
     * The table handed to the superclass always comes from getApplicability, which builds it once
     * and returns the cached copy after that.
     */
    public CZSGM6400GmrbCardConfigurationPanel(Map applicability, int op, CZFWPanelContainer container, CZFWContext context) {
    	 super( "properties.gigaMux", PANEL_NAME_KEY, getApplicability(), op, container, context, false, 3);
     }
    

    /**
     * Builds the panel as an auxiliary to another config panel; the key is passed first, the
     * reverse order of the full constructor, and the applicability table is not built.
     */
    public CZSGM6400GmrbCardConfigurationPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo) {
        super(PANEL_NAME_KEY, "properties.gigaMux", auxiliaryPanelTo);
    }

    protected void addPanelObjectTypes() {
        // "Any_Card" is the only object type added, and it is then set as the default.
        addToPanelObjectTypes("Any_Card");
        setDefaultPanelObjectType();
    }

    /**
     * Adds the fields one after another through addAttribute, without the direction field, reusing
     * the same widget variables and map for each.
     */
    protected void addAttributes() {
        CZFWTextField			textField;
        CZFWEnumValueTextField	enumValueTextField;
        CZFWComboBox			comboBox;
        // Shared by every list in this method; each list after the first clears it before filling.
        HashMap					hmap = new HashMap();
        

        // SubType
        hmap.put( new String("C"), getString("C"));
        // The combo offers one choice, keyed by the String "C". A HashMap matches keys by equals,
        // so a separately created "C" still finds this entry.
        comboBox = new CZFWComboBox(hmap);
        // The sub type is bound as a string value and is the only field here with a trailing 4.
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZString("subType"), comboBox, getPanelName(), getString("SubType"), 4);
        addAttribute(cba);


        // CurrentPrimaryState
        hmap.clear();
        // The map is cleared just before this, so the "C" entry does not mix with the integer
        // state codes 0 to 9 added here.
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
		// When getOp() is 1, the current state is disabled; otherwise it is enabled.
		if( getOp() == 1 ) {
            etfa.setEnabled( false );
        } else {
            etfa.setEnabled( true );
        }
		addAttribute(etfa);
        
        // Primary State
        hmap.clear();
        // Only codes 1 and 4 are offered, with the same IS and OOS labels those codes have in the
        // current-state table.
        hmap.put( new Integer(1), getString("IS"));
        hmap.put( new Integer(4), getString("OOS"));
        comboBox = new CZFWComboBox(hmap);
        // A second combo attribute variable is used because cba still holds the sub type
        // attribute. It is disabled under the same getOp() rule as the current state.
        CZFWComboBoxAttribute cba2 = new CZFWComboBoxAttribute(	new ZInteger("primaryState"),
                                                            comboBox,
                                                            getPanelName(),
                                                            getString("PrimaryState"),
                                                            3);
        if( getOp() == 1 ) {
            cba2.setEnabled( false );
        } else {
            cba2.setEnabled( true );
        }
        addAttribute(cba2);
		
		// Secondary States
        hmap.clear();
        // Codes 1 to 16 with no 0 entry; this combo is built with a trailing 2 and is not switched
        // by getOp().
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
        cba2 = new CZFWComboBoxAttribute(new ZInteger("secondaryState"), comboBox, getPanelName(), getString("SecondaryState"), 2);
        addAttribute(cba2);
        
		// CPLD Version
		textField = new CZFWTextField(10, 3);
		// The version, date, serial, part and CLEI fields all use string widgets sized 10 by 3
		// with a trailing 2.
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("cpldVersion"), textField, getPanelName(), getString("CpldVersion"), 2);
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
	 * On the first call, a fresh card data object creates all its attributes. Its handle's type
	 * string becomes the single key, and its attribute list becomes the value. Every later call
	 * returns this same table.
	 */
	private static Hashtable getApplicability() {
        if( APPLICABILITY==null ){
            APPLICABILITY = new Hashtable();
            CSGM6400GmrbCardData d = new CSGM6400GmrbCardData();
            d.createAllAttributes();
            APPLICABILITY.put( d.getHandle().getTypeAsString(), d.makeAttrList() );
        }
        return APPLICABILITY;
    }
}
