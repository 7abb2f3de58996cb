package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSApsGroupConfigData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A list panel for the Sonet APS group information
 */
public class CZSonetAPSGroupListPanel extends CZListConfigPanel
{
    /**
     * maps mode codes to their localized display strings
     */
    private Hashtable ht;

    /** Use to define the name of the panel. */
    private static final String PANEL_NAME = "SonetAPSPanel";

    private static final String GROUP_NAME = "GroupName";

    private static final String GROUP_MODE = "mode";

    /**
     * Contructor
     * 
     * @param mode
     *            The mode this panel is being displayed in.
     * @param context
     *            The context object this panel is in.
     * @param dialog
     *            The container in which this panel resides.
     */
    public CZSonetAPSGroupListPanel(int mode, CZFWContext context,
            CZFWPanelContainer dialog)
    {
        // The "ApsGroupConfig" name and the properties prefix decide which data and strings the
        // list shows. Add and delete are removed, so groups can only be viewed or modified here.
        super(PANEL_NAME, "com.dorvovan.zms.cz.service.config.",
        		"properties.sonetAPSGroup", mode, 
        		"ApsGroupConfig", 
        		context, dialog);
        configureModeTable();
        removeAddButton();
        removeDeleteButton();
    }

    /**
     * @param row
     *            The row that was clicked
     * @param data
     *            The data that corresponds to the row selected.
     */
    protected void modifyRow(int row, BaseData data)
    {
        // Column order must match addColumnsToTable: 0 is the name and 1 is the localized mode.
        CSApsGroupConfigData sonetData = (CSApsGroupConfigData) data;

        this.setValueAt(row, 0, sonetData.getName().getCurrentValueAsString());
        this.setValueAt(row, 1, this.getMode(sonetData.getConfigMode()
                .getCurrentValueAsString()));
    }

    /**
     * Create the row data to be inserted into the table's model.
     * 
     * @param dataList
     *            A list of data objects to produce the rows.
     * @return Vector A vector of vectors where each inner vector represents a
     *         row.
     */
    protected Vector createTableRowVector(Vector dataList)
    {
        CSApsGroupConfigData data;
        Vector children = new Vector();
        Vector child;

        // Each row is a two-element Vector in the same column order as modifyRow, e.g. [name,
        // localized "oneToN"] for mode "2".
        for (int i = 0; i < dataList.size(); i++)
        {
            data = (CSApsGroupConfigData) dataList.elementAt(i);
            child = new Vector();

            child.addElement(data.getName().getCurrentValueAsString());
            child.addElement(this.getMode(data.getConfigMode()
                    .getCurrentValueAsString()));
            children.addElement(child);
        }
        return children;
    }

    /**
     * Used by add column in ListPanel to add columns to table.
     */
    protected void addColumnsToTable()
    {
        table.addColumn(this.getString(GROUP_NAME),
        		0);
        table.addColumn(this.getString(GROUP_MODE),
        		1);
    }

    /**
     * Used by getVerbObject to determine the VerbObject namespace.
     */
    protected String getModelFactoryType()
    {
        return "SonetAPSGroup";
    }

    /**
     * Method converts mode to getString() keys and then gets the internationalized
     * string and returns it.
     * 
     * @param mode
     *            String used with look-up table to determine type of mode.
     * 
     * @return localized mode name.
     */
    private String getMode(String mode)
    {
        // Mode codes that are not in the table, including null, show the "UnknownArch" string
        // rather than failing.
        String arch = (String) ht.get(mode);
        if (arch == null)
            arch = this.getString("UnknownArch");

        return arch;
    }

    /**
     * Method that creates a look-up table with string values.
     */
    private void configureModeTable()
    {
        // The keys are the string form of the config mode value. They are not in numeric order,
        // but lookup is by key, so the order does not matter.
        ht = new Hashtable();
        ht.put("1", this.getString("onePlusOne"));
        ht.put("3", this.getString("onePlusOneCompat"));
        ht.put("4", this.getString("onePlusOneOpt"));
        ht.put("2", this.getString("oneToN"));
    }
}
