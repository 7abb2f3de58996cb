package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.cs.CsData.CSATMVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCard;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

/**
 * Lists ATM VC cross-connects by name, index and admin status; when a card is selected, only those
 * that touch the card's ports are kept.
 */
public class CZSSimpleVcCrossConnListPanel extends CZSCrossConnListPanel
{

    /**
     * Column index, after the name and index columns.
     */
    public static int ADMINSTATUSCOL = 2;
    protected Hashtable childLgidList;

    public CZSSimpleVcCrossConnListPanel(int op, CZFWContext context, CZFWPanelContainer container)
    {
        super(PANEL_NAME, op, context, container);
    }

    /**
     * Create the table rows for the VC cross connections.
     * 
     * @param dataList The list of simple vc cross connection data objects received from the server.
     * @return the vector of vector containing the String data for each cross connection.
     */
    protected Vector createTableRowVector(Vector dataList)
    {
        Vector children = new Vector();
        listReceived = true;
        for (int i = 0; i < dataList.size(); i++) {
            CSATMVcCrossConnData data = (CSATMVcCrossConnData) dataList.elementAt(i);
            Vector child = new Vector();
            child.addElement(data.getName().getCurrentValue());
            child.addElement(data.getIndex().getCurrentValueAsString());
            child.addElement(getAdminStatusString(data.getAdminStatus().getCurrentValue()));
            children.addElement(child);
        }
        return children;
    }

    public BaseFilter getFilter()
    {
        // Selecting a card uses a server-side custom query instead of the default filter.
        if (getContext().getSelection(0) instanceof CZFWCard) {
            return new CustomQueryFilter(getFilterType(), "ATMVcCrossConnsOnCard");
        }

        return super.getFilter();
    }

    protected void addColumnsToTable()
    {
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        table.addColumn(getString("Name"), NAMECOL);
        table.addColumn(getString("Index"), INDEXCOL);
        table.addColumn(getString("AdminStatus"), ADMINSTATUSCOL);

        resizeColumns();
    }

    /**
     * Refresh the data in the panel corresponding to the given data object.
     *
     * @param row The table row to update.
     * @param data The cross connection data to show in the row.
     */
    protected void modifyRow(int row, BaseData data)
    {
        CSATMVcCrossConnData xconnData = (CSATMVcCrossConnData) data;

        setValueAt(row, NAMECOL, xconnData.getName().getCurrentValue());
        setValueAt(row, ADMINSTATUSCOL, getAdminStatusString(xconnData.getAdminStatus().getCurrentValue()));
    }

    /**
     * The high and low width strings are parsed with fallbacks of 75 and 35, but only fixed widths
     * are applied below.
     */
    protected void resizeColumns()
    {
        String hiColWidth = getString("HighLocColumnWidth");
        String loColWidth = getString("LowLocColumnWidth");
        int highColWidth = 75;
        try {
            highColWidth = Integer.parseInt(hiColWidth);
        }
        catch (NumberFormatException e) {
        }
        int lowColWidth = 35;
        try {
            lowColWidth = Integer.parseInt(loColWidth);
        }
        catch (NumberFormatException e) {
        }
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        TableColumnModel model = table.getColumnModel();
        model.getColumn(NAMECOL).setPreferredWidth(35);
        model.getColumn(INDEXCOL).setPreferredWidth(35);
        model.getColumn(ADMINSTATUSCOL).sizeWidthToFit();
    }

    /**
     * Store the line group id map used by the list.
     */
    public void updateLgIdColumns(Hashtable map)
    {
        lgidMap = map;
    }

    /**
     * Add entries for the config change.
     * 
     * @param data The changed entity data.
     */
    public void addConfigChange(CZFWContainer parent, CSEntityData data)
    {
        if (!cardParent) {
            addRow(data);
        }
        else {
            // card parent, only refresh when something related to the card's children has changed
            CSATMVcCrossConnData vcl = (CSATMVcCrossConnData) data;
            // The lookup table is built once on first use and reused until dispose clears it.
            if (null == childLgidList) {
                updateChildLgidList();
            }
            if (null == childLgidList) {
                return;
            }
            Integer lgid = (Integer) vcl.getHiLgid().getCurrentVal();
            if (childLgidList.containsKey(lgid)) {
                addRow(data);
            }
            else {
                lgid = (Integer) vcl.getLowLgid().getCurrentVal();
                if (childLgidList.containsKey(lgid)) {
                    addRow(data);
                }
            }
        }
    }

    /**
     * Collect the line group ids of the card's physical descendants for quick
     * lookups when cross connections change.
     */
    protected void updateChildLgidList()
    {
        CZFWBaseObject card = getContext().getFirst();
        Vector list = card.getDescendants();
        if (list != null) {
            int count = list.size();
            // Load factor 1.0 with room for every descendant means no rehash while filling; each
            // id is stored as its own value, so the table works as a set.
            childLgidList = new Hashtable<>(count, (float) 1.0);
            for (int i = 0; i < count; i++) {
                Object obj = list.elementAt(i);
                if (obj instanceof CZFWPhysical) {
                    CZFWPhysical czphy = (CZFWPhysical) obj;
                    CSPhysicalData phy = (CSPhysicalData) czphy.getData();
                    Integer lgid = (Integer) phy.getLineGroupId().getCurrentVal();
                    childLgidList.put(lgid, lgid);
                }
            }
        }
    }

    public void dispose()
    {
        // Cleared so a reused panel rebuilds it for the next card.
        childLgidList = null;
        super.dispose();
    }

    public static final String PANEL_NAME = "AllVcCrossConnects";
}
