/*
 * Shows a device's IP SLA CoS action entries as an eleven-column table. getFilter names the eleven
 * attributes to fetch. createTableRowVector turns each fetched record into a row of current values
 * as strings, and modifyRow rewrites one existing row from a single record. All three use the same
 * fixed attribute order, and that order must match the column indices set in addColumnsToTable.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ipsla.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.IpSlaCosActionHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZDynamicListPanel;
import com.dorvovan.zms.ps.PsData.PSEntityData;

import java.util.Hashtable;
import java.util.Vector;

public class CZSIpSlaCosActionPanel extends CZDynamicListPanel
{
  private static final String PANEL_NAME_KEY = "ipSlaCosAction";

  public CZSIpSlaCosActionPanel(CZFWContext context, CZFWPanelContainer container)
  {
    super("ipSlaCosAction", "com.dorvovan.zms.cz.service.config.", "properties.ipSla", 2, "IpSlaCosAction",
        context, container);
  }

  /**
   * The object type comes from the base panel's getObjectType, and only the attributes added below
   * are requested. Any attribute that modifyRow or createTableRowVector reads must also be added
   * here, or it may be missing from the record's attribute list.
   */
  public BaseFilter getFilter()
  {
    BaseFilter filter = new BaseFilter();
    filter.setType(getObjectType());
    filter.addAttrElement("actionIndex");
    filter.addAttrElement("name");
    filter.addAttrElement("trapOnError");
    filter.addAttrElement("timeoutErrThresh");
    filter.addAttrElement("timeoutClrThresh");
    filter.addAttrElement("latencyErrThresh");
    filter.addAttrElement("latencyClrThresh");
    filter.addAttrElement("jitterErrThresh");
    filter.addAttrElement("jitterClrThresh");
    filter.addAttrElement("metrics");
    filter.addAttrElement("packetSize");
    return filter;
  }

  protected void modifyRow(int row, BaseData data)
  {
    // Attribute values are written to columns 0 through 10, the indices used in
    // addColumnsToTable.
    Hashtable attrList = data.makeAttrList();
    // Lookups are used without a null check, so every record must carry all eleven attributes. For
    // a missing key Hashtable.get returns null, and the next call throws a NullPointerException.
    ZAnyType attr = (ZAnyType)attrList.get("actionIndex");
    setValueAt(row, 0, attr.getCurrentValueAsString());
    attr = (ZAnyType)attrList.get("name");
    setValueAt(row, 1, attr.getCurrentValueAsString());
    attr = (ZAnyType)attrList.get("trapOnError");
    setValueAt(row, 2, attr.getCurrentValueAsString());    
    attr = (ZAnyType)attrList.get("timeoutErrThresh");
    setValueAt(row, 3, attr.getCurrentValueAsString());
    attr = (ZAnyType)attrList.get("timeoutClrThresh");
    setValueAt(row, 4, attr.getCurrentValueAsString());
    attr = (ZAnyType)attrList.get("latencyErrThresh");
    setValueAt(row, 5, attr.getCurrentValueAsString());
    attr = (ZAnyType)attrList.get("latencyClrThresh");
    setValueAt(row, 6, attr.getCurrentValueAsString());
    attr = (ZAnyType)attrList.get("jitterErrThresh");
    setValueAt(row, 7, attr.getCurrentValueAsString());
    attr = (ZAnyType)attrList.get("jitterClrThresh");
    setValueAt(row, 8, attr.getCurrentValueAsString());
    attr = (ZAnyType)attrList.get("metrics");
    setValueAt(row, 9, attr.getCurrentValueAsString()); 
    attr = (ZAnyType)attrList.get("packetSize");
    setValueAt(row, 10, attr.getCurrentValueAsString());    
  }

  /**
   * Builds one row Vector per record, in dataList order, holding eleven strings at the column
   * indices of addColumnsToTable; for example, actionIndex goes to position 0 and packetSize to
   * 10. An empty dataList yields an empty Vector.
   */
  protected Vector createTableRowVector(Vector dataList)
  {
    Vector children = new Vector();
    for (int i = 0; i < dataList.size(); i++)
    {
       // Every element of dataList must be a PSEntityData, or the cast throws a
       // ClassCastException.
       Hashtable attrList = ((PSEntityData)dataList.elementAt(i)).makeAttrList();
       Vector child = new Vector();
       ZAnyType attr = (ZAnyType)attrList.get("actionIndex");
       child.addElement(attr.getCurrentValueAsString());
       attr = (ZAnyType)attrList.get("name");
       child.addElement(attr.getCurrentValueAsString());
       attr = (ZAnyType)attrList.get("trapOnError");
       child.addElement(attr.getCurrentValueAsString());
       attr = (ZAnyType)attrList.get("timeoutErrThresh");
       child.addElement(attr.getCurrentValueAsString());
       attr = (ZAnyType)attrList.get("timeoutClrThresh");
       child.addElement(attr.getCurrentValueAsString());
       attr = (ZAnyType)attrList.get("latencyErrThresh");
       child.addElement(attr.getCurrentValueAsString());
       attr = (ZAnyType)attrList.get("latencyClrThresh");
       child.addElement(attr.getCurrentValueAsString());
       attr = (ZAnyType)attrList.get("jitterErrThresh");
       child.addElement(attr.getCurrentValueAsString());
       attr = (ZAnyType)attrList.get("jitterClrThresh");
       child.addElement(attr.getCurrentValueAsString());
       attr = (ZAnyType)attrList.get("metrics");
       child.addElement(attr.getCurrentValueAsString());
       attr = (ZAnyType)attrList.get("packetSize");
       child.addElement(attr.getCurrentValueAsString());
       children.addElement(child);
    }
    return children;
 }

  /**
   * Headers are localized through getString with the attribute names as keys. The second argument
   * is the column index that modifyRow and createTableRowVector write to.
   */
  protected void addColumnsToTable()
  {
    table.addColumn(getString("actionIndex"), 0);
    table.addColumn(getString("name"), 1);
    table.addColumn(getString("trapOnError"), 2);
    table.addColumn(getString("timeoutErrThresh"), 3);
    table.addColumn(getString("timeoutClrThresh"), 4);
    table.addColumn(getString("latencyErrThresh"), 5);
    table.addColumn(getString("latencyClrThresh"), 6);
    table.addColumn(getString("jitterErrThresh"), 7);
    table.addColumn(getString("jitterClrThresh"), 8);
    table.addColumn(getString("metrics"), 9);
    table.addColumn(getString("packetSize"), 10);
  }

  protected String getModelFactoryType()
  {
    return "PSListContainer";
  }

  protected BaseHandle createHandle()
  {
    // The context's parent object must carry a DeviceHandle for the cast to succeed; the new
    // IpSlaCosActionHandle gets no entry id.
    return new IpSlaCosActionHandle((DeviceHandle)getContext().getParentObject().getHandle());
  }
}
