/*
 * Lists AAL2 ELCP to V52 subscriber voice connections on top of the ISDN list panel. Four endpoint
 * columns are appended after the base columns, and their start index is remembered so both value
 * builders and updateEndPointColumns write them in the same order. Selecting a row fills the
 * association table with every row that shares its port, VPI and VCI. Add needs at least one
 * existing row, and delete is refused at or below a row threshold. A separate chain lists
 * Aal2Vcl_AtmEndPoint entities, builds one PSData request per entity, and hands the replies to
 * processAal2ElcpOperStatus.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSAal2ElcpData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnJoinData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceElcpAal2EndPtData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.server.CZFWRequestContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.wizard.CZAal2ElcpV52VoiceWizardDialog;
import com.dorvovan.zms.cz.service.fault.model.CZFSFault;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;
import com.dorvovan.zms.cz.service.perf.utils.CZSGetOperDelegate;
import com.dorvovan.zms.ps.PsData.PSData;

import java.awt.Color;
import java.awt.Component;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellRenderer;

public class CZSAal2ElcpV52SubscriberVoiceListPanel extends CZSIsdnSubscriberVoiceListPanel {

    /**
     * Index of the first of the four endpoint columns, set in addEndPointColumns.
     * updateEndPointColumns writes at offsets 0 to 3 from it.
     */
    private int firstEndpointColumnNumber;

    public CZSAal2ElcpV52SubscriberVoiceListPanel(int op, CZFWContext context,
			CZFWComponentContainer container) {
        super(op, context, container, "AAL2_Elcp_To_V52");

       // The add button stays only when the first selected item's type is exactly
       // "SubscriberPort".
       if (!context.getSelection(0).getType().equals("SubscriberPort"))
          removeAddButton();
    }

    
    
    protected void addWasChosen() {
     // With no rows in the table an info message is shown and the wizard is never created, so
     // adding needs at least one existing connection.
     if (getTable().getDataVector().size() == 0) {
             CZFWOptionDialog.showInfo(getContainer().getParentComponent(),
			        CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.subscriber",
			        "CannotAddAAL2V52ELCP"));
        return;
    }

        new CZAal2ElcpV52VoiceWizardDialog(getContext(),getContainer().getParentDialog(),true);
}
    
    
    protected void refreshAssocTable()
	{
        Vector v = new Vector();
        CSSubVoiceConnData data = (CSSubVoiceConnData) getSelectedRowData();
        if (data == null)
            return;

        // Rows are cleared before the multi-selection check, so selecting several rows leaves the
        // association table empty.
        assocTable.removeAllRows();

        // can only have one selected
        if (table.getSelectedRowCount() > 1)
            return;

        // Assumes every row's first endpoint is an ELCP AAL2 endpoint; a null or different
        // endpoint throws here or in the loop.
        CSSubVoiceElcpAal2EndPtData elcp = (CSSubVoiceElcpAal2EndPtData)getFirstEndPointData(data);
        int portId = elcp.getPortId().getCurrentValue();
        int vpi = elcp.getVPI().getCurrentValue();
        int vci = elcp.getVCI().getCurrentValue();

        // The selected row goes in first, so it is row 0, which setRowSelectionInterval(0, 0)
        // selects below.
        v.add(data);
        
        for (int row=0;row < table.getRowCount();row++){
			
           BaseData rowData = getRowData(row);
           CSSubVoiceElcpAal2EndPtData end = (CSSubVoiceElcpAal2EndPtData)getFirstEndPointData((CSSubVoiceConnData)rowData);
           // Example: the selected row has port 3, VPI 0, VCI 40. Any other row with that same
           // triple is added, and the handle test keeps the selected row itself from being added
           // twice.
           if(portId == end.getPortId().getCurrentValue() &&
                 vpi == end.getVPI().getCurrentValue() &&
                 vci == end.getVCI().getCurrentValue() &&
                 !rowData.getHandle().equals(data.getHandle()))
           {
              v.add(rowData);
           }
		}

        Vector rows = createTableRowVector(v);
        Vector children = getBaseContainer().createNewInstances(v);
        Vector row = null;
        int nCols = table.getColumnCount();
        // add appropriate children as last 'column' value
        for (int i=0; i < rows.size(); i++) {
            row = (Vector)rows.elementAt(i);
            // Pads the row to nCols + 1 cells, then inserts the child at index nCols. With nCols =
            // 8, the row grows to 9 cells with null at index 8, and add(8, child) moves that null
            // to index 9. rows and children both come from v, so index i matches in each.
            row.setSize(nCols + 1);
            row.add(nCols,children.get(i));
        }
        assocTable.addRows(rows);

        enableButtons();

        // make sure a row is selected
        assocTable.setRowSelectionInterval(0, 0);

	}
	
    /**
     * Same flow as refreshAssocTable, but port, VPI and VCI are read directly from join-data rows.
     * Every table row must therefore be a CSSubVoiceConnJoinData.
     */
    protected void refreshAssocTableJoinData()
    {
        Vector v = new Vector();
        CSSubVoiceConnJoinData data = (CSSubVoiceConnJoinData)getSelectedRowData();
        if (data == null)
            return;

        assocTable.removeAllRows();

        // can only have one selected
        if (table.getSelectedRowCount() > 1)
            return;

        int portId = data.getPortId().getCurrentValue();
        int vpi = data.getVPI().getCurrentValue();
        int vci = data.getVCI().getCurrentValue();

        v.add(data);

        for (int row=0;row < table.getRowCount();row++)
        {
           BaseData rowData = getRowData(row);
           CSSubVoiceConnJoinData endPoint = (CSSubVoiceConnJoinData)rowData;
           if(portId == endPoint.getPortId().getCurrentValue() &&
                 vpi == endPoint.getVPI().getCurrentValue() &&
                 vci == endPoint.getVCI().getCurrentValue() &&
                 !rowData.getHandle().equals(data.getHandle()))
           {
              v.add(rowData);
           }
        }

        Vector rows = createTableRowVector(v);
        Vector children = getBaseContainer().createNewInstances(v);
        Vector row = null;
        int nCols = table.getColumnCount();
        // add appropriate children as last 'column' value
        for (int i = 0; i < rows.size(); i++)
        {
            row = (Vector)rows.elementAt(i);
            row.setSize(nCols + 1);
            row.add(nCols, children.get(i));
        }
        assocTable.addRows(rows);

        enableButtons();

        // make sure a row is selected
        assocTable.setRowSelectionInterval(0, 0);

	}
    
    
    
    /*
     * @return AAL2 ELCP endpoint description
     */
    public String getELCPEndpointString (CSSubVoiceElcpAal2EndPtData aal2EndPoint){
    	// A null endpoint gives an empty string. Otherwise the text looks like "VPI 0, VCI 40,
    	// Port 3".
    	if (aal2EndPoint == null) {
    		return "";
    	}
    	
    	return (new StringBuffer())
    		.append("VPI ").append(aal2EndPoint.getVPI().getCurrentValueAsString())
    		.append(", ")
    		.append("VCI").append(" ").append(aal2EndPoint.getVCI().getCurrentValueAsString())
    		.append(", ")
    		.append("Port").append(" ").append(aal2EndPoint.getPortId().getCurrentValueAsString())
    		.toString();
    }
    
	/**
	 * Same format as the endpoint version, so join rows and endpoint rows display alike.
	 */
	public String getELCPEndpointString(CSSubVoiceConnJoinData data)
	{
		if(data == null)
			return "";

		return (new StringBuffer())
				.append("VPI ").append(data.getVPI().getCurrentValueAsString())
				.append(", ")
				.append("VCI").append(" ").append(data.getVCI().getCurrentValueAsString())
				.append(", ")
				.append("Port").append(" ")
				.append(data.getPortId().getCurrentValueAsString())
				.toString();
	}

    protected void updateEndPointColumns(CSSubVoiceConnData data, int row)
    {
        // Writes into an existing row, and each pair of cells is set only when its endpoint is
        // non-null, so earlier values stay otherwise. The offsets must follow the column order
        // from addEndPointColumns.
        CSSubVoiceElcpAal2EndPtData aal2EndPoint = (CSSubVoiceElcpAal2EndPtData)getFirstEndPointData(data);
        CSSubVoiceV52EndPointData v52EndPoint = (CSSubVoiceV52EndPointData)getSecondEndPointData(data);
        
        if (aal2EndPoint != null) {
        	setValueAt(row, firstEndpointColumnNumber , getELCPEndpointString(aal2EndPoint));
			setValueAt(row, firstEndpointColumnNumber + 1, CZSSubscriberVoiceListPanelUtils.getCIDShelfSlotPort(aal2EndPoint, getLgIdMap()));
        }
        if (v52EndPoint != null) {
        	setValueAt(row, firstEndpointColumnNumber + 2 , CZSSubscriberVoiceListPanelUtils.getV52EndPointString(v52EndPoint));
			setValueAt(row, firstEndpointColumnNumber + 3, CZSSubscriberVoiceListPanelUtils.getV52EndPointUserPortString(v52EndPoint));
        }   
    }
    
    protected String getConnectionTypeString()
    {
        return "AAL2 ELCP to V52";
    }

	protected int getConnectionType()
	{
		return 11;
	}

    protected void addEndPointColumns()
    {

       // The index is saved before incrementing. With 7 base columns, the four endpoint columns
       // land at 7 to 10 and firstEndpointColumnNumber is 7.
       int colNumber = table.getColumnCount();
       firstEndpointColumnNumber = colNumber;
	   // add end point columns
       table.addColumn(getString("CIDEndpt"), colNumber++);
       table.addColumn(getString("CIDShelfSlotPort"), colNumber++);
	   table.addColumn(getString("IGEndpt"), colNumber++);
       table.addColumn(getString("User_Type"), colNumber++);
	}
	
	/**
	 * Appends the four values in column order. A null ELCP endpoint yields "" for the first value.
	 */
	protected void addEndPointColumnValues(CSSubVoiceConnData data,Vector child)
	{
		CSSubVoiceElcpAal2EndPtData aal2EndPoint = (CSSubVoiceElcpAal2EndPtData)getFirstEndPointData(data);
        CSSubVoiceV52EndPointData v52EndPoint = (CSSubVoiceV52EndPointData)getSecondEndPointData(data);
        
		child.addElement(getELCPEndpointString(aal2EndPoint));
		child.addElement(CZSSubscriberVoiceListPanelUtils.getCIDShelfSlotPort(aal2EndPoint, getLgIdMap()));
		child.addElement(CZSSubscriberVoiceListPanelUtils.getV52EndPointString(v52EndPoint));
		child.addElement(CZSSubscriberVoiceListPanelUtils.getV52EndPointUserPortString(v52EndPoint));
	}

    /**
     * Join-data form of the builder above, in the same four-column order.
     */
    protected void addEndPointColumnValues(CSSubVoiceConnJoinData data, Vector child)
    {
        child.addElement(getELCPEndpointString(data));
        child.addElement(CZSSubscriberVoiceListPanelUtils.getCIDShelfSlotPort(data, getLgIdMap()));
        child.addElement(CZSSubscriberVoiceListPanelUtils.getV52EndPointString(data));
        child.addElement(CZSSubscriberVoiceListPanelUtils.getV52EndPointUserPortString(data));
    }
	
    protected String getFirstEndPointType()
    {
        return "SubVoiceElcpAal2_EndPt";
    }

    protected String getSecondEndPointType()
    {
        return "SubVoiceV52_EndPoint";
    }
    
 
    /**
     * The empty body means no renderer is set on the column model by this panel.
     */
    protected void setCellRenderers(DefaultTableColumnModel tableColumnModel) {
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError.
     */
    static Class classForName(String className) {
       try {
          return java.lang.Class.forName(className);
       } catch (ClassNotFoundException e) {
          throw new NoClassDefFoundError(e.getMessage());
       }
    }

   /**
    * Holds the String class once classForName has looked it up.
    */
   static Class stringClass;

   private void setUpColorRenderer(JTable table) {
      // The first call fills the cache, and later calls reuse it. The ColorRenderer then becomes
      // the default for String-typed cells.
      table.setDefaultRenderer((stringClass == null) ?
         (stringClass = classForName("java.lang.String")) : stringClass,
         new ColorRenderer(this, true));
   }

   private Color getRendererColor(JTable table, final int row, final int column)
   {
		// Looks up the column whose identifier is "Admin Status"; Swing throws
		// IllegalArgumentException if there is none. "Enabled", ignoring case, gives
		// CRITICAL_COLOR and anything else gives MAJOR_COLOR. A null cell value throws when
		// toString is called on it.
		Object obj = table.getValueAt(row,table.getColumnModel().getColumnIndex("Admin Status"));
		String status = obj.toString();
		
		if (status.equalsIgnoreCase("Enabled")) {
			return CZFSFault.CRITICAL_COLOR;
		} else {
			return CZFSFault.MAJOR_COLOR;
		}
   }

    /**
     * One opaque label, reused for every String cell, showing the text with a background picked
     * from the row's admin status.
     */
    static class ColorRenderer extends JLabel implements TableCellRenderer {

        Border unselectedBorder;
        Border selectedBorder;
        boolean isBordered;

        private final CZSAal2ElcpV52SubscriberVoiceListPanel panel;

        public ColorRenderer(final CZSAal2ElcpV52SubscriberVoiceListPanel panel, boolean isBordered) {

            this.panel = panel;
            unselectedBorder = null;
            selectedBorder = null;
            this.isBordered = true;
            this.isBordered = isBordered;
            setOpaque(true); //MUST do this for background to show up.
        }

        /**
         * The tool tip is set only when the text is longer than one character: "OK" gets a tip but
         * "1" does not. A null value throws.
         */
        public Component getTableCellRendererComponent(JTable table,
                                      Object value,
                                      boolean isSelected,
                                      boolean hasFocus,
                                      int row, int column) {
            //set tool tip
            if  (value.toString().length() > 1)
                this.setToolTipText(value.toString());
            else this.setToolTipText(null);

           //For Selected rows, the default selection back/foreground is used
           setText(value.toString());
           // Selection is checked on the panel's own table, not on the table argument.
           if (panel.getTable().isCellSelected(row, column)) {
			  setBackground(panel.getTable().getSelectionBackground());
			  setForeground(panel.getTable().getSelectionForeground());	
           }   
           else
           {
			 // Unselected cells are coloured by their row's admin status, with black text.
			 Color color = panel.getRendererColor(table, row, column);
			 setBackground(color);
			 setForeground(Color.black);
		   }
		
           return this;
       }
  }
  
	/**
	 * Operational-status request tied to this panel's container, with error notification on.
	 * Non-null replies go to processAal2ElcpOperStatus. setPsDataList must be called before get(),
	 * or get sends a null list.
	 */
	private class OperStateRetriever extends CZSGetOperDelegate
	{
		private Vector psDataList;
        
		public OperStateRetriever()
		{
			
			// The qualified super call takes the superclass getContainer of the enclosing panel
			// and skips any override in this class.
			setRequestContainer(CZSAal2ElcpV52SubscriberVoiceListPanel.super.getContainer());
			setNotifyOnError(true);
			addNotificationListener(
					new CZFWNotifyListener()
					{
						public void notify(Object obj)
						{
							if(obj == null)
								return;
							//update OperStatus
							processAal2ElcpOperStatus((List) obj);
						}
					});                         
		}
		
		public void setPsDataList(Vector elcpPsDataList)
		{
			psDataList = elcpPsDataList;
		}
		
		public void get()
		{
			get(psDataList);
		}
	}  
  
    /**
     * Result listener for getAal2_elcp. A null or empty list sends nothing.
     */
    private class aal2ElcpListener implements CZFWNotifyListener
    {
		
        public void notify(Object obj)
        {
			Vector list = (Vector) obj;
			CSAal2ElcpData data;
			Vector psDataList = new Vector();
			OperStateRetriever retriever = new OperStateRetriever();
            
			if(list != null && list.size() > 0 )
			{
				// Each CSAal2ElcpData gets its own one-entry PSData vector and its own get() call.
				// Three entities therefore mean three requests, all through the same retriever.
				for (int i = 0 ;i < list.size(); i++)
				{ 
					data = (CSAal2ElcpData) list.elementAt(i);
					psDataList = new Vector();
					
					formAal2ElcpPsData(data.getEntityHandle(), psDataList);
					retriever.setPsDataList(psDataList);
                    
           			retriever.get();
				}
			}
		}
	}    

	/**
	 * Adds to the caller's vector one PSData that asks for the aal2ElcpIgOperStatus attribute of
	 * the given handle.
	 */
	protected void formAal2ElcpPsData(EntityHandle aal2ElcpHandle, Vector elcpPsDataList)
	{
		EntityHandle ehFirst = aal2ElcpHandle;
		
		Hashtable attrList = new Hashtable();
        
		attrList.put("aal2ElcpIgOperStatus", new ZInteger("aal2ElcpIgOperStatus"));
		
		elcpPsDataList.add(new PSData(ehFirst, attrList));
	}


    protected void processAal2ElcpOperStatus(List dataList)
    {
	}


    protected void getAal2_elcp(CZFWBaseDevice device)
	{
        // Lists the device's Aal2Vcl_AtmEndPoint entities and passes the result to
        // aal2ElcpListener. The parent dialog must implement CZFWRequestContainer, or the cast
        // throws.
        BaseFilter filter = new BaseFilter("Aal2Vcl_AtmEndPoint");
        CZSListDelegate delegate = new CZSListDelegate(device.getHandle(), filter);
        delegate.addNotificationListener(new aal2ElcpListener());
        delegate.setNotifyOnError(true);
        delegate.setRequestContainer((CZFWRequestContainer) getContainer().getParentDialog());
		delegate.list();
	}
	
	protected void deleteWasChosen()
	{
		String vcType;
		boolean isPOTS;
		
		int rowCount = table.getRowCount();
		int lastVCsCount = 3;
		
		// Reads the seventh cell of the first data row as the connection type string, so the table
		// must have at least one row and that cell must hold a String.
		Vector v = (Vector) table.getDataVector().get(0);
		vcType = (String) v.get(6);
		
		// The "ISDN" test is case-sensitive. ISDN types keep a threshold of 3 and all other types
		// drop it to 1.
		isPOTS = (vcType.indexOf("ISDN") > -1) ?	false : true;
		
		if (isPOTS){
			lastVCsCount = 1;	
		}		
		
		// Example: an ISDN table with 3 rows shows the message, while 4 rows go to the
		// asynchronous delete. A non-ISDN table with 1 row is refused, and 2 rows are deleted.
		if (rowCount <= lastVCsCount){			
			CZFWOptionDialog.showInfo(getContainer().getParentComponent(),
					CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.subscriber",
					"CannotDeleteLastVCDirectly"));
		}else{
			processAsynchronousDeleteRequest();
		}
	}

}
