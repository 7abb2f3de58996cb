/*
 * Defines the configuration panel for a GM6400 management card: three state attributes followed by
 * string identity fields. Unlike the GMVGA and GMVOA40 panels, it keeps no applicability cache,
 * and its full-panel constructor passes the caller's map straight to the superclass.
 * addPanelObjectTypes limits the panel to "Any_Card". addAttributes reuses one HashMap, clearing
 * and refilling it for each choice list before building that list's widget.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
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
import java.util.Map;

public class CZSGM6400GnMgntEhCardConfigurationPanel extends CZSIdentityConfigPanel  {

    /**
     * Key passed to the superclass as this panel's name.
     */
    private static final String PANEL_NAME_KEY = "GM6400_GncCard_Configuration";

    /**
     * The caller's applicability map goes to the superclass unchanged.
     */
    public CZSGM6400GnMgntEhCardConfigurationPanel(Map applicability, int op, CZFWPanelContainer container, CZFWContext context) {

		super("properties.gigaMux",PANEL_NAME_KEY, applicability, op, container, context, false, 3);	
	}

	/**
	 * Builds the panel as an auxiliary of another configuration panel, without an applicability
	 * map.
	 */
	public CZSGM6400GnMgntEhCardConfigurationPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo) {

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
    
    	// The map first holds the ten primary states keyed 0 to 9 for the enum text field.
    	HashMap hmap = new HashMap();
    	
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

		// An operation code of 1 disables the current primary state; any other code enables it.
		if(getOp() == 1) 
                    eta.setEnabled(false);
                else
                    eta.setEnabled(true);
		addAttribute(eta);                                              
	

		// primaryState offers only 1 (IS) and 4 (OOS), which reuse labels from the
		// currentPrimaryState list for the same keys.
		hmap.clear();
		hmap.put(new Integer(1), getString("IS"));
		hmap.put(new Integer(4), getString("OOS"));
                CZFWComboBox cb = new CZFWComboBox(hmap);                                    
                CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("primaryState"), cb, getPanelName(), 
                                                getString("PrimaryState"), 3);

		// Same rule: operation code 1 disables the primary state combo box.
		if(getOp() == 1)                      
                cba.setEnabled(false);                                         
                else
			cba.setEnabled(true);

                addAttribute(cba);
		
		// Secondary states keyed 1 to 16; this combo box is enabled whatever the operation code.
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

				
		// Identity fields, each string-bound with the same widget and attribute settings.
		CZFWTextField tf = new CZFWTextField(10, 3);
		CZFWTextAttribute tfa = new CZFWTextAttribute(new ZString("hwVersion"), tf, getPanelName(), getString("HwVersion"), 2);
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
		
		// The swVersion field takes its label from the "ActiveSwVersion" key, not the "SwVersion"
		// key that the GMVGA panel uses for the same field name.
		tf = new CZFWTextField(10, 3);
		tfa = new CZFWTextAttribute(new ZString("swVersion"), tf, getPanelName(), getString("ActiveSwVersion"), 2);
		addAttribute(tfa);
		
    }

 
}
