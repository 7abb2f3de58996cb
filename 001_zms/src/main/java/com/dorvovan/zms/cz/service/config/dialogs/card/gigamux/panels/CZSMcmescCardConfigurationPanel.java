/*
 * Builds the configuration panel for a Gigamux MCMESC card on the same pattern as the MCM panel.
 * addAttributes registers text attributes and integer-coded combo boxes in the order written. The
 * applicability table comes from a static getApplicability, keyed by the type of a fresh
 * CSMcmescCardData. This panel reads no card type and has no branches, so it holds the same
 * attributes for every card and mode.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSMcmescCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSGigaMuxConfigPanel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/*
 * Gigamux MCMESC Card configuration panel
 */

public class CZSMcmescCardConfigurationPanel extends CZSGigaMuxConfigPanel
{
	private static final String PANEL_NAME_KEY = "Mcmesc_Configuration";

	/**
	 * Static, so it is built once per class on first use and shared by every instance of this
	 * panel.
	 */
	private static Hashtable APPLICABILITY = null;
	
	/**
	 * getApplicability is static so it can be evaluated inside the super call.
	 */
	public CZSMcmescCardConfigurationPanel(Map applicability, int op,
			CZFWPanelContainer container, CZFWContext context) {
		super(
				PANEL_NAME_KEY,
				"properties.gigaMux",
				getApplicability(),
				op,
				container,
				context);
	}


	/**
	 * Defines the config panel's object types
	 */
	protected void addPanelObjectTypes() {
		
		addToPanelObjectTypes("Any_Card");

		setDefaultPanelObjectType();
	}

	/**
	 * Adds all the attributes to the panel using CZAttributes. This method
	 * overrides the base class to add attributes to the panel
	 */
	protected void addAttributes() {
		
	    CZFWTextAttribute tfa;
	    CZFWComboBoxAttribute cba;
	    
	    CZFWTextField tf = new CZFWTextField(15, 30);
	    tfa = new CZFWTextAttribute(
	                new ZString("pathID"),
	                 tf,
	                 getPanelName(),
	                 getString("PathId"));
	    addAttribute(tfa);
	    
	    HashMap hmap = new HashMap();
	    // Loopback commands run from 3 to 29 for a twelve-port card. Codes 3 and 4 are card-level
	    // loopbacks. Near-end port n is n+4 (port 1 is 5, port 12 is 16), network port n is n+16
	    // (port 1 is 17, port 12 is 28), and 29 disables loopback. These codes differ from the MCM
	    // panel's, where near-end port 1 is 6.
	    hmap.put(new Integer(3), getString("nearEndCardLoopback"));
	    hmap.put(new Integer(4), getString("networkCardLoopback"));
	    hmap.put(new Integer(5), getString("nearEndPort1Loopback"));
	    hmap.put(new Integer(6), getString("nearEndPort2Loopback"));
	    hmap.put(new Integer(7), getString("nearEndPort3Loopback"));
	    hmap.put(new Integer(8), getString("nearEndPort4Loopback"));
	    hmap.put(new Integer(9), getString("nearEndPort5Loopback"));
	    hmap.put(new Integer(10), getString("nearEndPort6Loopback"));
	    hmap.put(new Integer(11), getString("nearEndPort7Loopback"));
	    hmap.put(new Integer(12), getString("nearEndPort8Loopback"));
	    hmap.put(new Integer(13), getString("nearEndPort9Loopback"));
	    hmap.put(new Integer(14), getString("nearEndPort10Loopback"));
	    hmap.put(new Integer(15), getString("nearEndPort11Loopback"));
	    hmap.put(new Integer(16), getString("nearEndPort12Loopback"));
	    hmap.put(new Integer(17), getString("networkPort1Loopback"));
	    hmap.put(new Integer(18), getString("networkPort2Loopback"));
	    hmap.put(new Integer(19), getString("networkPort3Loopback"));
	    hmap.put(new Integer(20), getString("networkPort4Loopback"));
	    hmap.put(new Integer(21), getString("networkPort5Loopback"));
	    hmap.put(new Integer(22), getString("networkPort6Loopback"));
	    hmap.put(new Integer(23), getString("networkPort7Loopback"));
	    hmap.put(new Integer(24), getString("networkPort8Loopback"));
	    hmap.put(new Integer(25), getString("networkPort9Loopback"));
	    hmap.put(new Integer(26), getString("networkPort10Loopback"));
	    hmap.put(new Integer(27), getString("networkPort11Loopback"));
	    hmap.put(new Integer(28), getString("networkPort12Loopback"));
	    hmap.put(new Integer(29), getString("DisableLoopback"));
	    CZFWComboBox cb = new CZFWComboBox(hmap);
	    CZFWComboBoxAttribute setState = new CZFWComboBoxAttribute(
                    new ZInteger("setState"), 
	                cb, 
	                getPanelName(), 
	                getString("SetState"));
	    addAttribute(setState);
	    
	    tf = new CZFWTextField(15, 30);
        tfa = new CZFWTextAttribute(
                    new ZString("linkName"),
	                 tf,
	                 getPanelName(),
	                 getString("LinkName"));
        addAttribute(tfa);
	    
	    hmap = new HashMap();
	    // Override codes: 1 Yes, 2 No, 3 NA.
	    hmap.put(new Integer(1), getString("Yes"));
	    hmap.put(new Integer(2), getString("No"));
	    hmap.put(new Integer(3), getString("NA"));
	    cb = new CZFWComboBox(hmap);
	    cba = new CZFWComboBoxAttribute(
	                    new ZInteger("override"), 
		                cb, 
		                getPanelName(), 
		                getString("Override"));
	    addAttribute(cba);
	    // The performance interval takes a numeric field and an integer key, unlike the free-text
	    // path and link name fields.
	    tf = new CZFWNumericTextField(5, 3);
	    tfa = new CZFWTextAttribute(
	                new ZInteger("perfInterval"),
	                 tf,
	                 getPanelName(),
	                 getString("PerfInterval"));
	    addAttribute(tfa);
	}
	
	/**
	 * Returns applicability hashtable
	 */
    private static Hashtable getApplicability() {
 	   // The first call creates a CSMcmescCardData with all its attributes and maps its handle's
 	   // type string to its attribute list. Later calls reuse that table.
 	   if (APPLICABILITY == null) {
 	 	  APPLICABILITY = new Hashtable();
 	 	  CSMcmescCardData d = new CSMcmescCardData();
 	 	  d.createAllAttributes();
 	 	  APPLICABILITY.put(
 	 	            d.getHandle().getTypeAsString(),
 	 	            d.makeAttrList()); 
 	   }
 	   return APPLICABILITY;
    }

}
