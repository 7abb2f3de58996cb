/*
 * Tracks one DynOmciCpeVoipFeatures entity under a device by a group and an integer id, and
 * converts that identity to and from a Hashtable of Z-typed attributes. appendAttrList writes the
 * type, group and id into a table. extractSelfFromAttrList reads the group and id back from the
 * DynOmciCpeVoipFeatures_Group and DynOmciCpeVoipFeatures_Id keys. getId, getHandleId and
 * setHandleId all use the private id field, so generic handle code and the type-specific accessors
 * always see the same value.
 */
package com.dorvovan.zms.common.handles.dynOmci;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class DynOmciCpeVoipFeaturesHandle extends EntityHandle {
  public DynOmciCpeVoipFeaturesHandle() {
    super("DynOmciCpeVoipFeatures", 0, null);
  }
  
  public DynOmciCpeVoipFeaturesHandle(DeviceHandle parentHandle) {
    super("DynOmciCpeVoipFeatures", parentHandle.getGroup(), parentHandle);
    DynOmciCpeVoipFeaturesId = 0;
  }

  public DynOmciCpeVoipFeaturesHandle(DeviceHandle parent, int group, int id) {
    super("DynOmciCpeVoipFeatures", group, parent);
    DynOmciCpeVoipFeaturesId = id;
  }
  
  public DynOmciCpeVoipFeaturesHandle(DynOmciCpeVoipFeaturesHandle handle) {
    super(handle);
    DynOmciCpeVoipFeaturesId = handle.getHandleId();
  }
  
  /**
   * A null table is replaced by a new one; otherwise entries go into the caller's table, which is
   * returned, and they overwrite any earlier values under the same attribute names.
   */
  protected Hashtable appendAttrList(Hashtable ht) {
    if (ht == null) {
      ht = new Hashtable();
    }

    ZString s = getType();
    ht.put(s.getAttrName(), s);
    ZInteger i = getGroupId();
    ht.put(i.getAttrName(), i);
    i = getDynOmciCpeVoipFeaturesId();
    ht.put(i.getAttrName(), i);
    return ht;
  }

  /**
   * A missing key leaves the current group or id unchanged, so a partial table updates only what
   * it contains; a null table throws NullPointerException.
   */
  public void extractSelfFromAttrList(Hashtable ht) {
    ZInteger i = (ZInteger)ht.get("DynOmciCpeVoipFeatures_Group");
    if (i != null) groupId = i.getCurrentValue();
    i = (ZInteger)ht.get("DynOmciCpeVoipFeatures_Id");
    if (i != null) DynOmciCpeVoipFeaturesId = i.getCurrentValue();
  }

  public ZInteger getDynOmciCpeVoipFeaturesId() {
    // A new wrapper is built on every call, so changing the returned ZInteger never changes this
    // handle's id.
    ZInteger z = new ZInteger("DynOmciCpeVoipFeatures_Id");
    z.setCurrentValue(DynOmciCpeVoipFeaturesId);
    return z;
  }

  public void setDynOmciCpeVoipFeaturesId(int id) {
    this.DynOmciCpeVoipFeaturesId = id;
  }

  public ZAnyType getId()
  {
    return getDynOmciCpeVoipFeaturesId();
  }

  public int getHandleId()
  {
    return DynOmciCpeVoipFeaturesId;
  }
  
  public void setHandleId(int id)
  {
    setDynOmciCpeVoipFeaturesId(id);
  }

  public void setParentHandle(DeviceHandle handle) {
    this.parent = handle;
  }

  public Object clone() {
    return new DynOmciCpeVoipFeaturesHandle(this);
  }
  
  private int DynOmciCpeVoipFeaturesId = 0;
}
