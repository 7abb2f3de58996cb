package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.dhcp;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSDHCPHostData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

/**
 * Creates a panel listing the DHCP Hosts.
 */

public class CZSDHCPHostListPanel extends CZListConfigPanel
{

  /**
   * Used both as the panel name and as the table identifier for the superclass.
   */
  private static final String PANEL_NAME = "DHCPHost";
  private static final String HOSTNAME = "HostName";
  private static final String DOMAINNAME = "HostDomain";

    /**
     * Constructor - takes as arguments the operation mode ADD_NEW_MODE,
     * MODIFY_MODE,VIEW_MODE, and the CZFWPanelContainer. Instance attributes
     * are created for each data attribute used in the configuration panel and
     * these are grouped together on peer panels.
     *
     * @param op
     * @param container
     */
    public CZSDHCPHostListPanel( int op, CZFWContext context, CZFWPanelContainer container )
    {
        super( PANEL_NAME, "com.dorvovan.zms.cz.service.config.", "properties.dhcp", op, PANEL_NAME, context, container );
    }

	
	/**
	 * Must match the CSDHCPHostData cast in createTableRowVector and modifyRow.
	 */
	protected String getModelFactoryType()
	{
		return "dhcpHost";
	}

    /**
     * Creates a Vector of elements to be displayed in the table for each table
     * row.
     *
     * @param dataList Vector A list of data objects
     * @return Vector A list of Vectors, one for each row in the table
     */
    protected Vector createTableRowVector(Vector dataList)
    {
        Vector children = new Vector();
        for (int i=0;i<dataList.size();i++) {
             // Any element that is not CSDHCPHostData throws ClassCastException.
             CSDHCPHostData data = (CSDHCPHostData)dataList.elementAt(i);
             Vector child = new Vector();
             // Column order, name then domain, must stay in step with addColumnsToTable and
             // modifyRow.
             child.addElement( data.getName().getCurrentValueAsString() );
             child.addElement( data.getDomain().getCurrentValueAsString() );
			 children.addElement(child);
        }
        return children;
    }

    /**
     * Adds the columns to be displayed in the table. For each column, supply a
     * column name and a unique column Id. The column name e.g. "Name" will be
     * displayed in the column header. The column Id will be used to access the
     * specific column within the table.
     */
    protected void addColumnsToTable()
    {
        table.addColumn( getString( HOSTNAME ), 0);
        table.addColumn( getString( DOMAINNAME ), 1);
    }

    /**
     * Sets values in a modified row of the table.
     *
     * @param row int indicating the row index of the modified row
     * @param data BaseData object from which the table attribute values are
     * obtained
     */
    protected void modifyRow(int row, BaseData data)
    {
        // Writes columns 0 and 1 in the same order as the rows built by createTableRowVector.
        CSDHCPHostData hostData = (CSDHCPHostData) data;

        setValueAt( row, 0, hostData.getName().getCurrentValueAsString() );
        setValueAt( row, 1, hostData.getDomain().getCurrentValueAsString() );
    }

}
