package com.dorvovan.zms.cz.service.config.dialogs.device.zrg.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSVideoMulticastSourceData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSCAddRequestMgr;

import java.util.Vector;

import javax.swing.JDialog;

/**
 * Panel for VideoMulticastSource list
 */
public class CZSVideoMulticastSourceListPanel extends CZListConfigPanel {
    // Internationalization keys
    /** Key for this panel; used for local attributes */
    private static final String PANEL_NAME_KEY = "VideoMulticastSource_List";
    /** Key for the Index column */
    private static final String INDEX_KEY = "VMSList_Index";
    /** Key for the Name column */
    private static final String NAME_KEY = "VMSList_Name";
    /** Key for the Source Address column */
    private static final String SOURCE_ADDRESS_KEY = "VMSList_SourceAddress";
    /** Key for the Net Mask column */
    private static final String NET_MASK_KEY = "VMSList_NetMask";

    /**
     * Constructor
     * @param operation operation type (Add, Modify, Detail, etc.)
     * @param context the context for this service
     * @param container container for panels
     */
    public CZSVideoMulticastSourceListPanel(int operation, CZFWContext context,
                                 CZFWPanelContainer container) {
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.",
              "properties.videoMulticastSource", operation,
              "VideoMulticastSource", context, container);
    }

    /**
     * Replace the contents of the selected row with the given data
     * @param row the selected row
     * @param data the new contents of the row
     */
    public void modifyRow(int row, BaseData data) {
        // The cast assumes every row's data is a CSVideoMulticastSourceData; any other type throws
        // ClassCastException.
        CSVideoMulticastSourceData vsc = (CSVideoMulticastSourceData)data;

        // Column order here must match createTableRowVector and addColumnsToTable: name, index,
        // address, mask.
        setValueAt(row, 0, vsc.getName().getCurrentValueAsString());
        setValueAt(row, 1, vsc.getMulticastSourceIndex().getCurrentValueAsString());
        setValueAt(row, 2, vsc.getMulticastSourceAddress().getCurrentValueAsString());
        setValueAt(row, 3, vsc.getMulticastSourceNetMask().getCurrentValueAsString());
    }

    /**
     * Overide of default implementation; get context for VideoMulticastSource add
     * from the base container.
     */
    protected void addWasChosen() {
        // A fresh context is built so the add request carries only the base container as its
        // selection, not the panel's own context.
        CZFWContext newCtxt = new CZFWContext();
        CZFWBaseObject obj;

        obj = getBaseContainer();
        newCtxt.addSelection(obj);
        // Without a container there is no parent dialog, so the add request is created with a null
        // owner.
        if (getContainer() == null) {
            new CZSCAddRequestMgr(newCtxt, (JDialog)null, this);
        } else {
            new CZSCAddRequestMgr(newCtxt, getContainer().getParentDialog(), this);
        }
    }

    /**
     * Creates the rows to add to the table
     * @param dataList Vector of CSVideoMulticastSourceData objects
     * @return Vector of values to add
     */
    protected Vector createTableRowVector(Vector dataList) {
        // One inner Vector of four strings per data item, in the same column order as modifyRow;
        // an empty list yields an empty Vector.
        Vector objects = new Vector(dataList.size());
        Vector fields;

        for (int i = 0; i < dataList.size(); i++) {
            CSVideoMulticastSourceData vsc = (CSVideoMulticastSourceData) dataList.get(i);

            fields = new Vector(4);
            fields.add(vsc.getName().getCurrentValueAsString());
            fields.add(vsc.getMulticastSourceIndex().getCurrentValueAsString());
            fields.add(vsc.getMulticastSourceAddress().getCurrentValueAsString());
            fields.add(vsc.getMulticastSourceNetMask().getCurrentValueAsString());
            objects.add(fields);
        }

        return objects;
    }

    /**
     * Returns the factory type of the model being added.
     * @return the factory type.
     */
    protected String getModelFactoryType() {
        // Must match the factory type passed to the superclass constructor.
        return "VideoMulticastSource";
    }

    /**
     * Adds columns to the VideoMulticastSource table
     */
    protected void addColumnsToTable() {
        // The second argument is the model column index, so headers line up with the field order
        // in createTableRowVector.
        table.addColumn(getDisplayString(NAME_KEY), 0);
        table.addColumn(getDisplayString(INDEX_KEY), 1);
        table.addColumn(getDisplayString(SOURCE_ADDRESS_KEY), 2);
        table.addColumn(getDisplayString(NET_MASK_KEY), 3);
    }
}
