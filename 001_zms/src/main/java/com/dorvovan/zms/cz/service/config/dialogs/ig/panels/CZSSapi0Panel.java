/*
 * Supplies the SAPI0 variant of the SAPI panel by mapping each shared attribute key to a
 * sapi0-prefixed attribute name, keeping the base class's access value.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ig.panels;

import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;

import java.util.Map;

public class CZSSapi0Panel extends CZSSapiPanel {
    //**************************************************************************
    // Public Methods
    //**************************************************************************
    public CZSSapi0Panel(Map applicability, int op,
			CZFWPanelContainer container) {
		super(applicability, op, PANEL_NAME_KEY, container);
	}

	protected String getAttrName(String attrKey) {
    	// For example, T203_KEY yields "sapi0T203", which names the ZInteger the base class
    	// creates. Any key not listed maps to CZFWCommonConstants.CLEAR_TEXT.
    	if (attrKey.equals(FRAMES_KEY))
    		return "sapi0Frames";
    	else if (attrKey.equals(N200_KEY))
        	return "sapi0N200";
		else if (attrKey.equals(T200_KEY))
        	return "sapi0T200";
		else if (attrKey.equals(T203_KEY))
        	return "sapi0T203";
    	else if (attrKey.equals(PPS_MODE_KEY))
    		return "sapi0PpsMode";
    	else 
    		return CZFWCommonConstants.CLEAR_TEXT;
    }

    //**************************************************************************
    // Private Instance Variables
    //**************************************************************************
    
    /** Application Specific */
    private static final String PANEL_NAME_KEY = "SAPI0";
}
