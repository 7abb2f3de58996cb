package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.RprTopoImageHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZBinaryString;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZDynamicListPanel;
import com.dorvovan.zms.ps.PsData.PSEntityData;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The List Panel for the RprTopoImageList.
 */
public class CZSRprTopoImageListPanel extends CZDynamicListPanel
{
    /** The panel's key for aquiring info from the Resource Properties */
    private static final String PANEL_NAME_KEY = "RprTopoImageList";

    
    /**
     * Constructor.
     * @param context The context for this dialog.
     * @param prntPnl The CZFWPanelContainer that contains the Dialog that contains this Panel.
     */
    public CZSRprTopoImageListPanel(CZFWContext context, CZFWPanelContainer prntPnl)
    {
        // Mode 2 is passed to the superclass and all buttons are removed, so the topology image
        // list is view-only.
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.rpr", 2,
                        "RprTopoImage", context, prntPnl);
        removeAllButtons();
    }
    
    
    /**
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseAttrPanel#getFilter()
     */
    public BaseFilter getFilter()
    {
        // The MAC address is not requested as an attribute because it is read from each entry's
        // handle.
        BaseFilter filter = new BaseFilter();
        filter.setType(getObjectType());

        filter.addAttrElement("rprTopoImageInetAddress");
        filter.addAttrElement("rprTopoImageRinglet0Hops");
        filter.addAttrElement("rprTopoImageRinglet1Hops");

        return filter;
    }

    
    /**
     * Rows are not modified by this panel.
     * @param row The row index.
     * @param dataObj The new data to set in the row.
     */
    protected void modifyRow(int row, BaseData dataObj)
    {

    }
    

    /**
     * Create a 2D vector using the given vector of data.
     * @return a Vector where each element is a vector of attribute values.
     */
    protected Vector createTableRowVector(Vector dataList)
    {

        Vector children = new Vector();
        Hashtable attrList;

        for (int i = 0; i < dataList.size(); i++)
        {
            PSEntityData data = (PSEntityData)dataList.elementAt(i);

            // Each entry's handle must be an RprTopoImageHandle, or a ClassCastException is
            // thrown.
            RprTopoImageHandle rprHandle = (RprTopoImageHandle)data.getHandle();
            attrList = data.makeAttrList();

            // The first item for the column is set by the handle's MAC address
            Vector child = new Vector(7);
            // The MAC address is turned into hex form before display.
            String macAddress = ZBinaryString.convertOctToHexFormat(rprHandle.getMacAddress().getCurrentValueAsString());

            child.addElement(macAddress);

            ZAnyType attr = (ZAnyType)attrList.get("rprTopoImageInetAddress");
            child.addElement(attr.getCurrentValueAsString());

            // Ringlet 1 hops are added before ringlet 0 hops to match the column order in
            // addColumnsToTable.
            attr = (ZAnyType)attrList.get("rprTopoImageRinglet1Hops");
            child.addElement(attr.getCurrentValueAsString());

            attr = (ZAnyType)attrList.get("rprTopoImageRinglet0Hops");
            child.addElement(attr.getCurrentValueAsString());

            children.addElement(child);
        }
        return children;
    }
    

    /**
     * Add the column headers to the table.
     */
    protected void addColumnsToTable()
    {
        table.addColumn(getString("rprTopoImageMacAddress"), 0);
        table.addColumn(getString("rprTopoImageInetAddress"), 1);
        table.addColumn(getString("rprTopoImageRinglet1Hops"), 2);
        table.addColumn(getString("rprTopoImageRinglet0Hops"), 3);
    }


    /**
     * @return the type of the factory controller used to produce the data for this panel.
     */
    protected String getModelFactoryType()
    {
        return "PSListContainer";
    }



}
