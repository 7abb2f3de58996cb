/*
 * Lists SIP dial plan entries in six columns: match string, IP address, destination, number of
 * digits, prefix strip count and prefix. The type, interdigit timeout and server index edited in
 * the config panel are not shown here. Headers, full row building and single-row refresh all use
 * the same fixed indexes 0 to 5.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSSipDialPlanData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

public class CZSSipDialPlanListPanel extends CZListConfigPanel
{
    private static final String PANEL_NAME_KEY = "SipDialPlan_List";

    private static final String MATCH_STRING = "SipDialPlan_MatchString";
    private static final String IP_ADDR = "SipDialPlan_IPAddr";
    private static final String DESTINATION = "SipDialPlan_Destination";
    private static final String NUM_OF_DIGITS = "SipDialPlan_NumOfDigits";
    private static final String PREFIX_STRIP = "SipDialPlan_PrefixStrip";
    private static final String PREFIX = "SipDialPlan_Prefix";

    public CZSSipDialPlanListPanel(int op, CZFWContext context,
            CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.",
                "properties.voIP", op, "SipDialPlan", context, container);
    }

    /**
     * Casts to CSSipDialPlanData and overwrites the six cells of one row with each field's string
     * form, in header order.
     */
    public void modifyRow(int row, BaseData data)
    {
        CSSipDialPlanData sdpd = (CSSipDialPlanData) data;

        setValueAt(row, 0, sdpd.getMatchString().getCurrentValueAsString());
        setValueAt(row, 1, sdpd.getIpAddr().getCurrentValueAsString());
        setValueAt(row, 2, sdpd.getDestName().getCurrentValueAsString());
        setValueAt(row, 3, sdpd.getNumOfDigits().getCurrentValueAsString());
        setValueAt(row, 4, sdpd.getStripPrefixDigits().getCurrentValueAsString());
        setValueAt(row, 5, sdpd.getPrefixString().getCurrentValueAsString());

    }

    /**
     * Builds one six-string row per entry in list order, mirroring modifyRow. An empty list gives
     * an empty result.
     */
    protected Vector createTableRowVector(Vector dataList)
    {
        Vector objects = new Vector(dataList.size());
        for (int i = 0; i < dataList.size(); i++)
        {
            CSSipDialPlanData sdpd = (CSSipDialPlanData) dataList.get(i);
            Vector fields = new Vector(6);

            fields.add(sdpd.getMatchString().getCurrentValueAsString());
            fields.add(sdpd.getIpAddr().getCurrentValueAsString());
            fields.add(sdpd.getDestName().getCurrentValueAsString());
            fields.add(sdpd.getNumOfDigits().getCurrentValueAsString());
            fields.add(sdpd.getStripPrefixDigits().getCurrentValueAsString());
            fields.add(sdpd.getPrefixString().getCurrentValueAsString());

            objects.add(fields);

        }
        return objects;
    }

    protected String getModelFactoryType()
    {
        return "SipDialPlan";
    }

    /**
     * Changing any index here also requires changing modifyRow and createTableRowVector, which
     * fill cells by the same positions.
     */
    protected void addColumnsToTable()
    {
        table.addColumn(getDisplayString(MATCH_STRING), 0);
        table.addColumn(getDisplayString(IP_ADDR), 1);
        table.addColumn(getDisplayString(DESTINATION), 2);
        table.addColumn(getDisplayString(NUM_OF_DIGITS), 3);
        table.addColumn(getDisplayString(PREFIX_STRIP), 4);
        table.addColumn(getDisplayString(PREFIX), 5);
    }
}
