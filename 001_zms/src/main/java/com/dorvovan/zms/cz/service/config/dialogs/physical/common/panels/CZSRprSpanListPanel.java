package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.types.ZBitSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZDynamicListPanel;
import com.dorvovan.zms.ps.PsData.PSEntityData;

import java.awt.Color;
import java.awt.Component;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;

/**
 * The List Panel for the RprSpanList.
 */
public class CZSRprSpanListPanel extends CZDynamicListPanel
{
    /** The panel's key for aquiring info from the Resource Properties */
    private static final String PANEL_NAME_KEY = "RprSpanList";
    
    /**
     * ColorRenderer class to render cells whose value is the "True" string in red. 
     */
    static class ColorRenderer extends DefaultTableCellRenderer
    {
        /**
         * The parent panel.
         */
        private final CZSRprSpanListPanel panel;
        
        /**
         * Constructs the ColorRenderer.
         * @param panel the CZSRprSpanListPanel in which this ColorRenderer is being used. 
         * The panel is used to determine the appropriate colors of the cells.
         */
        public ColorRenderer(CZSRprSpanListPanel panel)
        {
            this.panel = panel;
            // Without opacity the renderer's background colour would not be painted.
            super.setOpaque(true); //MUST do this for background to show up.
        }

        /**
         * Returns the component used by the DefaultTableCellRenderer. 
         * This displays the cell text in red if the value is the "True" string. 
         * @see javax.swing.table.DefaultTableCellRenderer#getTableCellRendererComponent(javax.swing.JTable, java.lang.Object, boolean, boolean, int, int)
         */
        public Component getTableCellRendererComponent(JTable table, Object string, boolean isSelected, boolean hasFocus, int row, int column)
        {
             super.getTableCellRendererComponent(table, string, isSelected, hasFocus, row, column);

            // Compares against the localized "True" text, because getStatusAString stores
            // localized strings in the cells. A null cell value would throw NullPointerException
            // here.
            if (string.equals(panel.getString("True")))
             {
                  // The background is always reset to the table's colour, so cells do not show the
                  // selection highlight.
                  setBackground(panel.getTable().getBackground());
                  setForeground(Color.red);
             }
             else
             {
                  setBackground(panel.getTable().getBackground());
                  setForeground(panel.getTable().getForeground());
             }

             return this;
        }
    }
    
    
    /**
     * Constructor.
     * @param context The context for this dialog.
     * @param prntPnl The CZFWPanelContainer that contains the Dialog that contains this Panel.
     */
    public CZSRprSpanListPanel(CZFWContext context, CZFWPanelContainer prntPnl)
    {
        // Mode 2 is passed to the superclass. All buttons are removed because the list is
        // read-only.
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.rpr", 2,
                        "RprSpan", context, prntPnl);
        
        removeAllButtons();
    }
    
    
    /**
     * @see com.dorvovan.zms.cz.framework.dialog.CZFWBaseAttrPanel#getFilter()
     */
    public BaseFilter getFilter()
    {
        BaseFilter filter = new BaseFilter();
        filter.setType(getObjectType());

        // Only the status bitset is requested; the span name comes from the row position.
        filter.addAttrElement("rprSpanCurrentStatus");

        return filter;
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
            PSEntityData mep = (PSEntityData)dataList.elementAt(i);
            attrList = mep.makeAttrList();

            Vector child = new Vector();

            // Row 0 is labelled East, row 1 West, and any further row is shown by its index
            // number.
            String entry= getSpanString(i);
            child.addElement(entry);

            // Bits 0 to 3 fill the keepAliveTimeout, miscabling, phyLinkDegrade and phyLinkFail
            // columns in that order. A missing attribute throws NullPointerException.
            ZBitSet bitSet = (ZBitSet)attrList.get("rprSpanCurrentStatus");
            String val;

                for (int j=0; j<4; j++)
                {
                    val = (bitSet.getCurrentValueBit(j)? "1":"0");
                    child.addElement(getStatusAString(val));
                }

            children.addElement(child);
        }
        return children;
    }
    

    /**
     * Add the column headers to the table.
     */
    protected void addColumnsToTable()
    {

        table.addColumn(getString("span"), 0);
        table.addColumn(getString("keepAliveTimeout"), 1);
        table.addColumn(getString("miscabling"), 2);
        table.addColumn(getString("phyLinkDegrade"), 3);
        table.addColumn(getString("phyLinkFail"), 4);

       
        
        // Replaces the renderer for all Object-typed columns, including the span column.
        getTable().setDefaultRenderer(Object.class, new ColorRenderer(this));
        
        resizeColumns();
      
        
    }


    /**
     * @return the type of the factory controller used to produce the data for this panel.
     */
    protected String getModelFactoryType()
    {
        return "PSListContainer";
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
     * Turns "0" or "1" into the localized False or True text; any other value is returned
     * unchanged.
     */
    private String getStatusAString(String val)
    {
        if(val.equals("0"))
        {
            return getString("False");
        }
        else if(val.equals("1"))
        {
            return getString("True");
        }
        else
        {
            return val;
        }
    }
    
    
    private String getSpanString(int i)
    {
        if(i == 0)
        {


            return getString("East");

        }
        else if(i == 1)
        {
            return getString("West");
        }
        else
        {
            return Integer.toString(i);
            
        }
    }
    
    /**
     * Narrows the span column to 20 pixels, while auto-resize spreads the remaining width over the
     * other columns.
     */
    protected void resizeColumns()
    {
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

        TableColumnModel tcModel = table.getColumnModel();
        tcModel.getColumn(0).setPreferredWidth(20);
        tcModel.getColumn(0).setWidth(20);
    }

    protected void listReceived(List list)
    { 
        super.listReceived(list); 
        // Widths are applied again after each list load, after the superclass has refreshed the
        // table.
        resizeColumns();
    }
    
}
