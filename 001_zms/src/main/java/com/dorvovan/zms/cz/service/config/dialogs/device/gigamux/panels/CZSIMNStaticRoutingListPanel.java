/*
 * Lists IMN static routes in a three-column table of destination, mask and metric.
 * createTableRowVector builds the initial rows from a data list, modifyRow refreshes one existing
 * row, and addColumnsToTable supplies the headers; all three use the same column order. Choosing
 * Add hands off to a CZSCAddRequestMgr built around this panel.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxImnStaticRouteData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSCAddRequestMgr;

import java.util.Vector;

public class CZSIMNStaticRoutingListPanel extends CZListConfigPanel
{
   private static final String PANEL_NAME_KEY = "IMN_StaticRoute";

   public CZSIMNStaticRoutingListPanel(
      int op,
      CZFWContext context,
      CZFWPanelContainer container)
   {
      // The factory type passed here is the same string getModelFactoryType returns, so both must
      // change together.
      super(
         PANEL_NAME_KEY, 
         "com.dorvovan.zms.cz.service.config.", 
         "properties.gigaMux", 
         op, 
         "GigaMuxImnStaticRoute", 
         context, 
         container);
   }

   /**
    * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel#modifyRow(int, com.dorvovan.zms.common.basics.BaseData)
    */
   public void modifyRow(int row, BaseData data)
   {
   // The data must be a CSGigaMuxImnStaticRouteData or the cast throws; columns 0 to 2 follow the
   // header order from addColumnsToTable.
   CSGigaMuxImnStaticRouteData ir = (CSGigaMuxImnStaticRouteData)data;
   setValueAt(row, 0, ir.getImnStaticRouteIpDest().getCurrentValueAsString());
   setValueAt(row, 1, ir.getImnStaticRouteMask().getCurrentValueAsString());
   setValueAt(row, 2, ir.getImnStaticRouteMetric().getCurrentValueAsString());

   }

   /**
    * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel#createTableRowVector(java.util.Vector)
    */
   protected Vector createTableRowVector(Vector dataList)
   {
      // Produces one inner Vector per route, for example [destination, mask, metric] as strings;
      // an empty input list yields an empty Vector.
      Vector objects = new Vector(dataList.size());
      for (int i = 0; i < dataList.size(); i++)
      {
         CSGigaMuxImnStaticRouteData ir =
            (CSGigaMuxImnStaticRouteData) dataList.get(i);
         Vector fields = new Vector(); //row data

         fields.add(ir.getImnStaticRouteIpDest().getCurrentValueAsString());
         fields.add(ir.getImnStaticRouteMask().getCurrentValueAsString());
         fields.add(ir.getImnStaticRouteMetric().getCurrentValueAsString());
         objects.add(fields);
      }
      return objects;
   }

   /**
    * @return the factory type for this model
    */
   protected String getModelFactoryType()
   {
      return "GigaMuxImnStaticRoute";
   }

   protected void addColumnsToTable()
   {
   table.addColumn(getDisplayString("IpDestination"), 0);
   table.addColumn(getDisplayString("IpMask"), 1);
   table.addColumn(getDisplayString("Metric"), 2);
   
   }

   protected Object getDialogObject()
   {
      return this;
   }
   
   /* (non-Javadoc)
       * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel#addWasChosen()
       */
      protected void addWasChosen()
      {
        // This panel fills both of the last two constructor roles, and no reference to the manager
        // is kept here.
        new CZSCAddRequestMgr(getAddContext(), 
                              getContainer().getParentDialog(),
                              this,
                              this);
      }

}
