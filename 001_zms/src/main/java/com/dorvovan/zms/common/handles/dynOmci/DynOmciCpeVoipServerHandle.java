/*
 * Tracks one DynOmciCpeVoipServer entity under a device by a group and an integer id, and maps
 * that identity to and from a Hashtable of Z-typed attributes. appendAttrList puts the type, group
 * and id into a table. extractSelfFromAttrList takes the group and id back from the
 * DynOmciCpeVoipServer_Group and DynOmciCpeVoipServer_Id keys. getId, getHandleId and setHandleId
 * all read or write the single private id field, so generic and type-specific callers agree.
 */
package com.dorvovan.zms.common.handles.dynOmci;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class DynOmciCpeVoipServerHandle extends EntityHandle {
  public DynOmciCpeVoipServerHandle() {
    super("DynOmciCpeVoipServer", 0, null);
  }
  
  public DynOmciCpeVoipServerHandle(DeviceHandle parentHandle) {
    super("DynOmciCpeVoipServer", parentHandle.getGroup(), parentHandle);
    DynOmciCpeVoipServerId = 0;
  }

  public DynOmciCpeVoipServerHandle(DeviceHandle parent, int group, int id) {
    super("DynOmciCpeVoipServer", group, parent);
    DynOmciCpeVoipServerId = id;
  }
  
  public DynOmciCpeVoipServerHandle(DynOmciCpeVoipServerHandle handle) {
    super(handle);
    DynOmciCpeVoipServerId = handle.getHandleId();
  }
  
  /**
   * With null, a new table is created; otherwise the caller's table is extended and returned, and
   * existing entries with the same attribute names are overwritten.
   */
  protected Hashtable appendAttrList(Hashtable ht) {
    if (ht == null) {
      ht = new Hashtable();
    }

    ZString s = getType();
    ht.put(s.getAttrName(), s);
    ZInteger i = getGroupId();
    ht.put(i.getAttrName(), i);
    i = getDynOmciCpeVoipServerId();
    ht.put(i.getAttrName(), i);
    return ht;
  }

  /**
   * Absent keys leave the matching field as it was, so a table carrying only the id keeps the
   * current group; null input throws NullPointerException.
   */
  public void extractSelfFromAttrList(Hashtable ht) {
    ZInteger i = (ZInteger)ht.get("DynOmciCpeVoipServer_Group");
    if (i != null) groupId = i.getCurrentValue();
    i = (ZInteger)ht.get("DynOmciCpeVoipServer_Id");
    if (i != null) DynOmciCpeVoipServerId = i.getCurrentValue();
  }

  public ZInteger getDynOmciCpeVoipServerId() {
    // A fresh wrapper is created each time, so changes to the returned object never reach this
    // handle.
    ZInteger z = new ZInteger("DynOmciCpeVoipServer_Id");
    z.setCurrentValue(DynOmciCpeVoipServerId);
    return z;
  }

  public void setDynOmciCpeVoipServerId(int id) {
    this.DynOmciCpeVoipServerId = id;
  }

  public ZAnyType getId()
  {
    return getDynOmciCpeVoipServerId();
  }

  public int getHandleId()
  {
    return DynOmciCpeVoipServerId;
  }
  
  public void setHandleId(int id)
  {
    setDynOmciCpeVoipServerId(id);
  }

  public void setParentHandle(DeviceHandle handle) {
    this.parent = handle;
  }

  public Object clone() {
    return new DynOmciCpeVoipServerHandle(this);
  }
  
  private int DynOmciCpeVoipServerId = 0;
}
