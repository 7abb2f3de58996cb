package com.dorvovan.zms.cz.service.config.dialogs.ipsla;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.IpSlaCosStatsHandle;
import com.dorvovan.zms.cs.CsData.CSIpSlaCosStatsData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigStatsPanel;

import java.util.Vector;

/**
 * Per-class-of-service IP SLA statistics list. Bulk modify is disabled for it.
 */
public class CZSIpSlaByCosListPanel extends CZListConfigStatsPanel {
	/** Name of the panel */
	private static final String PANEL_NAME = "IpSlaByCosList";
	
	/** resource key of the CoS action index column header */	
	private static final String ACT_INDEX_KEY = "cosActionIndex";
	
	/** resource key of the RD index column header */
	private static final String RD_INDEX_KEY = "rdIndex";
	
	/** resource key of the target IP column header */
	private static final String TARGET_IP_KEY = "targetIP";
	
	/**
	 * CTOR
	 * @param int op - the operation type for the children of this object
	 * @param CZFWContext context - context for this panel
	 * @param container - container for this panel (dialog)
	 * @param objectType - the object type of the children of this object
	 */	
	  
	public CZSIpSlaByCosListPanel(int op, CZFWContext context, CZFWComponentContainer container, String objectType) { 
		// The two trailing flags are passed through to CZListConfigStatsPanel.
		super(PANEL_NAME, "com.dorvovan.zms.cz.service.config.", "properties.ipSla",  
		op, objectType, context, container, true, false);
	
			 
	 }
		
	public CZSIpSlaByCosListPanel(int op, CZFWContext context, CZFWComponentContainer container) { 
		// With no object type given, the type "IpSlaStaticPath" is used, matching
		// getModelFactoryType.
		this(op, context, container, "IpSlaStaticPath");
	}	

	protected void modifyRow(int row, BaseData data) {
		CSIpSlaCosStatsData statsData = (CSIpSlaCosStatsData)data;

		// Column 0 holds the raw action index here, while createTableRowVector shows a
		// class-of-service label instead.
		setValueAt(row, 0,  Integer.toString(((IpSlaCosStatsHandle)data.getHandle()).getActionIndex()));
		setValueAt(row, 1,	Integer.toString(((IpSlaCosStatsHandle)data.getHandle()).getRdIndex()));
		setValueAt(row, 2,	statsData.getTargetIP());
			
	} // modifyRow
	
	/**
  	* Creates a Vector of children (table rows, intended for insertion in a JTable) from the given Vector of child data objects.
  	*
  	* @param dataList list of CSChildData objects to translate to a Vector of Vectors.
  	* @return a Vector of table rows
  	*/
  	protected Vector createTableRowVector(Vector dataList) {
   		Vector children = new Vector();
   		
   		for (int i=0; i<dataList.size(); i++) {
   			CSIpSlaCosStatsData	data = (CSIpSlaCosStatsData)dataList.elementAt(i);
   			Vector child = new Vector(); 
   			// The action index of the handle is used as the class-of-service value for the label.
   			int classOfService = ((IpSlaCosStatsHandle)data.getHandle()).getActionIndex();
   			
   			
   			
   			// display name of the class of service
   			if (classOfService == 0) {
   				// Values above 8 or below 0 add no label, so such a row is one cell short and its
   				// columns shift left.
   				child.addElement("Unassigned (0)" );
   			}
    		else if (classOfService == 8) {
     			child.addElement("Network Control (8)");    				
   			}
    		else if (classOfService == 7) {
     			child.addElement("Exp Fwd (7)");    				
   			}	
    		else if (classOfService == 6) {
     			child.addElement("CoS-5 (6)");    				
   			}	
    		else if (classOfService == 5) {
     			child.addElement("AF Class 4 (5)");    				
   			}	
    		else if (classOfService == 4) {
     			child.addElement("AF Class 3 (4)");    				
   			}
    		else if (classOfService == 3) {
     			child.addElement("AF Class 2 (3)");   				
   			}
    		else if (classOfService == 2) {
     			child.addElement("AF Class 1 (2)");				
   			}
    		else if (classOfService == 1) {
     			child.addElement("Default (1)");				
   			}
   			
   			
  			// This must always add the remaining two cells, and the rows must match the three
  			// columns.
  			child.addElement(Integer.toString(((IpSlaCosStatsHandle)data.getHandle()).getRdIndex()));
  			child.addElement(data.getTargetIP());
  			children.add(child);
  		}
   		
  		return children;
	} // createTableRowVector
	
 
		/**
		 * Adds the columns to the Table in this list panel 
		 */
		protected void addColumnsToTable() { 
		table.addColumn(getString(ACT_INDEX_KEY), 0);
		table.addColumn(getString(RD_INDEX_KEY), 1);
		table.addColumn(getString(TARGET_IP_KEY), 2);

	} // addColumnsToTable		

	/**
	 * Returns the model factory type key for this list panel
	 * @return String - the type key for the objects in the list of this panel
	 */
	protected String getModelFactoryType() { 
		return "IpSlaStaticPath";
	}
	
	/**
	* Overridden to return false if bulk-modify is not to be allowed
	*/
	protected boolean isBulkModifySupported() {
		// Returning false turns off bulk modify for this list.
		return false;
	}

}
