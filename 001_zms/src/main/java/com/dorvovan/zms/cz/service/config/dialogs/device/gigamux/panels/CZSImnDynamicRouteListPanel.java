/*
 * Shows IMN dynamic routes as a five-column table of destination, mask, metric, next hop and
 * system name. The constructor strips the panel's buttons right after the superclass constructor
 * returns. createTableRowVector fills all rows from a data list, modifyRow rewrites a single row,
 * and addColumnsToTable labels the columns; the three keep the same column order.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxImnDynamicRouteData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSCAddRequestMgr;

import java.util.Vector;

public class CZSImnDynamicRouteListPanel extends CZListConfigPanel
{
  private static final String PANEL_NAME_KEY = "Imn_Dynamic_Route";

  public CZSImnDynamicRouteListPanel(
    int op,
    CZFWContext context,
    CZFWPanelContainer container)
  {
    // The factory type string here is the same one getModelFactoryType returns, so the two must
    // match.
    super(PANEL_NAME_KEY,
          "com.dorvovan.zms.cz.service.config.",
          "properties.gigaMux",
          op,
          "GigaMuxImnDynamicRoute",
          context,
          container);
    // Removes every button from the list panel once the superclass constructor has finished.
    removeAllButtons();
  }

  /**
  * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel#modifyRow(int, com.dorvovan.zms.common.basics.BaseData)
  */
  public void modifyRow(int row, BaseData data)
  {
    // Rewrites columns 0 to 4 of an existing row; the argument must be a
    // CSGigaMuxImnDynamicRouteData or the cast fails.
    CSGigaMuxImnDynamicRouteData imnDynData = (CSGigaMuxImnDynamicRouteData) data;
    setValueAt(row, 0, imnDynData.getImnDynamicRouteIpDest().getCurrentValueAsString());
    setValueAt(row, 1, imnDynData.getImnDynamicRouteMask().getCurrentValueAsString());
    setValueAt(row, 2, imnDynData.getImnDynamicRouteMetric().getCurrentValueAsString());
    setValueAt(row, 3, imnDynData.getImnDynamicRouteNextHop().getCurrentValueAsString());
    setValueAt(row, 4, imnDynData.getImnDynamicRouteSysName().getCurrentValueAsString());
  }

  /**
   * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel#createTableRowVector(java.util.Vector)
   */
  protected Vector createTableRowVector(Vector dataList)
  {
    // Each route becomes a five-entry string row in the same order as modifyRow; an empty list
    // gives an empty result.
    Vector objects = new Vector(dataList.size());
    for (int i = 0; i < dataList.size(); i++)
    {
      CSGigaMuxImnDynamicRouteData imnDynData =
       (CSGigaMuxImnDynamicRouteData) dataList.get(i);
      Vector fields = new Vector(); //row data

      fields.add(imnDynData.getImnDynamicRouteIpDest().getCurrentValueAsString());
      fields.add(imnDynData.getImnDynamicRouteMask().getCurrentValueAsString());
      fields.add(imnDynData.getImnDynamicRouteMetric().getCurrentValueAsString());
      fields.add(imnDynData.getImnDynamicRouteNextHop().getCurrentValueAsString());
      fields.add(imnDynData.getImnDynamicRouteSysName().getCurrentValueAsString());
      objects.add(fields);
    }
    return objects;
  }

  /**
   * @return the factory type for this model
   */
  protected String getModelFactoryType()
  {
    return "GigaMuxImnDynamicRoute";
  }

  protected void addColumnsToTable()
  {
    // The header keys here are lowercase attribute-style names, unlike the static route panel's
    // keys, and each is resolved through getDisplayString.
    table.addColumn(getDisplayString("imnDynamicRouteIpDest"), 0);
    table.addColumn(getDisplayString("imnDynamicRouteIpMask"), 1);
    table.addColumn(getDisplayString("imnDynamicRouteMetric"), 2);
    table.addColumn(getDisplayString("imnDynamicRouteNextHop"), 3);
    table.addColumn(getDisplayString("imnDynamicRouteSysName"), 4);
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
    // Builds the add manager with this panel in both trailing roles; no reference to it is stored.
    new CZSCAddRequestMgr(getAddContext(),
                          getContainer().getParentDialog(),
                          this,
                          this);
  }
}
