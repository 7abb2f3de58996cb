package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPweStdConfigData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWParentFrame;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigStatsPanel;
import com.dorvovan.zms.cz.service.perf.dialogs.physical.common.CZSPerfPweStdDialog;

import java.util.List;
import java.util.Vector;

/**
 * This is the list panel for SPweStd
 *
 */

public class CZSPweStdConfigListPanel extends CZListConfigStatsPanel
{
    /** The panel's key for aquiring info from the Resource Properties */
    private static final String PANEL_NAME_KEY = "PweStdConfig_List";
    


    /**
     * Constructor.
     * 
     * @param op The operation.
     * @param context The CZFWContext for this Dialog
     * @param prntPnlCntr The CZFWPanelContainer that contains the Dialog that contains this panel.
     */
    public CZSPweStdConfigListPanel(int op, CZFWContext context, CZFWPanelContainer prntPnlCntr)
    {
        // Binds the panel to the "PweStdConfig" object type and the pweStdConfig resource bundle;
        // that type name must match getModelFactoryType.
        super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.",
                "properties.pweStdConfig", op, "PweStdConfig", context, prntPnlCntr);
        // Entries cannot be edited in place, so the Modify button is removed from the panel.
        removeModifyButton();
       
    }

   
    /**
     * Instantiate the dialog for the stats button.
     * @return the stats dialog.
     */
    protected CZFWBaseDialog instantiateStatsDialog(int operation, CZFWContext ctxt)
    {
        return new CZSPerfPweStdDialog(ctxt, CZFWParentFrame.getFrame(), operation);
    }

    
    /**
     * Modifies the specified row with the given data.
     * @param row The row index.
     * @param dataObj The new data to set in the row.
     */
    public void modifyRow(int row, BaseData dataObj)
    {
       // Assumes every row object is a CSPweStdConfigData; any other type throws
       // ClassCastException.
       CSPweStdConfigData psc = (CSPweStdConfigData)dataObj;
       int colNum = 0;
   
       // Connection type 2 shows as CESoP and 3 as E1 PRI; every other value, including unexpected
       // ones, shows as SAToP. This mapping is repeated in createTableRowVector and both copies
       // must change together.
       int connType = psc.getConnectionType().getCurrentValue();
       String strConnType ="SAToP";
       
       if(connType == 2)
       {
           strConnType = "CESoP";
       }
       else if(connType == 3)
       {
           strConnType = "E1 PRI";
       }
       
       // Column order must match addColumnsToTable: type, local IP, inbound label, peer IP,
       // outbound label.
       setValueAt(row, colNum++, strConnType);
       setValueAt(row,colNum++,psc.getBundleLocalIpAddr().getCurrentValueAsString());
       setValueAt(row,colNum++,psc.getInboundLabel().getCurrentValueAsString());
       setValueAt(row, colNum++, psc.getPeerIpAddress().getCurrentValueAsString());
       setValueAt(row,colNum++,psc.getOutboundLabel().getCurrentValueAsString());  
    }
    
  
    /**
     * Create a 2D vector using the data in the given vector
     * @param dataList
     * @return a Vector where each element is a vector of attribute values.
     */
    protected Vector createTableRowVector(Vector dataList)
    {
        // Builds one row of five display strings per entry, in the same column order as modifyRow.
        Vector objects = new Vector(dataList.size());
        for(int i=0; i<dataList.size(); i++)
        {
            CSPweStdConfigData psc = (CSPweStdConfigData)dataList.get(i);
           
            // Sized for four, but five fields are added; the Vector grows as needed.
            Vector fields = new Vector(4);
            
            
            int connType = psc.getConnectionType().getCurrentValue();
            String strConnType ="SAToP";
            
            if(connType == 2)
            {
                strConnType = "CESoP";
            }
            else if(connType == 3)
            {
                strConnType = "E1 PRI";
            }
            
            fields.add(strConnType);
            fields.add(psc.getBundleLocalIpAddr().getCurrentValueAsString());
            fields.add(psc.getInboundLabel().getCurrentValueAsString());
            fields.add(psc.getPeerIpAddress().getCurrentValueAsString());
            fields.add(psc.getOutboundLabel().getCurrentValueAsString());
            
           objects.add(fields);
      }
      return objects;
    }
    

    /**
     * Override to enable buttons
     * @param list The list of retrieved objects.
     */
    protected void listReceived(List list)
    {
        // Button state depends on the new rows, so it is recomputed only after the superclass has
        // loaded the list.
        super.listReceived(list);
        enableButtons();    
    }
    
    /**
     * The object type for the controller. Sub-classes MUST
     * override this.
     */
    protected String getModelFactoryType()
    {
        return "PweStdConfig";
    }
   
    
    
    /**
     * Define the columns
     */
    protected void addColumnsToTable()
    {
        int colNum = 0;
              
        
        // The inbound and outbound labels are shown under the SourcePort and DestinationPort
        // headers.
        table.addColumn(getDisplayString("ConnectionType"), colNum++);
        table.addColumn(getDisplayString("SourceIP"),colNum++);
        table.addColumn(getDisplayString("SourcePort"),colNum++);
        table.addColumn(getDisplayString("DestinationIP"),colNum++);
        table.addColumn(getDisplayString( "DestinationPort"),colNum++);
    }
    
    
    /**
     * Enable buttons based on the current selection of the table.
     */
    protected void enableButtons()
    {
     // with CESoP entries, Add stays enabled unless there are exactly 8 entries
        int rowCount = table.getRowCount();
       // Only the first row's type decides the Add state. If that row is CESoP, Add stays on until
       // there are exactly 8 rows. Any other type turns Add off once a single entry exists.
       if ((table.getModel()!= null) && (rowCount > 0))
       {
           String connType = (String) table.getModel().getValueAt(0, 0);
        if((connType.equals("CESoP")) && (rowCount !=8))
        {
            buttonSet.setEnabled("CZFWStdBtn-Add", true);
        }
       else
       {
           buttonSet.setEnabled("CZFWStdBtn-Add", false);
       }
       }
       else // no entries yet
       {
           // With no rows, the row count is 0, so Add follows isEnabled() as long as
           // getMaxNumEntries() is above zero.
           buttonSet.setEnabled("CZFWStdBtn-Add", isEnabled() && (table.getRowCount() < getMaxNumEntries()));

       }
        
     // maintain other buttons
        final int SEL_ROW_COUNT = table.getSelectedRowCount();
        
        // Modify allows several selected rows only when bulk modify is supported. The other
        // actions need exactly one selected row.
        buttonSet.setEnabled("CZFWStdBtn-Modify", isEnabled() &&
            (((isBulkModifySupported()) && (SEL_ROW_COUNT > 0)) || (SEL_ROW_COUNT == 1)));
        buttonSet.setEnabled("CZFWStdBtn-Delete", isEnabled() && (SEL_ROW_COUNT == 1));
        buttonSet.setEnabled("CZFWStdBtn-View", isEnabled() && (SEL_ROW_COUNT == 1));
        buttonSet.setEnabled("CZFWStdBtn-Details", isEnabled() && (SEL_ROW_COUNT == 1));
        buttonSet.setEnabled("CZFWStdBtn-Statistics", isEnabled() && (SEL_ROW_COUNT == 1));
    }
    
   

	/**
	 * Limits the query to entries on the interface whose ifIndex comes from the first context
	 * item, which must hold CSPhysicalData.
	 */
	@Override
	protected void addFilterQueryElements(BaseFilter filter) {

        CSPhysicalData phyData = (CSPhysicalData)(getContext().getFirst().getData());
        int ifIndex = phyData.getIfIndex().getCurrentValue();
        filter.setQueryElement("ifIndex", ifIndex);
}
}
