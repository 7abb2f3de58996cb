/*
 * Lists malicious caller entries in three columns: id, URI and enabled state. createTableRowVector
 * builds all rows and modifyRow refreshes one, both using fixed indexes 0 to 2 that match
 * addColumnsToTable. The enable code is turned into a label by getEnabledStatusString.
 */
package com.dorvovan.zms.cz.service.config.dialogs.voip.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSMaliciousCallerData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

public class CZSMaliciousCallerListPanel extends CZListConfigPanel
{

    private static final String PANEL_NAME_KEY = "MaliciousCaller_List";

    private static final String ID_KEY = "MaliciousCaller_Id";
    private static final String URI_KEY = "MaliciousCaller_URI";
    private static final String ENABLED_KEY = "MaliciousCaller_Enabled";

    public CZSMaliciousCallerListPanel(int op, CZFWContext context,
            CZFWPanelContainer container)
    {
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.",
                "properties.voIP", op, "MaliciousCaller", context, container);
    }

    /**
     * Casts to CSMaliciousCallerData, which throws for other data types. Column 1 receives the
     * uri's current value itself, while id is stored as its string form.
     */
    public void modifyRow(int row, BaseData data)
    {
        CSMaliciousCallerData mcd = (CSMaliciousCallerData) data;

        setValueAt(row, 0, mcd.getId().getCurrentValueAsString());
        setValueAt(row, 1, mcd.getUri().getCurrentValue());
        setValueAt(row, 2, getEnabledStatusString(mcd.getEnable()
                .getCurrentValue()));

    }

    /**
     * Builds one three-element row per entry in list order, with the same cell contents as
     * modifyRow. An empty list gives an empty result.
     */
    protected Vector createTableRowVector(Vector dataList)
    {
        Vector objects = new Vector(dataList.size());
        for (int i = 0; i < dataList.size(); i++)
        {
            CSMaliciousCallerData mcd = (CSMaliciousCallerData) dataList.get(i);
            Vector fields = new Vector(3);
            fields.add(mcd.getId().getCurrentValueAsString());
            fields.add(mcd.getUri().getCurrentValue());
            fields.add(getEnabledStatusString(mcd.getEnable().getCurrentValue()));

            objects.add(fields);

        }
        return objects;
    }

    protected String getModelFactoryType()
    {
        return "MaliciousCaller";
    }

    protected void addColumnsToTable()
    {
        // These fixed indexes must match the positions used in modifyRow and createTableRowVector.
        table.addColumn(getDisplayString(ID_KEY), 0);
        table.addColumn(getDisplayString(URI_KEY), 1);
        table.addColumn(getDisplayString(ENABLED_KEY), 2);

    }

    /**
     * Maps 1 to the "enabled" label and 2 to the "disabled" label. Any other code, for example 0,
     * yields an empty string, so the cell shows blank.
     */
    protected String getEnabledStatusString(int enabled)
    {
        String enableStatus = "";
        if (enabled == 1)
            enableStatus = getString("enabled");
        else if (enabled == 2)
            enableStatus = getString("disabled");

        return enableStatus;
    }
}
