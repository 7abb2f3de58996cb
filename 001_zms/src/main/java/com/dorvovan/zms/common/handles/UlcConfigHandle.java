/*
 * Names a ULC configuration entity under a device by type, group and ulcConfigId, and moves that
 * identity in and out of a Hashtable of typed attributes. appendAttrList adds type, group and id;
 * extractSelfFromAttrList restores group and id from "UlcConfig_Group" and "UlcConfig_Id".
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class UlcConfigHandle extends EntityHandle {
  public UlcConfigHandle() {
    this(0, 0, null);
  }

  public UlcConfigHandle(int groupId, int id, DeviceHandle parent) {
    super("UlcConfig", groupId, parent);
    ulcConfigId = id;
  }

  /**
   * Protected, so outside this package and its subclasses copies come from clone; the id is read
   * with getHandleId.
   */
  protected UlcConfigHandle(UlcConfigHandle handle) {
    super(handle);
    ulcConfigId = handle.getHandleId();
  }

  protected Hashtable appendAttrList(Hashtable ht) {
    if (ht == null)
      ht = new Hashtable();

    ZString s = getType();
    ht.put(s.getAttrName(), s);

    ZInteger i = getGroupId();
    ht.put(i.getAttrName(), i);

    i = getUlcConfigId();
    ht.put(i.getAttrName(), i);

    return ht;
  }

  /**
   * ht must be non-null. Absent keys keep the current values, and a value that is not a ZInteger
   * throws ClassCastException.
   */
  public void extractSelfFromAttrList(Hashtable ht) {
    ZInteger i = (ZInteger)ht.get("UlcConfig_Group");
    if (i != null)
      groupId = i.getCurrentValue();

    i = (ZInteger)ht.get("UlcConfig_Id");
    if (i != null)
      ulcConfigId = i.getCurrentValue();

  }

  /**
   * Throws NumberFormatException when the text is not a decimal int, null included.
   */
  public void setUlcConfigId(String id) {
    ulcConfigId = Integer.parseInt(id);
  }

  public void setUlcConfigId(int id) {
    ulcConfigId = id;
  }

  /**
   * Builds a fresh ZInteger on each call from the current field value.
   */
  public ZInteger getUlcConfigId() {
    ZInteger z = new ZInteger("UlcConfig_Id");
    z.setCurrentValue(ulcConfigId);
    return z;
  }

  public ZAnyType getId() {
    return getUlcConfigId();
  }

  public int getHandleId() {
    return ulcConfigId;
  }

  public void setHandleId(int id) {
    setUlcConfigId(id);
  }

  public void setParentHandle(DeviceHandle handle) {
    parent = handle;
  }

  public Object clone() {
    return new UlcConfigHandle(this);
  }

  private int ulcConfigId = 0;
}
