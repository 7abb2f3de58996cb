/*
 * Identifies an unnumbered IP reference under a device by type, group and refId, and converts that
 * identity to and from a Hashtable of typed attributes keyed by name. appendAttrList adds type,
 * group and id; extractSelfFromAttrList restores group and id from "UnnumberedIpRef_Group" and
 * "UnnumberedIpRef_Id".
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class UnnumberedIpRefHandle extends EntityHandle {
  public UnnumberedIpRefHandle() {
    this(0, 0, null);
  }

  public UnnumberedIpRefHandle(int groupId, int id, DeviceHandle parent) {
    super("UnnumberedIpRef", groupId, parent);
    refId = id;
  }

  public UnnumberedIpRefHandle (UnnumberedIpRefHandle handle) {
    super(handle);
    refId = handle.getHandleId();
  }

  public void setParentHandle(DeviceHandle handle) {
    parent = handle;
  }

  /**
   * Passing null creates a new table. Otherwise the entries are added to, and returned in, the
   * caller's table.
   */
  protected Hashtable appendAttrList(Hashtable ht) {
    if (ht == null)
      ht = new Hashtable();

    ZString s = getType();
    ht.put(s.getAttrName(), s);

    ZInteger i = getGroupId();
    ht.put(i.getAttrName(), i);

    i = getRefId();
    ht.put(i.getAttrName(), i);

    return ht;
  }

  public void extractSelfFromAttrList(Hashtable ht) {
    ZInteger i = (ZInteger)ht.get("UnnumberedIpRef_Group");
    if (i != null)
      groupId = i.getCurrentValue();

    i = (ZInteger)ht.get("UnnumberedIpRef_Id");
    if (i != null)
      refId = i.getCurrentValue();
  }

  /**
   * Throws NumberFormatException for null or non-numeric text.
   */
  public void setRefId(String id) {
    refId = Integer.parseInt(id);
  }

  public void setRefId(int id) {
    refId = id;
  }

  public ZInteger getRefId() {
    ZInteger z = new ZInteger("UnnumberedIpRef_Id");
    z.setCurrentValue(refId);
    return z;
  }

  /**
   * getId and getHandleId expose the same refId, one as a typed attribute and one as a plain int.
   */
  public ZAnyType getId() {
    return getRefId();
  }

  public int getHandleId() {
    return refId;
  }

  public void setHandleId(int id) {
    setRefId(id);
  }

  public Object clone() {
    return new UnnumberedIpRefHandle(this);
  }

  /**
   * Protected, so subclasses can read and set the id directly without the setters.
   */
  protected int refId = 0;

  static final long serialVersionUID = -5129873955884064647L;
}
