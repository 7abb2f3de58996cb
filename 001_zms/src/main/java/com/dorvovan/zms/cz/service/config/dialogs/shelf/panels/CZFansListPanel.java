/*
 * Lists the fans of the selected device's shelf in a table with speed, location and threshold
 * columns. getFilter names the three attributes to fetch, createTableRowVector turns the fetched
 * entities into rows, and modifyRow rewrites one existing row. Both row methods follow the column
 * order that addColumnsToTable sets. createHandle ties the list to a shelf handle built from the
 * first selected object.
 */
package com.dorvovan.zms.cz.service.config.dialogs.shelf.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZDynamicListPanel;
import com.dorvovan.zms.ps.PsData.PSEntityData;

import java.util.Hashtable;
import java.util.Vector;

public class CZFansListPanel extends CZDynamicListPanel
{
  private static final String PANEL_NAME_KEY = "fans";

  public CZFansListPanel(CZFWContext inContext, CZFWPanelContainer container)
  {
    super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.shelf",
        2, "ShelfFan", inContext, container);

    // The buttons set up by the superclass constructor are removed, so the panel shows the list
    // with no buttons.
    removeAllButtons();
  }

  public BaseFilter getFilter()
  {
    BaseFilter filter = new BaseFilter();
    // Keep these attribute names in step with the keys read in modifyRow and createTableRowVector.
    filter.setType(getObjectType() );

    // Attributes that are requested
    filter.addAttrElement("speed");
    filter.addAttrElement("location");
    filter.addAttrElement("threshold");

    return filter;
  }

  /**
   * Columns are written from 0 to 2, as addColumnsToTable numbers them.
   * A missing attribute gives a NullPointerException here.
   */
  protected void modifyRow(int number, BaseData data)
  {
    Hashtable ht = data.makeAttrList();

    ZAnyType attr;

    attr = (ZAnyType) ht.get("speed");
    setValueAt(number, 0, attr.getCurrentValueAsString());

    attr = (ZAnyType) ht.get("location");
    setValueAt(number, 1, attr.getCurrentValueAsString());

    attr = (ZAnyType) ht.get("threshold");
    setValueAt(number, 2, attr.getCurrentValueAsString());
  }

  /**
   * Builds one inner Vector per entity, holding the speed, location and threshold strings in
   * column order. For two fans the result is a Vector of two three-element Vectors. An empty input
   * gives an empty Vector. Each element must be a PSEntityData, or the cast throws.
   */
  protected Vector createTableRowVector(Vector vRows)
  {
    Vector children = new Vector();

    for (int i = 0; i < vRows.size(); i++)
    {
      PSEntityData psData = (PSEntityData) vRows.elementAt(i);

      Hashtable ht = psData.makeAttrList();
      Vector childChild = new Vector();

      ZAnyType attr;

      attr = (ZAnyType) ht.get("speed");
      childChild.addElement(attr.getCurrentValueAsString());

      attr = (ZAnyType) ht.get("location");
      childChild.addElement(attr.getCurrentValueAsString());

      attr = (ZAnyType) ht.get("threshold");
      childChild.addElement(attr.getCurrentValueAsString());

      children.addElement(childChild);
    }

    return children;
  }

  protected void addColumnsToTable()
  {
    table.addColumn(getString("fanSpeed"), 0);
    table.addColumn(getString("fanLocation"), 1);
    table.addColumn(getString("fanThreshold"), 2);
  }

  protected String getModelFactoryType()
  {
    return "PSListContainer";
  }

  protected BaseHandle createHandle()
  {
    // Group and device both come from the first selection, whose handle must be a DeviceHandle for
    // the cast below. The shelf argument is fixed at 1.
    int groupID = getContext().getSelection(0).getHandle().getGroup();

    ShelfHandle handle = new ShelfHandle(groupID, 
        1, 
        (DeviceHandle) getContext().getSelection(0).getHandle());

    return handle;
  }

}
