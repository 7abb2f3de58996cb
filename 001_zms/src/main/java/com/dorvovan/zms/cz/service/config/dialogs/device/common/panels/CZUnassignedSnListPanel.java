package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.UnassignedSnHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSUnassignedSnData;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWOmciPortStatusContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigStatsPanel;

import java.util.Vector;

import javax.swing.ListSelectionModel;

/**
 * Read-only list of unassigned serial numbers under a device, showing each one's serial number and
 * OLT name. Single selection only.
 */
public class CZUnassignedSnListPanel extends CZListConfigStatsPanel
{
    private CSEntityData topNode;

    private static final String PANEL_NAME_KEY = "UnassignedSn";

    private static final int SN_IDX = 0;

    private static final int OLT_NAME_IDX = 1;

    public CZUnassignedSnListPanel(int panelMode, CZFWContext context,
            CZFWPanelContainer dialog)
    {
        // Both constructors share the GPON OLT physical property names and model, and differ only
        // in where the top node comes from.
        super(CZUnassignedSnListPanel.PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.",
                "properties.gponOltPhysical", panelMode,
                "GponOlt_Physical", context, dialog);

        // Uses the first selected context object; it must carry CSEntityData whose handle is a
        // DeviceHandle, because getListRequestHandle casts it.
        initPanel((CSEntityData) context.getSelection(0).getData());
    }

    public CZUnassignedSnListPanel(int panelMode, CZFWBaseObject topNode, CZFWPanelContainer dialog)
    {
        super(CZUnassignedSnListPanel.PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.",
                "properties.gponOltPhysical", panelMode,
                "GponOlt_Physical", new CZFWContext(topNode),
                dialog);

        // A new context is wrapped around topNode so the base list panel has one, even when the
        // caller has no selection.
        initPanel((CSEntityData) topNode.getData());
    }

    /**
     * @param topNode
     *            The base of this list.
     */
    private void initPanel(CSEntityData topNode)
    {
        this.topNode = topNode;

        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }

    /**
     * Get the handle used when dealing with lists
     * 
     * @return The handle used to complete a list of request.
     */
    protected BaseHandle getListRequestHandle()
    {
        // The list request is scoped to the top node's device; a top node whose handle is not a
        // DeviceHandle fails here with a ClassCastException.
        return new UnassignedSnHandle((DeviceHandle) topNode.getHandle());
    }

    /**
     * Get the filter that is put on the data objects returned from the server
     * when the list is completed.
     * 
     * @return Create a filter used by the ListPanel when returning data.
     */
    public BaseFilter getFilter()
    {
        // Keeps only objects of type "UnassignedSn" from the server reply.
        return new BaseFilter("UnassignedSn");
    }

    /**
     * @return CZFWStandardButtonSet The buttons shown on the panel.
     */
    protected CZFWStandardButtonSet getButtonSet()
    {
        return new CZFWStandardButtonSet(this);
    }

    /**
     * @param row
     *            The row that was clicked
     * @param data
     *            The data that corresponds to the row selected.
     */
    public void modifyRow(int row, BaseData data)
    {
    }

    /**
     * Create the row data to be inserted into the table's model.
     * 
     * @param dataList
     *            A list of data objects to produce the rows.
     * @return Vector A vector of vectors where each inner vector represents a row.
     */
    protected Vector createTableRowVector(Vector dataList)
    {
        CSUnassignedSnData snData;
        Vector children = new Vector();
        Vector child;

        for (int i = 0; i < dataList.size(); i++)
        {
            snData = (CSUnassignedSnData) dataList.elementAt(i);
            // The indexes are SN_IDX (0) and OLT_NAME_IDX (1), and must match addColumnsToTable.
            // Each item must carry its GPON OLT data, or the OLT name lookup fails.
            child = new Vector(2);

            child.addElement(snData.getName().getCurrentValue());
            child.addElement(snData.getGponOltData().getName().getCurrentValue());

            children.addElement(child);
        }
        return children;
    }

    /**
     * Used by getVerbObject to determine the VerbObject namespace.
     * 
     * @return String The namespace of model beig controlled.
     */
    protected String getModelFactoryType()
    {
        return "physical";
    }

    /**
     * Creates the containter to be used in this panel.
     * 
     * @param parent
     *            The object that will be the parent of the container being created.
     * @return CZFWContainer Returns the container to be used by this panel.
     */
    protected CZFWContainer createContainer(CZFWBaseObject parent)
    {
        // The status container used here is the OMCI port status one, not a generic container.
        return new CZFWOmciPortStatusContainer(parent);
    }

    /**
     * Used by add column in ListPanel to add columns to table.
     */
    protected void addColumnsToTable()
    {
        table.addColumn(getString("SerialNumber"), CZUnassignedSnListPanel.SN_IDX);
        table.addColumn(getString("Olt"), CZUnassignedSnListPanel.OLT_NAME_IDX);
    }
}
