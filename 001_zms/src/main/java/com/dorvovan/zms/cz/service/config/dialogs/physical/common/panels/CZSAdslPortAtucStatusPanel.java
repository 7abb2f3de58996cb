/*
 * Groups the ADSL port ATU-C status panels. The config status panel is always included. The
 * current-status bit panel is added after it only when the first selected object's Device ancestor
 * has a MALC type.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSBaseMultiConfigPanel;

import java.util.Map;
import java.util.Vector;

public class CZSAdslPortAtucStatusPanel extends CZSBaseMultiConfigPanel {
	private static final String PANEL_NAME_KEY = "AtucStatus";
	
	
    public CZSAdslPortAtucStatusPanel(Map applicability, int op, CZFWContext context, 
    								  CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.adslPort", applicability, op, context, container);
    }
    
    protected void createComponents(Vector components){
    	components.add(new CZSADSLAtucStatusConfigPanel(applicability, op, container));
    	// Only the first selection decides; with several nodes selected, the others are not
    	// consulted. A Device ancestor is expected, since the result is used directly.
    	CZFWBaseObject treeNode = context.getSelection(0);
		CZFWBaseObject device = treeNode.getParentInstance("Device");
		if (CZFWModelUtils.isMALC(device.getType())){
			components.add(new CZSAdslPortAtucCurrStatusPanel(applicability, op, container));
		}
		
    }
   
}
