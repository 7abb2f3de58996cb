/*
 * Shows a list of objects in two columns, a name and an identifier, on top of the shared list
 * config panel. The constructor stores the model factory type and then runs the parent's base
 * container setup; getModelFactoryType returns that stored value. When a list arrives, the parent
 * handles it first, and then each row is filled from its base object.
 */
package com.dorvovan.zms.cz.service.perf.bulkStats.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.awt.Dimension;
import java.util.List;
import java.util.Vector;

public class CZBulkStatsListPanel extends CZListConfigPanel
{
    private String modelFactoryType;

    private static final String PANEL_NAME_KEY = "Community_Names";

    private static final String NAME_KEY = "Name";

    private static final String ACCESS_KEY = "Access";

    public CZBulkStatsListPanel(CZFWContext context, CZFWPanelContainer container, String modelFactoryType)
    {
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.community", 2, null, context, container, true, false);

        this.modelFactoryType = modelFactoryType;

        // The parent's setup is called explicitly here, after the field is assigned; the local
        // initBaseContainer override does nothing.
        super.initBaseContainer();

        setPreferredSize(new Dimension(200, 200));
    }

    public String getStatsMapListType()
    {
        return getFilterType();
    }

    protected void initBaseContainer()
    {
        // the base container is set up by the constructor once modelFactoryType is known
    }

    @Override
    protected String getFilterType()
    {
        // getStatsMapListType also goes through here, so both return the base container's object
        // type.
        return getBaseContainer().getObjectType();
    }

    @Override
    public void modifyRow(int row, BaseData obj)
    {
        // Nothing to do
    }

    protected Vector createTableRowVector(Vector dataList)
    {
        Vector objects = new Vector(dataList.size());
        for (int i = 0; i < dataList.size(); i++)
        {
            // Each entry gets an empty row with two slots, one for each column added in
            // addColumnsToTable.
            Vector fields = new Vector(2);
            objects.add(fields);
        }
        return objects;
    }

    @Override
    protected void listReceived(List dataList)
    {
        super.listReceived(dataList);
        Vector objects = new Vector(dataList.size());
        for (int i = 0; i < dataList.size(); i++)
        {
            CZFWBaseObject obj = getBaseObjectForRow(i);
            setValueAt(i, 0, obj.getName());
            // Physical entries get a port identifier: the ifIndex for GPON types and ifTypePortId
            // for the others. Any other object shows its type instead.
            if (obj.getData() instanceof CSPhysicalData)
            {
                if (TypeUtils.isGponPhysical(obj.getData().getTypeAsString()))
                {
                    setValueAt(i, 1, ((CSPhysicalData) obj.getData()).getIfIndex().getCurrentValueAsString());
                }
                else
                {
                    setValueAt(i, 1, ((CSPhysicalData) obj.getData()).getIfTypePortId().getCurrentValueAsString());
                }
            }
            else
            {
                setValueAt(i, 1, obj.getType());
            }
        }
        selectRow(1);
    }

    @Override
    protected String getModelFactoryType()
    {
        return modelFactoryType;
    }

    @Override
    protected void addColumnsToTable()
    {
        // Column 0 uses the label looked up for NAME_KEY, and column 1 has the fixed header Id.
        table.addColumn(getDisplayString(NAME_KEY), 0);
        table.addColumn("Id", 1);
    }
}
