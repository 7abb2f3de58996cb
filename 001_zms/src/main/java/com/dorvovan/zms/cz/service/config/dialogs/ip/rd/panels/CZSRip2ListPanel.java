package com.dorvovan.zms.cz.service.config.dialogs.ip.rd.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSIpRip2ConfigData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;

import java.util.Vector;

/**
 * This panel will handle the display of the RIP 2 entries listed 
 * on a device.
 */
public class CZSRip2ListPanel extends CZListConfigPanel {

   // Static Variables - Keys to props and strings
   private static final String PANEL_NAME_KEY = "RIP_2";
   
   /**
    * Entries here are display-only for add and delete: both buttons are removed right after
    * construction.
    */
   public CZSRip2ListPanel(int operationType, CZFWContext czContext, CZFWPanelContainer dialog) {
      super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.ipRip2", operationType,
            "IpRip2Config", czContext, dialog);
      removeAddButton();
      removeDeleteButton();
   }
   
	/**
	 * Modifies a row object
	 *
	 * @param row - row to modify
	 * @param data -  data with all the stuff in it
	 */
	protected void modifyRow(int row, BaseData data) {
      // The cast assumes every row is CSIpRip2ConfigData.
      CSIpRip2ConfigData rip2Data = (CSIpRip2ConfigData) data;

      // set the data on the table
      this.setValueAt(row, 0, rip2Data.getAddress().getCurrentValueAsString());
      // The numeric auth type is shown as its display string, so the table stays consistent with
      // createTableRowVector.
      String type = getAuthType(rip2Data.getAuthType().getCurrentValue());
      this.setValueAt(row, 1, type);
      this.setValueAt(row, 2, rip2Data.getAuthKey().getCurrentValueAsString());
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

      // An empty list gives an empty table; each entry yields three strings: address, auth type,
      // auth key.
      for (int i = 0; i < dataList.size(); i++) {
         CSIpRip2ConfigData rip2Data = (CSIpRip2ConfigData) dataList.elementAt(i);
         child = new Vector();
         child.addElement(rip2Data.getAddress().getCurrentValueAsString());
         String type = getAuthType(rip2Data.getAuthType().getCurrentValue());
         child.addElement(type);
         child.addElement(rip2Data.getAuthKey().getCurrentValueAsString());
         children.addElement(child);
      }
      return children;
   }

   /**
    * Adds the columns to the table.
    * This method will make use of the <code>table</code> variable.
    */
   protected void addColumnsToTable() {
      // Column indexes must match the element order of each row vector.
      table.addColumn(getString("Address"), 0);
      table.addColumn(getString("Authentication_Type"), 1);
      table.addColumn(getString("Authentication_Key"), 2);
   }
   
	protected String getModelFactoryType() {
	   // The factory type differs from the panel key here.
	   return "Rip2";
	}
   
   // maps the authentication type value to its display string
   private String getAuthType(int type) {
      String stringType = "";
      // Only 1 and 3 are matched explicitly; every other value, including 0 or unknown ones, shows
      // as simple password.
      switch (type) {
         case 1:
            stringType = getDisplayString("No_Authentication");
            break;
         case 3:
            stringType = getDisplayString("MD5");
            break;
         default:
            stringType = getDisplayString("Simple_Password");
            break;
      }
      return stringType;
   }
}
