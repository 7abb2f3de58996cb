/*
 * Defines the configuration panel for a GM6400 GMVOA40 card, which shows only state attributes:
 * current primary state, primary state and secondary state. addPanelObjectTypes limits the panel
 * to "Any_Card". addAttributes fills one reusable HashMap with value-to-label pairs for each list
 * and then builds that list's widget. The applicability table given to the superclass is built
 * once from a blank GMVOA40 card data object and cached in a static field.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmvoa40CardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSIdentityConfigPanel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class CZSGM6400Gmvoa40CardConfigurationPanel extends CZSIdentityConfigPanel  {

    /**
     * Key passed to the superclass as this panel's name.
     */
    private static final String PANEL_NAME_KEY = "GM6400_Gmvoa40Card_Configuration";

    /**
     * Cache filled by getApplicability and shared by all instances; it stays null until the first
     * full-panel construction.
     */
    static private Hashtable APPLICABILITY = null;

    private CZFWComboBoxAttribute primaryState;

    /**
     * Full-panel constructor; the superclass receives the cached table from getApplicability.
     */
    public CZSGM6400Gmvoa40CardConfigurationPanel(Map applicability, int op, CZFWPanelContainer container, CZFWContext context) {

		super("properties.gigaMux",PANEL_NAME_KEY, getApplicability(), op, container, context, false, 3);
	}

	/**
	 * Builds the panel as an auxiliary of another configuration panel, without an applicability
	 * table.
	 */
	public CZSGM6400Gmvoa40CardConfigurationPanel(CZAbstractObjectConfigPanel auxiliaryPanelTo) {

			super(PANEL_NAME_KEY,"properties.gigaMux", auxiliaryPanelTo);
	}


	protected void addPanelObjectTypes() {
        addToPanelObjectTypes("Any_Card");
        setDefaultPanelObjectType();
    }
	
	
    protected void addAttributes() {
   
    	// The map starts with the ten primary states keyed 0 to 9, and it is cleared and refilled
    	// for each later list.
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
	

		// primaryState offers only 1 (IS) and 4 (OOS), keys whose labels match those in the
		// currentPrimaryState list.
		hmap.clear();
		hmap.put(new Integer(1), getString("IS"));
		hmap.put(new Integer(4), getString("OOS"));
                CZFWComboBox cb = new CZFWComboBox(hmap);                                    
                CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("primaryState"), cb, getPanelName(), 
                                                getString("PrimaryState"), 3);

		// Same operation-code rule: code 1 disables the primary state combo box.
		if(getOp() == 1)                      
                cba.setEnabled(false);                                         
                else
			cba.setEnabled(true);

                addAttribute(cba);
		
		// Secondary states keyed 1 to 16; this combo box stays enabled whatever the operation
		// code.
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

				
		
    }

    /**
     * Built on the first call from a blank card data object with all attributes created, mapping
     * its handle's type string to its attribute list; later calls return the same table.
     */
    static private Hashtable getApplicability() {
        if(APPLICABILITY == null) {
            APPLICABILITY = new Hashtable();
            CSGM6400Gmvoa40CardData d = new CSGM6400Gmvoa40CardData();
            d.createAllAttributes();
            APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
        }
        return APPLICABILITY;
    }
}
