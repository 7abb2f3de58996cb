/*
 * View panel for the device diagnostic dialogs. Its left side holds one CZDRaptor100ConfigPanel
 * built with the same context and container, and no other side is overridden here.
 */
package com.dorvovan.zms.cz.service.diags.dialogs.device.panels;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSSideBySideContainer;
import com.dorvovan.zms.cz.service.diags.dialogs.common.panels.CZDConfigViewPanel;

import java.util.ArrayList;
import java.util.List;

public class CZDRaptor100ConfigViewPanel extends CZDConfigViewPanel {

    /**
     * CZDRaptor100ConfigViewPanel.
     * 
     * @param op
     * 
     * @param context
     * @param container
     */
    public CZDRaptor100ConfigViewPanel(int op, CZFWContext context, CZSSideBySideContainer container) {
        super(op, context, container);
    }
    
    protected List getLeftSidePanels() {
        // A new list and a new panel are built on every call, so no panel instance is shared
        // between calls.
        List l = new ArrayList();
        l.add(new CZDRaptor100ConfigPanel(2,getContext(),getContainer()));
        return l;
    }

}
