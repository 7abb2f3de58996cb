/*
 * Tracks one DynOmciCpeVoipMedia entity under a device by a group and an integer id, and maps that
 * identity to and from a Hashtable of Z-typed attributes. appendAttrList writes the type, group
 * and id. extractSelfFromAttrList reads the group and id from the DynOmciCpeVoipMedia_Group and
 * DynOmciCpeVoipMedia_Id keys. The generic getId, getHandleId and setHandleId calls all go through
 * the private id field, so they stay consistent with the typed accessors.
 */
package com.dorvovan.zms.common.handles.dynOmci;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class DynOmciCpeVoipMediaHandle extends EntityHandle {
  public DynOmciCpeVoipMediaHandle() {
    super("DynOmciCpeVoipMedia", 0, null);
  }
  
  public DynOmciCpeVoipMediaHandle(DeviceHandle parentHandle) {
    super("DynOmciCpeVoipMedia", parentHandle.getGroup(), parentHandle);
    DynOmciCpeVoipMediaId = 0;
  }

  public DynOmciCpeVoipMediaHandle(DeviceHandle parent, int group, int id) {
    super("DynOmciCpeVoipMedia", group, parent);
    DynOmciCpeVoipMediaId = id;
  }
  
  public DynOmciCpeVoipMediaHandle(DynOmciCpeVoipMediaHandle handle) {
    super(handle);
    DynOmciCpeVoipMediaId = handle.getHandleId();
  }
  
  /**
   * Passing null makes a new table; otherwise the caller's table is filled and returned, and
   * same-named entries already in it are replaced.
   */
  protected Hashtable appendAttrList(Hashtable ht) {
    if (ht == null) {
      ht = new Hashtable();
    }

    ZString s = getType();
    ht.put(s.getAttrName(), s);
    ZInteger i = getGroupId();
    ht.put(i.getAttrName(), i);
    i = getDynOmciCpeVoipMediaId();
    ht.put(i.getAttrName(), i);
    return ht;
  }

  /**
   * Only keys that are present change state, so the group and id keep their values when their keys
   * are missing; a null table throws NullPointerException.
   */
  public void extractSelfFromAttrList(Hashtable ht) {
    ZInteger i = (ZInteger)ht.get("DynOmciCpeVoipMedia_Group");
    if (i != null) groupId = i.getCurrentValue();
    i = (ZInteger)ht.get("DynOmciCpeVoipMedia_Id");
    if (i != null) DynOmciCpeVoipMediaId = i.getCurrentValue();
  }

  public ZInteger getDynOmciCpeVoipMediaId() {
    // Every call makes a fresh wrapper, so editing the returned value does not affect the stored
    // id.
    ZInteger z = new ZInteger("DynOmciCpeVoipMedia_Id");
    z.setCurrentValue(DynOmciCpeVoipMediaId);
    return z;
  }

  public void setDynOmciCpeVoipMediaId(int id) {
    this.DynOmciCpeVoipMediaId = id;
  }

  public ZAnyType getId()
  {
    return getDynOmciCpeVoipMediaId();
  }

  public int getHandleId()
  {
    return DynOmciCpeVoipMediaId;
  }
  
  public void setHandleId(int id)
  {
    setDynOmciCpeVoipMediaId(id);
  }

  public void setParentHandle(DeviceHandle handle) {
    this.parent = handle;
  }

  public Object clone() {
    return new DynOmciCpeVoipMediaHandle(this);
  }
  
  private int DynOmciCpeVoipMediaId = 0;
}
