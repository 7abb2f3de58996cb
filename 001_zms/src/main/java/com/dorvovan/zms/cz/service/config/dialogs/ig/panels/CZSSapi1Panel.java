/*
 * Supplies the SAPI1 variant of the SAPI panel: the same five attributes as the base class, named
 * with a sapi1 prefix and created with access value 1 instead of the base class's 3.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ig.panels;

import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;

import java.util.Map;

public class CZSSapi1Panel extends CZSSapiPanel {
    //**************************************************************************
    // Public Methods
    //**************************************************************************
    public CZSSapi1Panel(Map applicability, int op,
			CZFWPanelContainer container) {
		super(applicability, op, PANEL_NAME_KEY, container);
	}

	protected String getAttrName(String attrKey) {
    	// Mirrors CZSSapi0Panel key for key with sapi1 names, so FRAMES_KEY gives "sapi1Frames".
    	// An unlisted key falls through to CZFWCommonConstants.CLEAR_TEXT.
    	if (attrKey.equals(FRAMES_KEY))
    		return "sapi1Frames";
    	else if (attrKey.equals(N200_KEY))
        	return "sapi1N200";
		else if (attrKey.equals(T200_KEY))
        	return "sapi1T200";
		else if (attrKey.equals(T203_KEY))
        	return "sapi1T203";
    	else if (attrKey.equals(PPS_MODE_KEY))
    		return "sapi1PpsMode";
    	else 
    		return CZFWCommonConstants.CLEAR_TEXT;
    }
	
	protected int getAttrAccess() {
		// The base addAttributes calls this for each of its five attributes, so all of them take
		// the value 1.
		return 1; 
	}

    //**************************************************************************
    // Private Instance Variables
    //**************************************************************************
    
    /** Application Specific */
    private static final String PANEL_NAME_KEY = "SAPI1";
}
