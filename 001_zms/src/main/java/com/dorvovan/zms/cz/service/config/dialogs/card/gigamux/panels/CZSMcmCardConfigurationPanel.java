/*
 * Builds the configuration panel for a Gigamux MCM card. addAttributes pairs each card field key
 * (ZString or ZInteger) with a text field or a combo box, and registers each pair through
 * addAttribute. Each combo box is built from a HashMap of integer codes to localized labels from
 * getString. The labels of the timing priority choices depend on the card type. That type comes
 * from the selected item's data when one exists, or from the add wizard's card data otherwise. The
 * applicability table given to the base class comes from getApplicability, which fills a static
 * table on first use and shares it across all instances.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.gigamux.CSMcmCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.card.wizard.CZSCardAddWizard;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSGigaMuxConfigPanel;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/*
 * Gigamux MCM Card configuration panel
 */

public class CZSMcmCardConfigurationPanel extends CZSGigaMuxConfigPanel
{
	private static final String PANEL_NAME_KEY = "Mcm_Configuration";
	
	/**
	 * Filled by getApplicability on first use. Being static, one table serves every instance of
	 * this class, while each sibling panel class keeps its own field.
	 */
	private static Hashtable APPLICABILITY = null;
	
	/**
	 * getApplicability is static, so it can run inside the super call before the instance exists.
	 */
	public CZSMcmCardConfigurationPanel(Map applicability, int op,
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
		
		// Any_Card is the single type registered, and it is added before setDefaultPanelObjectType
		// is called.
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
	    
	    // Every attribute below follows one pattern: a key naming the card field, a component, the
	    // panel name and a localized label. Each is then passed to addAttribute, in the order
	    // written here.
	    CZFWTextField tf = new CZFWTextField(15, 30);
	    tfa = new CZFWTextAttribute(
	                new ZString("pathID"),
	                 tf,
	                 getPanelName(),
	                 getString("PathId"));
	    addAttribute(tfa);
	    // Ethernet status map: the keys are integer codes (1 Disabled, 2 Enabled) and the values
	    // are the labels shown.
	    HashMap hmap = new HashMap();
	    hmap.put(new Integer(1), getString("Disabled"));
	    hmap.put(new Integer(2), getString("Enabled"));
	    CZFWComboBox cb = new CZFWComboBox(hmap);
	    cba = new CZFWComboBoxAttribute(
	                   new ZInteger("ethernetStatus"), 
		               cb, 
		               getPanelName(), 
		               getString("EtherStatus"));
	    addAttribute(cba);
	    
	    hmap = new HashMap();
	    // Loopback commands use codes 4 to 14. Codes 4 and 5 are card-level loopbacks. Near-end
	    // port n is n+5 (port 1 is 6, port 4 is 9), network port n is n+9 (port 1 is 10, port 4 is
	    // 13), and 14 disables loopback.
	    hmap.put(new Integer(4), getString("nearEndCardLoopback"));
	    hmap.put(new Integer(5), getString("networkCardLoopback"));
	    hmap.put(new Integer(6), getString("nearEndPort1Loopback"));
	    hmap.put(new Integer(7), getString("nearEndPort2Loopback"));
	    hmap.put(new Integer(8), getString("nearEndPort3Loopback"));
	    hmap.put(new Integer(9), getString("nearEndPort4Loopback"));
	    hmap.put(new Integer(10), getString("networkPort1Loopback"));
	    hmap.put(new Integer(11), getString("networkPort2Loopback"));
	    hmap.put(new Integer(12), getString("networkPort3Loopback"));
	    hmap.put(new Integer(13), getString("networkPort4Loopback"));
	    hmap.put(new Integer(14), getString("DisableLoopback"));
	    CZFWComboBoxAttribute setState = null;
	    cb = new CZFWComboBox(hmap);
	    setState = new CZFWComboBoxAttribute(
	                    new ZInteger("setState"), 
		                cb, 
		                getPanelName(), 
		                getString("SetState"));
	    addAttribute(setState);
	    
	    hmap.clear();
	    // Timing choices start with 1 Internal and 2 Link. The port entries 3 to 6 are added once
	    // the card type is known.
	    hmap.put(new Integer(1), getString("Internal"));
	    hmap.put(new Integer(2), getString("Link"));
	    int cardType=0; 
	    // A template wraps the card, so its entity data is unwrapped first. Either way the data
	    // must be a CSMcmCardData, or the cast throws ClassCastException.
	    BaseData baseData = context.getSelection(0).getData();
	    if (baseData != null) {// for Edit mode and Template mode
            if (baseData instanceof CSTemplateData) {
                cardType = ((CSMcmCardData)
                        ((CSTemplateData)baseData).
                        getEntityData()).getCardDorvovanType().getCurrentValue();
            } else {
                cardType = ((CSMcmCardData)context.getSelection(0).getData()).
                        getCardDorvovanType().getCurrentValue();
            }
        } else { // for add mode
            // With no selection data, the container must be the card add wizard, and its card data
            // supplies the type.
            cardType = ((CSMcmCardData)((CZSCardAddWizard)getContainer()).
                    getCardData()).getCardDorvovanType().getCurrentValue();
        }
	    // card type 8 has T1 ports, all others E1 ports
	    if (cardType == 8) {
	        // Only the labels differ between the branches, since codes 3 to 6 stand for ports 1 to
	        // 4 in both. For example, code 5 shows T1_Port3 for type 8 and E1_Port3 for any other
	        // type.
	        hmap.put(new Integer(3), getString("T1_Port1"));
		    hmap.put(new Integer(4), getString("T1_Port2"));
		    hmap.put(new Integer(5), getString("T1_Port3"));
		    hmap.put(new Integer(6), getString("T1_Port4"));
	    } else {
	        hmap.put(new Integer(3), getString("E1_Port1"));
		    hmap.put(new Integer(4), getString("E1_Port2"));
		    hmap.put(new Integer(5), getString("E1_Port3"));
		    hmap.put(new Integer(6), getString("E1_Port4"));
	    }
	    // Each of the six timing priority combo boxes is a new CZFWComboBox built on this same
	    // map, so all offer the same six entries. Their labels join TimingPriority, the priority
	    // number and OnLocalMcm.
	    cb = new CZFWComboBox(hmap);
	    cba = new CZFWComboBoxAttribute(
	                      new ZString("timingPriority1"), 
		                  cb, 
		                  getPanelName(), 
		                  getString("TimingPriority")+" 1 "+getString("OnLocalMcm"));
	    addAttribute(cba);
	    cb = new CZFWComboBox(hmap);
	    cba = new CZFWComboBoxAttribute(
	                      new ZString("timingPriority2"), 
		                  cb, 
		                  getPanelName(), 
		                  getString("TimingPriority")+" 2 "+getString("OnLocalMcm"));
	    addAttribute(cba);
	    cb = new CZFWComboBox(hmap);
	    cba = new CZFWComboBoxAttribute(
	                      new ZString("timingPriority3"), 
		                  cb, 
		                  getPanelName(), 
		                  getString("TimingPriority")+" 3 "+getString("OnLocalMcm"));
	    addAttribute(cba);
	    cb = new CZFWComboBox(hmap);
	    cba = new CZFWComboBoxAttribute(
	                      new ZString("timingPriority4"), 
		                  cb, 
		                  getPanelName(), 
		                  getString("TimingPriority")+" 4 "+getString("OnLocalMcm"));
	    addAttribute(cba);
	    cb = new CZFWComboBox(hmap);
	    cba = new CZFWComboBoxAttribute(
	                      new ZString("timingPriority5"), 
		                  cb, 
		                  getPanelName(), 
		                  getString("TimingPriority")+" 5 "+getString("OnLocalMcm"));
	    addAttribute(cba);
	    cb = new CZFWComboBox(hmap);
	    cba = new CZFWComboBoxAttribute(
	                      new ZString("timingPriority6"), 
		                  cb, 
		                  getPanelName(), 
		                  getString("TimingPriority")+" 6 "+getString("OnLocalMcm"));
	    addAttribute(cba);
	    
	    tf = new CZFWTextField(15, 30);
        tfa = new CZFWTextAttribute(
                    new ZString("linkName"),
	                 tf,
	                 getPanelName(),
	                 getString("LinkName"));
        addAttribute(tfa);
        hmap = new HashMap();
        // A new map holds the ethernet mode codes: 1 Auto, 2 forced 10M, 3 forced 100M.
        hmap.put(new Integer(1), getString("Auto"));
	    hmap.put(new Integer(2), getString("Forced10M"));
	    hmap.put(new Integer(3), getString("Forced100M"));
	    cb = new CZFWComboBox(hmap);
	    cba = new CZFWComboBoxAttribute(
	                   new ZInteger("ethernetMode"), 
		               cb, 
		               getPanelName(), 
		               getString("EtherMode"));
	    addAttribute(cba);
	    
	    tf = new CZFWTextField(20, 25);
	    tfa = new CZFWTextAttribute(
	                 new ZString("mcmItuNum"),
	                 tf,
	                 getPanelName(),
	                 getString("ITUNumber"),
	                 2);
	    addAttribute(tfa);
	    tf = new CZFWTextField(20, 25);
	    tfa = new CZFWTextAttribute(
	                 new ZString("mcmLinkWaveLength"),
	                 tf,
	                 getPanelName(),
	                 getString("WaveLength"),
	                 2);
	    addAttribute(tfa);
	}
	
	/**
	 * Returns applicability hashtable
	 */
    private static Hashtable getApplicability() {
 	   // The first call creates a CSMcmCardData with all its attributes and maps its handle's type
 	   // string to its attribute list. Later calls return that same table.
 	   if (APPLICABILITY == null) {
 	 	  APPLICABILITY = new Hashtable();
 	 	  CSMcmCardData d = new CSMcmCardData();
 	 	  d.createAllAttributes();
 	 	  APPLICABILITY.put(
 	 	            d.getHandle().getTypeAsString(),
 	 	            d.makeAttrList()); 
 	   }
 	   return APPLICABILITY;
    }

}
