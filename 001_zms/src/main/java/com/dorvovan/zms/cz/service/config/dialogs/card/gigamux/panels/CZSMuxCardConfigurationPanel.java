/*
 * Builds the configuration panel for a Gigamux MUX card. It always holds a path identifier, and
 * holds start and end ITU fields only for some card types. The card type is read as in the MCM
 * panel: from the selected data, unwrapping a template, or from the add wizard's card data when
 * there is no selection data. The applicability table is static and built on first use from a
 * fresh CSMuxCardData.
 */
package com.dorvovan.zms.cz.service.config.dialogs.card.gigamux.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.gigamux.CSMuxCardData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.card.wizard.CZSCardAddWizard;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSGigaMuxConfigPanel;

import java.util.Hashtable;
import java.util.Map;

/*
 * Gigamux MUX Card configuration panel
 */

public class CZSMuxCardConfigurationPanel extends CZSGigaMuxConfigPanel
{
	private static final String PANEL_NAME_KEY = "Mux_Configuration";
	
	private static Hashtable APPLICABILITY = null;

	public CZSMuxCardConfigurationPanel(Map applicability, int op,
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
	    
	    CZFWTextField tf = new CZFWTextField(15, 30);
	    tfa = new CZFWTextAttribute(
	                new ZString("pathID"),
	                 tf,
	                 getPanelName(),
	                 getString("PathId"));
	    addAttribute(tfa);
	    int cardType=0;
		// The data must be a CSMuxCardData, directly or inside a template, or the cast throws
		// ClassCastException. Null data means add mode, and then the container must be a
		// CZSCardAddWizard.
		BaseData baseData = context.getSelection(0).getData();
	    if (baseData != null) {// for Edit mode and Template mode
            if (baseData instanceof CSTemplateData) {
                cardType = ((CSMuxCardData)
                        ((CSTemplateData)baseData).
                        getEntityData()).getCardDorvovanType().getCurrentValue();
            } else {
                cardType = ((CSMuxCardData)context.getSelection(0).getData()).
                        getCardDorvovanType().getCurrentValue();
            }
        } else { // for add mode
            cardType = ((CSMuxCardData)((CZSCardAddWizard)getContainer()).
                    getCardData()).getCardDorvovanType().getCurrentValue();
        }
	    // ITU range fields only for card types 37 and 42
	    if (cardType == 37 || 
	            cardType == 42) {
	        // For type 37 or 42 the panel ends up with three attributes: pathID, startItu and
	        // endItu. Any other type, such as 8, gives pathID alone.
	        CZFWNumericTextField tf2 = new CZFWNumericTextField(5, 3);
	        CZFWTextAttribute tfa2 = new CZFWTextAttribute(
	                new ZInteger("startItu"),
	                 tf2,
	                 getPanelName(),
	                 getString("StartItu"),
	           2);
	        addAttribute(tfa2);
	        
	        CZFWNumericTextField tf3 = new CZFWNumericTextField(5, 3);
	        // endItu is registered after startItu. Both take a numeric field with arguments (5, 3)
	        // and a trailing 2.
	        CZFWTextAttribute tfa3 = new CZFWTextAttribute(
	                new ZInteger("endItu"),
	                 tf3,
	                 getPanelName(),
	                 getString("EndItu"),
	            2);
	        addAttribute(tfa3);
	    }
	}
	
	/**
	 * Returns applicability hashtable
	 */
    private static Hashtable getApplicability() {
 	   // The first call creates a CSMuxCardData with all its attributes and maps its handle's type
 	   // string to its attribute list. Every later call, from any instance, returns the same
 	   // table.
 	   if (APPLICABILITY == null) {
 	 	  APPLICABILITY = new Hashtable();
 	 	  CSMuxCardData d = new CSMuxCardData();
 	 	  d.createAllAttributes();
 	 	  APPLICABILITY.put(
 	 	            d.getHandle().getTypeAsString(),
 	 	            d.makeAttrList()); 
 	   }
 	   return APPLICABILITY;
    }

}
