package com.dorvovan.zms.cz.service.config.dialogs.ip.rd.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSIpDnsResolverHostData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

/**
 * This panel will handle the display and addition of hosts associated with the 
 * current IP routing domain.
 */
public class CZSDNSResolverHostListPanel extends CZListConfigPanel {

   // Static Variables - Keys to props and strings
   private static final String PANEL_NAME_KEY = "DnsResolverHost";
   
   /**
    * The panel key doubles as the model factory type returned by getModelFactoryType, so renaming
    * it changes both the string lookups and the factory selection.
    */
   public CZSDNSResolverHostListPanel(int operationType, CZFWContext czContext, CZFWPanelContainer dialog) {
      super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.ipDNSResolverHost", operationType,
            "IpDnsResolverHost", czContext, dialog);
   }

	/**
	 * Modifies a row object
	 *
	 * @param row - row to modify
	 * @param data -  data with all the stuff in it
	 */
	protected void modifyRow(int row, BaseData data) {
      // The cast assumes every row handed to this panel is a CSIpDnsResolverHostData; any other
      // BaseData fails with a ClassCastException.
      CSIpDnsResolverHostData dnsData = (CSIpDnsResolverHostData) data;
      
      // set the name and IP address
      this.setValueAt(row, 0, dnsData.getHostName().getCurrentValueAsString());
      // Column indexes here must match the order used in createTableRowVector and
      // addColumnsToTable: 0 is host name, 1 is IP address.
      this.setValueAt(row, 1, dnsData.getIpAddress().getCurrentValueAsString());
	}

   /**
    * Creates the table row to display.
    * This is where you decide what columns will be displayed to the user.
    * Returns a list of Vectors with the column info.
    *
    * @param dataList - List of Data Objects
    * @return Vector of Vectors
    */
   protected Vector createTableRowVector(Vector dataList) {
      Vector children = new Vector();
      Vector child;

      // An empty data list yields an empty table; each entry becomes one row of two strings in
      // column order.
      for (int i = 0; i < dataList.size(); i++) {
         CSIpDnsResolverHostData dnsData = (CSIpDnsResolverHostData) dataList.elementAt(i);
         child = new Vector();
         child.addElement(dnsData.getHostName().getCurrentValueAsString());
         child.addElement(dnsData.getIpAddress().getCurrentValueAsString());         
         children.addElement(child);
      }
      return children;
   }

   /**
    * Adds the columns to the table.
    * This method will make use of the <code>table</code> variable.
    */
   protected void addColumnsToTable() {
      // The second argument is the column index and must stay aligned with the element order built
      // for each row.
      table.addColumn(getString("HostName"), 0);
      table.addColumn(getString("IpAddress"), 1);
   }
   
	protected String getModelFactoryType() {
	   return PANEL_NAME_KEY;
	}   
}
