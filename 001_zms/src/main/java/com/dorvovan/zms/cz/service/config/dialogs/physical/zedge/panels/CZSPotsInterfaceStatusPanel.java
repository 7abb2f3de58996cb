/*
 * Groups the POTS port status panels into one multi-panel view. The operational status panel is
 * always first. The FXS status panel follows only in a non-template dialog whose selected data has
 * ifType 102.
 */
package com.dorvovan.zms.cz.service.config.dialogs.physical.zedge.panels;

import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSBaseMultiConfigPanel;

import java.util.Map;
import java.util.Vector;

public class CZSPotsInterfaceStatusPanel extends CZSBaseMultiConfigPanel
{
    private static final String PANEL_NAME_KEY = "Interface_Status";

    public CZSPotsInterfaceStatusPanel(int op, Map applicability, CZFWContext context, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "properties.zedgePotsPort", applicability, op, context, container);
    }

    /**
     * Same as the first constructor but with a null applicability map.
     */
    public CZSPotsInterfaceStatusPanel(int op, CZFWContext context, CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "properties.zedgePotsPort", null, op, context, container);
    }

    protected void createComponents(Vector components)
    {
        components.add(new CZSPotsInterfaceOperStatusPanel(op, container));
        // Outside templates, the selection's data is cast straight to CSPotsPhysicalData and its
        // ifType is read. In a template dialog no FXS panel is added, whatever the type.
        if (!((CZFWBaseDialog) container.getParentDialog()).isTemplate()) {
			CSPotsPhysicalData potsData = (CSPotsPhysicalData) context.getSelection(0).getData();
			int ifType = potsData.getIfType().getCurrentValue();
			if (ifType == 102)
		        components.add(new CZSPotsInterfaceFxsStatusPanel(op, container));
        } 
    }
}
