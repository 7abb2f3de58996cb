/*
 * Table panel for unassigned gateway subscriber ports that shows two columns, name then provider
 * id. createTableRowVector turns each CSSubscriberPortData into a row in that order,
 * addColumnsToTable declares the columns in the same order, and updateSubscriberRow rewrites cells
 * 0 and 1 of one row, so all three must keep the same column order.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.subscriberPort.unassigned;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;

import java.util.Vector;

import javax.swing.JTable;

public class CZSSimpleUnassignedGatewayListPanel extends CZSUnassignedGatewayListPanel {

   // resource key for the name column
   private static final String NAME = "Name";

   private static final String SHELF_SLOT_PORT = "ShelfSlotPort";

   private static final String PANEL_NAME = "subscriberPortsDescrip";

   private static final String LGID = "LGID";

   public CZSSimpleUnassignedGatewayListPanel(int op, CZFWContext context
         , CZFWPanelContainer container, int GWRole) {
      super(op, context, container, GWRole);
   }

   protected Vector createTableRowVector(Vector dataList) {

      Vector children = new Vector();

      // The flag is set even when the list is empty, so an empty result still counts as received.
      listReceived = true;
      for (int i = 0; i < dataList.size(); i++) {
         // Every element must be a CSSubscriberPortData, or the cast fails.
         CSSubscriberPortData data = (CSSubscriberPortData) dataList.elementAt(i);
         Vector child = new Vector();
         child.addElement(data.getName().getCurrentValue());
         child.addElement(data.getProviderId().getCurrentValueAsString());
         children.addElement(child);
      }

      return children;
   }
   

   /**
    * Adds the name and provider id columns to the table.
    */
   protected void addColumnsToTable() {

      table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

      table.addColumn(getString(NAME), 0);
      table.addColumn(getString("Provider_ID"), 1);
      resizeColumns();
   }


   /**
    * Indices 0 and 1 must match the name and provider id columns added in addColumnsToTable.
    */
   public void updateSubscriberRow(int row, BaseData data) {
      CSSubscriberPortData sub = (CSSubscriberPortData) data;
      setValueAt(row, 0, sub.getName().getCurrentValueAsString());
      setValueAt(row, 1, sub.getProviderId().getCurrentValueAsString());
   }

   private void resizeColumns() {

      table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
      // The name column gets a preferred and minimum width of 35, while the provider id column is
      // sized to fit its header.
      table.getColumnModel().getColumn(0).setPreferredWidth(35);
      table.getColumnModel().getColumn(0).setMinWidth(35);
      table.getColumnModel().getColumn(1).sizeWidthToFit();

   }
   
   public void dispose() {
      super.dispose();
   }
}
