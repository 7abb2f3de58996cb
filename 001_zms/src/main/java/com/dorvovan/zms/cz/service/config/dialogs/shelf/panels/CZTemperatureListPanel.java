/*
 * Lists the temperature sensors of the selected device's shelf in a four-column table:
 * temperature, location, high threshold and low threshold. getFilter names those four attributes
 * for the fetch. createTableRowVector builds the first rows from the returned entities, and
 * modifyRow rewrites a single row later. Both read the attributes in the column order that
 * addColumnsToTable sets. createHandle supplies the shelf handle the list is bound to, built from
 * the first selected object.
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

public class CZTemperatureListPanel extends CZDynamicListPanel
{

  private static final String PANEL_NAME_KEY = "temperatureSensors";

  public CZTemperatureListPanel(CZFWContext inContext, CZFWPanelContainer container)
  {
    super(PANEL_NAME_KEY, "com.dorvovan.zms.cz.service.config.", "properties.shelf",
        2, "ShelfTemperature", inContext, container);

    // Strips the buttons the superclass constructor added, leaving only the table.
    removeAllButtons();
  }

  /**
   * The four names requested here are the keys that modifyRow and createTableRowVector look up. A
   * column added in one place needs the matching attribute in the others.
   */
  public BaseFilter getFilter()
  {
    BaseFilter filter = new BaseFilter();
    filter.setType(getObjectType() );

    // Attributes that are requested
    filter.addAttrElement("temperature");
    filter.addAttrElement("location");
    filter.addAttrElement("highThreshold");
    filter.addAttrElement("lowThreshold");

    return filter;
  }

  /**
   * Writes columns 0 to 3, matching the numbering in addColumnsToTable. A missing
   * attribute gives a NullPointerException.
   */
  protected void modifyRow(int number, BaseData data)
  {
    Hashtable ht = data.makeAttrList();

    ZAnyType attr;

    attr = (ZAnyType) ht.get("temperature");
    setValueAt(number, 0, attr.getCurrentValueAsString());

    attr = (ZAnyType) ht.get("location");
    setValueAt(number, 1, attr.getCurrentValueAsString());

    attr = (ZAnyType) ht.get("highThreshold");
    setValueAt(number, 2, attr.getCurrentValueAsString());

    attr = (ZAnyType) ht.get("lowThreshold");
    setValueAt(number, 3, attr.getCurrentValueAsString());
  }

  /**
   * Produces one inner Vector per PSEntityData, with four strings in column order. Three sensors,
   * for example, give a Vector of three four-element Vectors. An empty input Vector yields an
   * empty result. Any element that is not a PSEntityData makes the cast throw.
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

      attr = (ZAnyType) ht.get("temperature");
      childChild.addElement(attr.getCurrentValueAsString());

      attr = (ZAnyType) ht.get("location");
      childChild.addElement(attr.getCurrentValueAsString());

      attr = (ZAnyType) ht.get("highThreshold");
      childChild.addElement(attr.getCurrentValueAsString());

      attr = (ZAnyType) ht.get("lowThreshold");
      childChild.addElement(attr.getCurrentValueAsString());

      children.addElement(childChild);
    }

    return children;
  }

  protected void addColumnsToTable()
  {
    table.addColumn(getString("temperature"), 0);
    table.addColumn(getString("temperatureLocation"), 1);
    table.addColumn(getString("temperatureHighThreshold"), 2);
    table.addColumn(getString("temperatureLowThreshold"), 3);
  }

  protected String getModelFactoryType()
  {
    return "PSListContainer";
  }

  protected BaseHandle createHandle()
  {
    // The group and the device handle are both taken from the first selection, which must hold a
    // DeviceHandle for the cast to succeed. The shelf argument is always 1.
    int groupID = getContext().getSelection(0).getHandle().getGroup();

    ShelfHandle handle = new ShelfHandle(groupID, 1, 
        (DeviceHandle) getContext().getSelection(0).getHandle());
    return handle;
  }

}
