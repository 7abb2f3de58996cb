/*
 * Shows IP SLA CoS map data as a three-column table of speed, location and threshold values.
 * getFilter requests those three attributes, and createTableRowVector builds one string row per
 * record. modifyRow rewrites a single row, using the same column order as addColumnsToTable.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ipsla.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpSlaCosMapHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZDynamicListPanel;
import com.dorvovan.zms.ps.PsData.PSEntityData;

import java.util.Hashtable;
import java.util.Vector;

public class CZSIpSlaCosMapPanel extends CZDynamicListPanel
{
  private static final String PANEL_NAME_KEY = "ipSlaCosMap";

  public CZSIpSlaCosMapPanel(CZFWContext context, CZFWPanelContainer container)
  {
    super("ipSlaCosMap", "com.dorvovan.zms.cz.service.config.", "properties.ipSla", 2, "IpSlaCosMap",
        context, container);
    // Runs only after the base constructor, since Java requires super(...) to finish first.
    removeAllButtons();
  }

  public BaseFilter getFilter()
  {
    BaseFilter filter = new BaseFilter();
    filter.setType(getObjectType());
    filter.addAttrElement("speed");
    filter.addAttrElement("location");
    filter.addAttrElement("threshold");
    return filter;
  }

  protected void modifyRow(int row, BaseData data)
  {
    Hashtable attrList = data.makeAttrList();
    // As in the other list panels, each lookup must find its attribute; a missing key gives null
    // and then a NullPointerException.
    ZAnyType attr = (ZAnyType)attrList.get("speed");
    // Values go to columns 0 through 2, matching addColumnsToTable.
    setValueAt(row, 0, attr.getCurrentValueAsString());
    attr = (ZAnyType)attrList.get("location");
    setValueAt(row, 1, attr.getCurrentValueAsString());
    attr = (ZAnyType)attrList.get("threshold");
    setValueAt(row, 2, attr.getCurrentValueAsString());
  }

  protected Vector createTableRowVector(Vector dataList)
  {
    Vector children = new Vector();
    for (int i = 0; i < dataList.size(); i++)
    {
       // Elements must be PSEntityData. Positions 0 to 2 hold speed, location and threshold.
       Hashtable attrList = ((PSEntityData)dataList.elementAt(i)).makeAttrList();
       Vector child = new Vector();
       ZAnyType attr = (ZAnyType)attrList.get("speed");
       child.addElement(attr.getCurrentValueAsString());
       attr = (ZAnyType)attrList.get("location");
       child.addElement(attr.getCurrentValueAsString());
       attr = (ZAnyType)attrList.get("threshold");
       child.addElement(attr.getCurrentValueAsString());
       children.addElement(child);
    }
    return children;
  }

  protected void addColumnsToTable()
  {
    // Headers are looked up under fanSpeed, fanLocation and fanThreshold, which are not the
    // attribute names shown in these columns.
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
    // Uses the IpSlaCosMapHandle constructor that takes only the device handle, while
    // CZSIpSlaCosMapListPanel also passes an entry id.
    return new IpSlaCosMapHandle((DeviceHandle)getContext().getParentObject().getHandle());
  }
}
