/*
 * Builds the FPMT card configuration panel with three state attributes: current primary state as
 * an enum text field, primary state as a two-choice combo box, and secondary state as a
 * sixteen-choice combo box. In operation 1 the two primary-state fields are disabled; otherwise
 * they are enabled. Applicability always comes from a static table built lazily from a new
 * CSGM6400FpmtCardData, whatever map the caller passes.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400FpmtCardData;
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

public class CZSGM6400FpmtCardConfigurationPanel extends CZSIdentityConfigPanel {

	private static final String PANEL_NAME_KEY = "GM6400_FpmtCard_Configuration";
	private static Hashtable APPLICABILITY;
	

	/**
	 * The applicability parameter is not used; getApplicability() is passed to the superclass in
	 * its place.
	 */
	public CZSGM6400FpmtCardConfigurationPanel(Map applicability, int op,
			CZFWPanelContainer container, CZFWContext context) {
		super("properties.gigaMux", PANEL_NAME_KEY, getApplicability(), op, container, context, 
				false, 3);
	}

	public CZSGM6400FpmtCardConfigurationPanel(
			CZAbstractObjectConfigPanel auxiliaryPanelTo) {
		super(PANEL_NAME_KEY, "properties.gigaMux", auxiliaryPanelTo);
	}

	/**
	 * Only "Any_Card" is registered as an object type for this panel.
	 */
	protected void addPanelObjectTypes() {
		addToPanelObjectTypes("Any_Card");
		setDefaultPanelObjectType();
	}

	/**
	 * There is no super.addAttributes() call, so this method adds only the three attributes below.
	 */
	protected void addAttributes() {
		CZFWEnumValueTextField et;
		CZFWEnumValueTextAttribute eta;
        
        // One HashMap instance is filled, then cleared and refilled for each attribute in turn.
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
        
        // Current primary state is shown through an enum text field that maps codes 0 to 9 to
        // labels.
        et = new CZFWEnumValueTextField(hmap);
		eta = new CZFWEnumValueTextAttribute(new ZInteger("currentPrimaryState") ,
				et, getPanelName(), getString("CurrentPrimaryState"), 2);

		// The attribute is disabled when the operation is 1 and enabled for any other operation.
		if (getOp() == 1)
            eta.setEnabled(false);
        else
            eta.setEnabled(true);
		   
		addAttribute(eta);
        
        // Primary state offers only codes 1 and 4, which reuse the IS and OOS labels from the
        // current-state table.
        hmap.clear();
        hmap.put(new Integer(1), getString("IS"));
        hmap.put(new Integer(4), getString("OOS"));
        
        CZFWComboBox cb = new CZFWComboBox(hmap);
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger("primaryState"),
                                                                  cb, getPanelName(), getString("PrimaryState"), 3);

		// Follows the same enable rule as current primary state: disabled when the operation is 1.
		if (getOp() == 1)
            cba.setEnabled(false);
        else
            cba.setEnabled(true);
            
		addAttribute(cba);                
        
        hmap.clear();

		// Secondary state uses codes 1 to 16 and has no code 0 entry.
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
        cba = new CZFWComboBoxAttribute(new ZInteger("secondaryState"),
                                                                  cb, getPanelName(), getString("SecondaryState"), 2);
        
		// The secondary-state combo box is added without an enable call, unlike the two
		// primary-state attributes.
		addAttribute(cba);                
	}

	
    /**
     * Built on the first call and then reused; it holds one entry, mapping the FPMT card data's
     * handle type string to its attribute list.
     */
    private static Hashtable getApplicability()
	{
		if (APPLICABILITY == null)
		{
			APPLICABILITY = new Hashtable();		
			CSGM6400FpmtCardData d = new CSGM6400FpmtCardData();
			d.createAllAttributes();
			APPLICABILITY.put(d.getHandle().getTypeAsString(), d.makeAttrList());
		}
		return APPLICABILITY;
	}
    

}
