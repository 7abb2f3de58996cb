/*
 * Serves as the base for the SAPI panels of a Gr303_Ig object. addAttributes builds the same five
 * attributes for every subclass: three combo boxes (T200, T203, PPS mode) and two text fields
 * (frames, N200). Each attribute is labelled from its key and named by the subclass's getAttrName.
 * Subclasses therefore differ only in attribute names and, optionally, in the access value
 * returned by getAttrAccess.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ig.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.components.CZSGr303IgPpsMode;
import com.dorvovan.zms.cz.service.config.components.CZSGr303IgT200;
import com.dorvovan.zms.cz.service.config.components.CZSGr303IgT203;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

public abstract class CZSSapiPanel extends CZConfigPanel {
    //**************************************************************************
    // Public Methods
    //**************************************************************************
    public CZSSapiPanel(Map applicability, int op, String panelNameKey, CZFWPanelContainer container) {
		super(panelNameKey, "properties.ig", applicability, op, container);
	}
    
    protected void addPanelObjectTypes() {
    	addToPanelObjectTypes("Gr303_Ig");  	
    }
    
    protected void addAttributes() {
    	CZFWComboBox cb = new CZSGr303IgT200();
    	// Each key is used twice: the subclass turns it into the attribute name, and
    	// getDisplayString turns it into the label.
    	CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZInteger(getAttrName(T200_KEY)), cb, getPanelName(), getDisplayString(T200_KEY), getAttrAccess());
    	addAttribute(cba);
    	
    	// The cb and cba variables are reused for each combo box; each attribute is registered
    	// before the variable is reassigned.
    	cb = new CZSGr303IgT203();
    	cba = new CZFWComboBoxAttribute(new ZInteger(getAttrName(T203_KEY)), cb, getPanelName(), getDisplayString(T203_KEY), getAttrAccess());
    	addAttribute(cba);

    	cb = new CZSGr303IgPpsMode();
    	cba = new CZFWComboBoxAttribute(new ZInteger(getAttrName(PPS_MODE_KEY)), cb, getPanelName(), getDisplayString(PPS_MODE_KEY), getAttrAccess());
    	addAttribute(cba);
     	
    	// Frames and N200 are held as ZString text in CZFWTextField(7, 7) fields rather than as
    	// ZInteger combo choices.
    	CZFWTextField tf = new CZFWTextField(7, 7);
    	CZFWTextAttribute ta = new CZFWTextAttribute(new ZString(getAttrName(FRAMES_KEY)), tf, getPanelName(), getDisplayString(FRAMES_KEY), getAttrAccess());
    	addAttribute(ta);
    	
     	tf = new CZFWTextField(7, 7);
    	ta = new CZFWTextAttribute(new ZString(getAttrName(N200_KEY)), tf, getPanelName(), getDisplayString(N200_KEY), getAttrAccess());
    	addAttribute(ta);

    	// Closes attribute creation once all five attributes are added.
    	addingComplete();
    }
    
    protected int getAttrAccess() {
    	// Access value passed to every attribute built above, unless a subclass overrides it as
    	// CZSSapi1Panel does.
    	return 3; 
    }

    //**************************************************************************
    // Protected/Private Instance Variables
    //**************************************************************************
    
    /** Application Specific */
    protected static final String FRAMES_KEY = "Frames";
    protected static final String N200_KEY = "N200";
    protected static final String T200_KEY = "T200";
    protected static final String T203_KEY = "T203";
    protected static final String PPS_MODE_KEY = "PPS_Mode";
    
   
    //**************************************************************************
    // Protected Methods
    //**************************************************************************
    protected abstract String getAttrName(String attrKey);
}
