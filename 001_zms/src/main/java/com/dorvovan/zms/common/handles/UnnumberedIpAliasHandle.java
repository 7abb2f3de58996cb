/*
 * Identifies an unnumbered IP alias entity under a device by type, group and integer id, and
 * writes or reads that identity as a Hashtable of typed attributes. When built from a device
 * handle, it copies the device's group and handle id, so the alias and the device carry the same
 * numbers. extractSelfFromAttrList restores group and id from "UnnumberedIpAlias_Group" and
 * "UnnumberedIpAlias_Id".
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class UnnumberedIpAliasHandle extends EntityHandle {
  public UnnumberedIpAliasHandle() {
    super("UnnumberedIpAlias", 0, null);
  }

  /**
   * parentHandle must not be null, because its group and id are read here. For a device with group
   * 2 and id 5, the alias gets group 2 and id 5.
   */
  public UnnumberedIpAliasHandle(DeviceHandle parentHandle) {
    super("UnnumberedIpAlias",parentHandle.getGroup(),parentHandle);
    unnumberedIpAliasId = parentHandle.getHandleId();
  }

  public UnnumberedIpAliasHandle(UnnumberedIpAliasHandle handle) {
    super(handle);
    unnumberedIpAliasId = handle.getHandleId();
  }

  protected Hashtable appendAttrList(Hashtable ht) {
    if (ht == null) {
      ht = new Hashtable();
    }

    ZString s = getType();
    ht.put(s.getAttrName(), s);
    ZInteger i = getGroupId();
    ht.put(i.getAttrName(), i);
    i = getUnnumberedIpAliasId();
    ht.put(i.getAttrName(), i);

    return ht;
  }

  /**
   * Missing keys leave fields unchanged; ht itself must be non-null.
   */
  public void extractSelfFromAttrList(Hashtable ht) {
    ZInteger i = (ZInteger) ht.get("UnnumberedIpAlias_Group");
    if (i != null)
      groupId = i.getCurrentValue();
    i = (ZInteger) ht.get("UnnumberedIpAlias_Id");
    if (i != null)
      unnumberedIpAliasId = i.getCurrentValue();
  }

  public ZInteger getUnnumberedIpAliasId() {
    ZInteger z = new ZInteger("UnnumberedIpAlias_Id");
    z.setCurrentValue(unnumberedIpAliasId);
    return z;
  }

  public void setUnnumberedIpAliasId(int id) {
    unnumberedIpAliasId = id;
  }

  public ZAnyType getId() {
    return getUnnumberedIpAliasId();
  }

  public int getHandleId() {
    return unnumberedIpAliasId;
  }

  public void setHandleId(int id) {
    setUnnumberedIpAliasId(id);
  }

  public void setParentHandle(DeviceHandle handle) {
    parent = handle;
  }

  public Object clone() {
    return new UnnumberedIpAliasHandle(this);
  }

  static final long serialVersionUID = 4415410559148612614L;
  private int unnumberedIpAliasId=0;
}
