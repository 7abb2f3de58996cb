package com.dorvovan.zms.cz.service.config.dialogs.v52.userPort.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.service.config.components.v52.CZSUserPortType;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

/**
 * Class CZSV52UserPortListPanel
 *
 */
public class CZSV52UserPortListPanel extends CZListConfigPanel {

	/**
	 * Constructor
	 * @param op operation type flag
	 * @param context the current context
	 * @param container the component container
	 */
	public CZSV52UserPortListPanel(int op, CZFWContext context, CZFWComponentContainer container) {
	  // "V52UserPort" is the object type listed in the table; it must match getModelFactoryType.
	  super("DialogTitle", "com.dorvovan.zms.cz.service.config.", "properties.v52UserPort", op,
	    "V52UserPort", context, container);
	}
   
	/**
  	 * Modifies the contents of a row with the given data.
  	 */
  	protected void modifyRow(int row, BaseData newData) {
  	
  	  // Set the values of this row's cell's with the data
  	  CSV52UserPortData data = (CSV52UserPortData) newData;
	  // The column order (name, address, type) must match addColumnsToTable and
	  // createTableRowVector.
	  setValueAt(row,0,data.getName().getCurrentValueAsString());
	  setValueAt(row,1,data.getAddress().getCurrentVal());
	  // The type code is used as an index or key into CZSUserPortType.getItems(); a code with no
	  // entry gives null or fails.
	  setValueAt(row,2,CZSUserPortType.getItems().get(data.getType().getCurrentVal()));	  
	}
   
	/**
	 * This gets called to create a Vector of data to be sent to the table and populate
	 * the list of rows
	 */
	protected Vector createTableRowVector(Vector dataList) {
	 	   
		// Iterate through the list of data to create a vector of rows
		Vector children = new Vector();
	   
	    // An empty dataList gives an empty table; each element must be a CSV52UserPortData or the
	    // cast fails.
	    for (int i = 0; i < dataList.size(); i++) {
		   	CSV52UserPortData data = (CSV52UserPortData) dataList.elementAt(i);
		   	   	
		   	Vector child = new Vector();
		   	child.addElement(data.getName().getCurrentValueAsString());
		   	child.addElement(data.getAddress().getCurrentVal());
		   	// Each row holds the display text for the type, not the raw code, as in modifyRow.
		   	child.addElement(CZSUserPortType.getItems().get(data.getType().getCurrentVal()));
		   	children.addElement(child);
	   }

	   return children;
   }
   
	/**
    * Allows override in sub-class to add the specific mobject and column headers
    */
    protected void addColumnsToTable() {
    
       // The column indexes 0 to 2 line up with the positions of the row vector elements.
       table.addColumn(getString("Name"),0);
  	   table.addColumn(getString("Address"),1);
  	   table.addColumn(getString("Type"),2);
    }
	
	/**
	 * Gets the model factory type for this modelObject.
	 *
	 * @return the modelObject type.
	 */
	protected String getModelFactoryType() {
	     // This must equal the object type passed to the constructor.
	     return "V52UserPort";
	}
}
