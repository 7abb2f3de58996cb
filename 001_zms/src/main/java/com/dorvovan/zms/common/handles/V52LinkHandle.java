/*
 * Identifies a V52Link entity under a V52IgHandle by type, group and link id, and converts that
 * identity to and from a Hashtable of typed attributes keyed by name. appendAttrList writes type,
 * group and id; extractSelfFromAttrList reads "V52Link_Group" and "V52Link_Id" back. clone copies
 * through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class V52LinkHandle
    extends EntityHandle {
  public V52LinkHandle() {
    this(0, 0, null);
  }

  public V52LinkHandle(int groupId, int id, V52IgHandle parent) {
    super("V52Link",groupId,parent);
    v52LinkId = id;
  }

  public V52LinkHandle(V52LinkHandle handle) {
    super(handle);
    this.v52LinkId = handle.getHandleId();
  }

  /**
   * A null argument starts a fresh table; otherwise entries go into the caller's table, replacing
   * any under the same keys.
   */
  protected Hashtable appendAttrList(Hashtable ht) {
    if (ht == null) {
      ht = new Hashtable();
    }

    ZString s = getType();
    ht.put(s.getAttrName(), s);

    ZInteger i = getGroupId();
    ht.put(i.getAttrName(), i);

    i = getV52LinkId();
    ht.put(i.getAttrName(), i);

    return ht;
  }

  /**
   * ht must be non-null. Absent keys keep the current values, and a non-ZInteger value throws
   * ClassCastException.
   */
  public void extractSelfFromAttrList(Hashtable ht) {
    ZInteger i = (ZInteger) ht.get("V52Link_Group");
    if (i != null)
      groupId = i.getCurrentValue();

    i = (ZInteger) ht.get("V52Link_Id");
    if (i != null)
      v52LinkId = i.getCurrentValue();

  }

  /**
   * "4" sets 4; null or non-numeric text throws NumberFormatException.
   */
  public void setV52LinkId(String id) {
    v52LinkId = Integer.parseInt(id);
  }

  public void setV52LinkId(int id) {
    v52LinkId = id;
  }

  public ZInteger getV52LinkId() {
    ZInteger z = new ZInteger("V52Link_Id");
    z.setCurrentValue(v52LinkId);
    return z;
  }

  public ZAnyType getId() {
    return getV52LinkId();
  }

  public int getHandleId() {
    return v52LinkId;
  }

  public void setHandleId(int id) {
    setV52LinkId(id);
  }

  /**
   * Accepts only a V52IgHandle, matching the parent type the constructor takes.
   */
  public void setParentHandle(V52IgHandle handle) {
    parent = handle;
  }

  public Object clone() {
    return new V52LinkHandle(this);
  }

  private int v52LinkId = 0;
  static final long serialVersionUID = -2881025284434675086L;
}
