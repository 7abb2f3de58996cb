/*
 * Identifies a trap varbinds entity by type name, group and integer id, and converts that identity
 * to and from a Hashtable of typed attributes keyed by attribute name. appendAttrList writes type,
 * group and id, and extractSelfFromAttrList reads group and id back from "TrapVarBinds_Group" and
 * "TrapVarBinds_Id". clone works through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class TrapVarBindsHandle extends EntityHandle {
  public TrapVarBindsHandle() {
    this(null, 0, 0);
  }

  public TrapVarBindsHandle(EntityHandle parent,
                            int groupId,
                            int id) {
    super("TrapVarBinds", groupId, parent);
    varbindsId = id;
  }

  public TrapVarBindsHandle(TrapVarBindsHandle handle) {
    super(handle);
    varbindsId = handle.getHandleId();
  }

  /**
   * A null argument starts a new table. Otherwise the caller's table is filled and returned, and
   * any entries under the same keys are overwritten.
   */
  public Hashtable appendAttrList(Hashtable ht) {
    if (ht == null)
      ht = new Hashtable();

    ZString s = getType();
    ht.put(s.getAttrName(), s);

    ZInteger i = getGroupId();
    ht.put(i.getAttrName(), i);

    i = getVarbindsId();
    ht.put(i.getAttrName(), i);

    return ht;
  }

  /**
   * ht must not be null. A missing key leaves that field as it was, and a value that is not a
   * ZInteger throws ClassCastException.
   */
  public void extractSelfFromAttrList(Hashtable ht) {
    ZInteger i = (ZInteger)ht.get("TrapVarBinds_Group");
    if (i != null)
      groupId = i.getCurrentValue();

    i = (ZInteger)ht.get("TrapVarBinds_Id");
    if (i != null)
      varbindsId = i.getCurrentValue();

  }

  /**
   * Integer.parseInt throws NumberFormatException for null or non-numeric text; "17" sets 17, but
   * "x17" fails.
   */
  public void setVarbindsId(String id) {
    varbindsId = Integer.parseInt(id);
  }

  public void setVarbindsId(int id) {
    varbindsId = id;
  }

  /**
   * Each call returns a new ZInteger, so changing it does not change this handle.
   */
  public ZInteger getVarbindsId() {
    ZInteger z = new ZInteger("TrapVarBinds_Id");
    z.setCurrentValue(varbindsId);
    return z;
  }

  public ZAnyType getId() {
    return getVarbindsId();
  }

  public int getHandleId() {
    return varbindsId;
  }

  public void setHandleId(int id) {
    setVarbindsId(id);
  }

  public Object clone() {
    return new TrapVarBindsHandle(this);
  }

  protected int varbindsId = 0;

  static final long serialVersionUID = 4821510910947911876L;
}
