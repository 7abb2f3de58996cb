/*
 * Stands for a device under a region whose concrete type is not known, using the type name
 * "Device" and only a group number. The id is fixed at 0: getHandleId returns 0, setHandleId
 * changes nothing, and getId builds a zero-valued ZInteger. Only type and group go into the
 * attribute table, and only "Device_Group" is read back.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class UnknownDeviceTypeHandle
    extends EntityHandle {

  public UnknownDeviceTypeHandle() {
    // The cast selects the RegionHandle constructor. A bare null would match both one-argument
    // constructors and would not compile.
    this( (RegionHandle) null);
  }

  public UnknownDeviceTypeHandle(RegionHandle parentHandle) {
    super("Device", 0, parentHandle);
  }

  public UnknownDeviceTypeHandle(UnknownDeviceTypeHandle handle) {
    super(handle);
  }

  public void setParentHandle(RegionHandle handle) {
    parent = handle;
  }

  public Object clone() {
    return new UnknownDeviceTypeHandle(this);
  }

  public void extractSelfFromAttrList(Hashtable ht) {
    ZInteger i = (ZInteger) ht.get("Device_Group");
    if (i != null)
      groupId = i.getCurrentValue();
  }

  protected Hashtable appendAttrList(Hashtable ht) {
    if (ht == null) {
      ht = new Hashtable();
    }

    ZString s = getType();
    ht.put(s.getAttrName(), s);

    ZInteger i = getGroupId();
    ht.put(i.getAttrName(), i);

    return ht;
  }

  public void setHandleId(int id) {
  }

  public int getHandleId() {
    return 0;
  }

  public ZAnyType getId() {
    StringBuffer buf = new StringBuffer();
    buf.append(getType()).append("_Id");

    ZInteger z = new ZInteger(buf.toString());
    z.setCurrentValue(0);
    return z;
  }

  static final long serialVersionUID = -2010540417375806158L;
}
