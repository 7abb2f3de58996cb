/*
 * Defines the configuration panel for one card type, built on the identity config panel. The two
 * constructors pass this panel's key and the "properties.gigaMux" resource name to the superclass,
 * the first with a table from getApplicability. addPanelObjectTypes declares the covered object
 * type, and addAttributes binds each shown field to a typed value name, a widget, a localized
 * label and a trailing integer. The current and editable primary state fields are disabled when
 * getOp() returns 1. The lookup table is built once and shared through a static field.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmoscCardData;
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

public class CZSGM6400GmoscCardConfigurationPanel extends CZSIdentityConfigPanel {

    private	static final	String		PANEL_NAME_KEY = "GM6400_GmoscCard_Configuration";
    /**
     * Assigned only inside getApplicability and reused by every later full constructor.
     */
    private	static 			Hashtable	APPLICABILITY;


    /**
     * The table passed up is always the cached one from getApplicability, built on the first call.
     */
    public CZSGM6400GmoscCardConfigurationPanel(Map applicability, int op, CZFWPanelContainer container, CZFWContext context) {
    	 super( "properties.gigaMux", PANEL_NAME_KEY, getApplicability(), op, container, context, false, 3);
     }
    

    /**
     * Builds the panel as an auxiliary to another config panel; the key comes first here, the
     * reverse of the full constructor, and no applicability table is built.
     */
    public CZSGM6400GmoscCardConfigurationPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo) {
        super(PANEL_NAME_KEY, "properties.gigaMux", auxiliaryPanelTo);
    }

    /**
     * Registers "Any_Card" as the single object type and then makes it the default.
     */
    protected void addPanelObjectTypes() {
        addToPanelObjectTypes("Any_Card");
        setDefaultPanelObjectType();
    }

    /**
     * Adds the fields in a fixed sequence, with no numeric fields and no PM status field. Each
     * widget variable is given a new instance before each attribute is built.
     */
    protected void addAttributes() {
        CZFWTextField			textField;
        CZFWEnumValueTextField	enumValueTextField;
        CZFWComboBox			comboBox;
        

		// Direction
		textField = new CZFWTextField(10, 4);
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("direction"), textField, getPanelName(), getString("Direction"), 3);
		addAttribute(tfa);		


        // CurrentPrimaryState
        HashMap					hmap = new HashMap();
        // Codes 0 to 9 map to localized state labels for the read-only current primary state
        // display.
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
		// When getOp() is 1, the current state is disabled; any other op enables it.
		if( getOp() == 1 ) {
            etfa.setEnabled( false );
        } else {
            etfa.setEnabled( true );
        }
		addAttribute(etfa);
        
        // Primary State
        hmap.clear();
        // Cleared just before this, so only codes 1 and 4 remain. They carry the same IS and OOS
        // labels as those codes in the current-state table, so 1 reads the same in both fields.
        hmap.put( new Integer(1), getString("IS"));
        hmap.put( new Integer(4), getString("OOS"));
        comboBox = new CZFWComboBox(hmap);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(	new ZInteger("primaryState"),
                                                            comboBox,
                                                            getPanelName(),
                                                            getString("PrimaryState"),
                                                            3);
        // Disabled under the same condition as the current state field.
        if( getOp() == 1 ) {
            cba.setEnabled( false );
        } else {
            cba.setEnabled( true );
        }
        addAttribute(cba);
		
		// Secondary States
        hmap.clear();
        // Codes 1 to 16 with no 0 entry; unlike the primary state fields, this combo is left as
        // built, whatever getOp() returns.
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
        
		// CPLD Version
		textField = new CZFWTextField(10, 3);
		// The version, date, serial, part and CLEI fields all use plain string widgets sized 10 by
		// 3 with a trailing 2.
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
	 * Builds the table only on the first call, with one entry keyed by a fresh card data object's
	 * handle type string whose value is that object's attribute list, taken after
	 * createAllAttributes. Later calls return the stored table.
	 */
	private static Hashtable getApplicability() {
        if( APPLICABILITY==null ){
            APPLICABILITY = new Hashtable();
            CSGM6400GmoscCardData d = new CSGM6400GmoscCardData();
            d.createAllAttributes();
            APPLICABILITY.put( d.getHandle().getTypeAsString(), d.makeAttrList() );
        }
        return APPLICABILITY;
    }
}
