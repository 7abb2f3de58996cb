/*
 * Groups two DSL port status sub-panels under one Status panel: operational status first, then
 * line rate. Both receive the same applicability map, operation code and container, but only the
 * operational status panel also gets the context.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSBaseMultiConfigPanel;

import java.util.Map;
import java.util.Vector;

public class CZSDSLPortStatusPanel extends CZSBaseMultiConfigPanel
{
    private static final String PANEL_NAME_KEY = "Status"; 

    public CZSDSLPortStatusPanel ( Map applicability, int op, CZFWContext context,CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "properties.dslPort", applicability, op, context, container);
    }

    protected void createComponents(Vector components)
    {        
        // The add order sets the order of the sub-panels in the components vector.
        components.add(new CZSDSLPortOperStatusPanel(applicability,op,context,container));
        components.add(new CZSDSLPortLineRatePanel(applicability,op,container));    	        
    }
}
