package com.dorvovan.zms.cz.service.config.dialogs.device.dscp2cos.panels;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSDscp2CosData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.Map;

/**
 * The attributes of one DSCP-to-CoS entry: its DSCP index.
 */
public class CZSDscp2CosPanel extends CZConfigPanel
{
    private static final String PANEL_NAME_KEY = "Dscp2Cos";

    public CZSDscp2CosPanel(int op, Map applicability, CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "properties.dscp2Cos", applicability, op, container);
    }

    protected void addAttributes()
    {
        CZFWNumericTextField tf = new CZFWNumericTextField(2, 5);
        addAttribute(new CZFWTextAttribute(new ZInteger(CSDscp2CosData.DSCP_INDEX_ATTR), tf, getPanelName(),
                getDisplayString("DscpIndex")));

        addingComplete();
    }
}
