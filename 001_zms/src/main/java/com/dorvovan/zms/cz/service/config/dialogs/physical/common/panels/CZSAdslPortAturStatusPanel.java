/*
 * Groups the ADSL port ATU-R status panels. The ATU-R status config panel is always added. For
 * devices of a MALC type, the ATU-R current-status bit panel is added after it.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSBaseMultiConfigPanel;

import java.util.Map;
import java.util.Vector;

public class CZSAdslPortAturStatusPanel extends CZSBaseMultiConfigPanel {
	private static final String PANEL_NAME_KEY = "AturStatus";

    public CZSAdslPortAturStatusPanel(Map applicability, int op, CZFWContext context, CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.adslPort", applicability, op, context, container);
    }
    
    protected void createComponents(Vector components){
    	components.add(new CZSADSLAturStatusConfigPanel(applicability, op, container));
    	// Only the first selected node is walked up to its Device instance, and that device's type
    	// alone decides whether the extra panel appears.
    	CZFWBaseObject treeNode = context.getSelection(0);
		CZFWBaseObject device = treeNode.getParentInstance("Device");
		if (CZFWModelUtils.isMALC(device.getType())){
    		components.add(new CZSAdslPortAturCurrStatusPanel(applicability, op, container));
    	}
    }
   }
