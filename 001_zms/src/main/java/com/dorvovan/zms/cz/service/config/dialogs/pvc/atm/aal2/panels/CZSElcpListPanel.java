package com.dorvovan.zms.cz.service.config.dialogs.pvc.atm.aal2.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSAal2ElcpData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

/**
 * The class which displays ELCP listings for an Atm End Point.
 */
public class CZSElcpListPanel
	extends CZListConfigPanel
{
	/**
	 * Constructor
	 * 
	 * @param op The operation type for the panel.
	 * @param context CZFWContext instance of the associated dialog.
	 * @param container The associated dialog.
	 */
	public CZSElcpListPanel(int op, CZFWContext context, CZFWPanelContainer container)
	{

		// The fixed "ELCP" name and "Aal2Elcp" argument tie this list to the ELCP property and
		// data types.
		super("ELCP", "com.dorvovan.zms.cz.service.config.", "properties.atmAal2Elcp", op, 
				"Aal2Elcp", context, container);  

	} // end constructor


    /**
     * Sets values of a row using the data object
     *
     * @param row The row
     * @param data The BaseData instance of a row     
     */
    protected void modifyRow( int row, BaseData data ) 
    {

        // The cast assumes every row's data is a CSAal2ElcpData; any other type throws
        // ClassCastException.
        CSAal2ElcpData elpcData = (CSAal2ElcpData)data;
        // Column order here (name, port id, port type) must match addColumnsToTable and
        // createTableRowVector.
        setValueAt(row, 0, elpcData.getName().getCurrentValueAsString());
        setValueAt(row, 1, elpcData.getPortId().getCurrentValueAsString());
       	setValueAt(row, 2, getPortTypeString((elpcData.getPortType().getCurrentValue())));

    } // end modifyRow
    
    
    /**
     * Creates an elcp table row or children
     *
     * @param dataList Vector of CSAal2ElcpData instances
     * @return The children row information in Vector of Vector
     */
    protected Vector createTableRowVector( Vector dataList ) 
    {

        Vector child = null;
        Vector children = new Vector();

        // An empty list gives an empty children vector, never null.
        for (int i = 0; i < dataList.size(); i++) 
        {
            CSAal2ElcpData data = (CSAal2ElcpData)dataList.elementAt(i);
            child = new Vector();
            child.addElement(data.getName().getCurrentValueAsString());
            child.addElement(data.getPortId().getCurrentValueAsString());
           	// The port type goes through the same mapping as modifyRow so that new and updated
           	// rows read alike.
           	child.addElement(getPortTypeString((data.getPortType().getCurrentValue())));
            children.addElement(child);        
        }
        return children;
    } // end createTableRowvector


  
	/**
	 * Method to convert the Port Type integer to what is displayed in the list.
	 * @param portType The port type 
	 * @return The converted String value of the port type
	 */
    private String getPortTypeString( int portType ) 
    {

		// 2 shows ISDN and 1 shows POTS; any other value is shown as its number, so 5 displays as
		// "5".
		String str = null;
		if (portType == 2) {  //ISDN
			str = getString("ISDN");
		}
		else if (portType == 1) { //analog
			str = getString("POTS");
		}
		else { //unknown type, show the number
			str = portType + "";
		}
       
        return str;
    } // end getPortTypeString


   	/** 
	 * Sets up the column information for this table
	 */
    protected void addColumnsToTable()
    {
        // The indexes 0 to 2 are the positions that modifyRow writes to.
        table.addColumn( getString("Name"), 0);  
        table.addColumn( getString("PortIndex"), 1);
		table.addColumn( getString("PortType"), 2);
    } // end addColumnsToTable


        
    /**
     * The data manager type for this panel. This is used to create the model
     * factory instance.
     *
     * @return The data manager type
     */
     protected String getModelFactoryType() {
         // Chooses the model factory that loads rows for this list.
         return "AtmELCP";
     } // end getModelFactoryType
    
} // CZSElcpListPanel
