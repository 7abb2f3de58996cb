/*
 * Defines the configuration panel for a GM6400 GMVGA card by binding named card fields to input
 * widgets with localized labels. addPanelObjectTypes limits the panel to the "Any_Card" type.
 * addAttributes registers the fields one after another, and it reads the first selected object
 * from the context so that the gain and output labels match that card's subtype. Choice lists are
 * built from a single HashMap that is cleared and refilled before each new list. The applicability
 * table given to the superclass is created on first use and kept in a static field shared by every
 * instance.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZDouble;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmvgaCardData;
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

public class CZSGM6400GmvgaCardConfigurationPanel extends CZSIdentityConfigPanel  {

    /**
     * Key for this panel's name; the two constructors pass it in different argument positions,
     * because they call different superclass constructors.
     */
    private static final String PANEL_NAME_KEY = "GM6400_GmvgaCard_Configuration";

    /**
     * Cache filled by getApplicability; it stays null until the first full-panel construction asks
     * for it.
     */
    static private Hashtable APPLICABILITY = null;

    /**
     * Builds a stand-alone panel under the "properties.gigaMux" bundle; the applicability table
     * handed to the superclass comes from getApplicability.
     */
    public CZSGM6400GmvgaCardConfigurationPanel(Map applicability, int op, CZFWPanelContainer container, CZFWContext context) {

		super("properties.gigaMux",PANEL_NAME_KEY, getApplicability(), op, container, context, false, 3);
	}

	/**
	 * Builds the panel as an auxiliary of another configuration panel; no applicability table is
	 * passed on this path.
	 */
	public CZSGM6400GmvgaCardConfigurationPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo) {

			super(PANEL_NAME_KEY,"properties.gigaMux", auxiliaryPanelTo);
	}


	/**
	 * Registers "Any_Card" as the single object type before selecting the default type.
	 */
	protected void addPanelObjectTypes() {
        addToPanelObjectTypes("Any_Card");
        setDefaultPanelObjectType();
    }
	
	
    protected void addAttributes() {
    	
    	// One map serves every choice list: each block clears it and refills it with
    	// value-to-label pairs before it creates the next widget.
    	HashMap hmap = new HashMap();
    	hmap.put(new String("T17"), getString("T17"));
		hmap.put(new String("T20_4"), getString("T20_4"));
		hmap.put(new String("T20_9"), getString("T20_9"));
		CZFWComboBoxAttribute cba;
		CZFWComboBox cb = new CZFWComboBox(hmap);
		// The first selection's data is cast to GMVGA card data, so data of any other class throws
		// ClassCastException here; a null result is handled below by falling back to the T17
		// labels.
		CSGM6400GmvgaCardData cardData = (CSGM6400GmvgaCardData)context.getSelection(0).getData();	
		// subType is keyed by the strings T17, T20_4 and T20_9, unlike the integer-keyed lists
		// that follow.
		cba = new CZFWComboBoxAttribute(new ZString("subType"), cb, getPanelName(), 
				getString("SubType"), 4);
				addAttribute(cba);
				
		hmap.clear();
		hmap.put(new Integer(1), getString("ConstantGain"));
		hmap.put(new Integer(2), getString("Disabled"));		
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZString("oprMode"), cb, getPanelName(), 
				getString("OprMode"), 3);
				addAttribute(cba);                                              

		hmap.clear();
		hmap.put(new Integer(1), getString("Off"));
		hmap.put(new Integer(2), getString("On"));		
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZString("apr"), cb, getPanelName(), 
				getString("Apr"), 3);
				addAttribute(cba);                                              
		
		// gainTilt is bound as a ZDouble, while most text fields in this method use ZString.
		CZFWTextField tf = new CZFWTextField(10, 10);
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZDouble("gainTilt"), tf, 
				getPanelName(), getString("GainTilt"), 3);
		addAttribute(tfa);
		
		
		tf = new CZFWTextField(10, 10);
		// The floatGain label follows the card subtype while the field name stays "floatGain".
		// With no card data it uses "VgaGain_T17". For example, a subtype whose current value
		// reads "T20_4" selects "VgaGain_T20_4".
		if(cardData == null){
			tfa = new CZFWTextAttribute(new ZString("floatGain"), tf, getPanelName(), getString("VgaGain_T17"), 3);
		}else if (cardData.getSubType().getCurrentValueAsString().equals("T17")){
			tfa = new CZFWTextAttribute(new ZString("floatGain"), tf, getPanelName(), getString("VgaGain_T17"), 3);
		}else if (cardData.getSubType().getCurrentValueAsString().equals("T20_4")){
			tfa = new CZFWTextAttribute(new ZString("floatGain"), tf, getPanelName(), getString("VgaGain_T20_4"), 3);
		}else if (cardData.getSubType().getCurrentValueAsString().equals("T20_9")){
			tfa = new CZFWTextAttribute(new ZString("floatGain"), tf, getPanelName(), getString("VgaGain_T20_9"), 3);
		}
				addAttribute(tfa);
				
		tf = new CZFWTextField(10, 3);
		tfa = new CZFWTextAttribute(new ZString("actualGain"), tf, getPanelName(), getString("ActualGain"), 2);
		addAttribute(tfa);
		
		tf = new CZFWTextField(10, 3);
		tfa = new CZFWTextAttribute(new ZString("opr"), tf, getPanelName(), getString("Opr"), 2);
		addAttribute(tfa);
		
		// Same subtype switch as for floatGain, here choosing between Opt_T17, Opt_T20_4 and
		// Opt_T20_9 as the label of the opt field.
		tf = new CZFWTextField(10, 3);
		if(cardData == null){
			tfa = new CZFWTextAttribute(new ZString("opt"), tf, getPanelName(), getString("Opt_T17"), 2);
		}else if (cardData.getSubType().getCurrentValueAsString().equals("T17")){
			tfa = new CZFWTextAttribute(new ZString("opt"), tf, getPanelName(), getString("Opt_T17"), 2);
		}else if (cardData.getSubType().getCurrentValueAsString().equals("T20_4")){
			tfa = new CZFWTextAttribute(new ZString("opt"), tf, getPanelName(), getString("Opt_T20_4"), 2);
		}else if (cardData.getSubType().getCurrentValueAsString().equals("T20_9")){
			tfa = new CZFWTextAttribute(new ZString("opt"), tf, getPanelName(), getString("Opt_T20_9"), 2);
		}
		addAttribute(tfa);
		
		tf = new CZFWTextField(10, 3);
		tfa = new CZFWTextAttribute(new ZString("noise"), tf, getPanelName(), getString("Noise"), 2);
		addAttribute(tfa);
		
		// Low threshold for opr, bound as a ZDouble like gainTilt and given the same wider text
		// field settings.
		tf = new CZFWTextField(10, 10);
		tfa = new CZFWTextAttribute(new ZDouble("oprLowTh"), tf, getPanelName(), getString("VgaOprLowTh"), 3);
		addAttribute(tfa);
		
		// Ten primary states keyed 0 to 9, shown through an enum text field that maps the stored
		// integer to its label.
		hmap.clear();
		hmap.put(new Integer(0), getString("NA"));
		hmap.put(new Integer(1), getString("IS"));
		hmap.put(new Integer(2), getString("ISANR"));
		hmap.put(new Integer(3), getString("ISNR"));	
		hmap.put(new Integer(4), getString("OOS"));
		hmap.put(new Integer(5), getString("OOSAU"));
		hmap.put(new Integer(6), getString("OOSAUMA"));
		hmap.put(new Integer(7), getString("OOSMA"));
		hmap.put(new Integer(8), getString("OOSMAANR"));
		hmap.put(new Integer(9), getString("UAS"));
		CZFWEnumValueTextField et = new CZFWEnumValueTextField(hmap);
		CZFWEnumValueTextAttribute eta = new CZFWEnumValueTextAttribute(new ZInteger("currentPrimaryState"), et, getPanelName(), 
				getString("CurrentPrimaryState"), 2);

		// An operation code of 1 disables the current primary state, and any other code enables
		// it.
		if(getOp() == 1) 
                    eta.setEnabled(false);
                else
                    eta.setEnabled(true);
		addAttribute(eta);                                              
	

		// primaryState offers only 1 (IS) and 4 (OOS), a subset of the keys in the
		// currentPrimaryState list, so each integer shows the same label in both fields.
		hmap.clear();
		hmap.put(new Integer(1), getString("IS"));
		hmap.put(new Integer(4), getString("OOS"));
                cb = new CZFWComboBox(hmap);                                    
                cba = new CZFWComboBoxAttribute(new ZInteger("primaryState"), cb, getPanelName(), 
                                                getString("PrimaryState"), 3);

		// Same operation-code rule as for currentPrimaryState: code 1 disables the combo box.
		if(getOp() == 1)                      
                cba.setEnabled(false);                                         
                else
			cba.setEnabled(true);

                addAttribute(cba);
		
		// Secondary states keyed 1 to 16; unlike the two primary-state fields, this combo box is
		// never disabled by the operation code.
		hmap.clear();		
		hmap.put(new Integer(1), getString("Act"));
		hmap.put(new Integer(2), getString("Busy"));
		hmap.put(new Integer(3), getString("Dsbld"));
		hmap.put(new Integer(4), getString("Flt"));
		hmap.put(new Integer(5), getString("Frcd"));
		hmap.put(new Integer(6), getString("Idle"));
		hmap.put(new Integer(7), getString("Lpbk"));
		hmap.put(new Integer(8), getString("Mea"));
		hmap.put(new Integer(9), getString("Nil"));
		hmap.put(new Integer(10), getString("Pwr"));
		hmap.put(new Integer(11), getString("Sgwo"));
		hmap.put(new Integer(12), getString("Swtch"));
		hmap.put(new Integer(13), getString("Swto"));
		hmap.put(new Integer(14), getString("Trmt"));
		hmap.put(new Integer(15), getString("Uas"));
		hmap.put(new Integer(16), getString("Ueq"));
		cb = new CZFWComboBox(hmap);
		cba = new CZFWComboBoxAttribute(new ZInteger("secondaryState"), cb, getPanelName(), 
				getString("SecondaryState"), 2);
				addAttribute(cba);      

				// The identity fields from here to the end are all string-bound text fields with
				// the same widget and attribute settings.
				tf = new CZFWTextField(10, 3);
		tfa = new CZFWTextAttribute(new ZString("cpldVersion"), tf, getPanelName(), getString("CpldVersion"), 2);
		addAttribute(tfa);

		tf = new CZFWTextField(10, 3);
		tfa = new CZFWTextAttribute(new ZString("swVersion"), tf, getPanelName(), getString("SwVersion"), 2);
		addAttribute(tfa);

		tf = new CZFWTextField(10, 3);
		tfa = new CZFWTextAttribute(new ZString("hwVersion"), tf, getPanelName(), getString("HwVersion"), 2);
		addAttribute(tfa);
		
		tf = new CZFWTextField(10, 3);
		tfa = new CZFWTextAttribute(new ZString("mfgDate"), tf, getPanelName(), getString("MfgDate"), 2);
		addAttribute(tfa);

		tf = new CZFWTextField(10, 3);
		tfa = new CZFWTextAttribute(new ZString("serialNum"), tf, getPanelName(), getString("SerialNum"), 2);
		addAttribute(tfa);
		
		tf = new CZFWTextField(10, 3);
		tfa = new CZFWTextAttribute(new ZString("partNum"), tf, getPanelName(), getString("PartNum"), 2);
		addAttribute(tfa);
		
		tf = new CZFWTextField(10, 3);
		tfa = new CZFWTextAttribute(new ZString("clei"), tf, getPanelName(), getString("Clei"), 2);
		addAttribute(tfa);

		
		
    }

    /**
     * On the first call it creates a blank card data object, creates all of its attributes, and
     * maps the handle's type string to the resulting attribute list; later calls return that same
     * table.
     */
    static private Hashtable getApplicability() {
        if(APPLICABILITY == null) {
            APPLICABILITY = new Hashtable();
            CSGM6400GmvgaCardData d = new CSGM6400GmvgaCardData();
            d.createAllAttributes();
            APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
        }
        return APPLICABILITY;
    }
}
