/*
 * Identifies a V52CPath entity under a V52IgHandle by type, group and path id, and converts that
 * identity to and from a Hashtable of typed attributes. appendAttrList writes type, group and id;
 * extractSelfFromAttrList reads "V52CPath_Group" and "V52CPath_Id" back and leaves fields alone
 * when a key is absent.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class V52CPathHandle
    extends EntityHandle {
  public V52CPathHandle() {
    this(0, 0, null);
  }

  public V52CPathHandle(int groupId, int id, V52IgHandle parent) {
    super("V52CPath", groupId, parent);
    v52CPathId = id;
  }

  public V52CPathHandle(V52CPathHandle handle) {
    super(handle);
    v52CPathId = handle.getHandleId();
  }

  /**
   * A null argument creates the table, so a caller can start from nothing and get the filled table
   * back.
   */
  protected Hashtable appendAttrList(Hashtable ht) {
    if (ht == null)
      ht = new Hashtable();

    ZString s = getType();
    ht.put(s.getAttrName(), s);

    ZInteger i = getGroupId();
    ht.put(i.getAttrName(), i);

    i = getV52CPathId();
    ht.put(i.getAttrName(), i);

    return ht;
  }

  /**
   * ht must not be null, and each value found must be a ZInteger or the cast throws.
   */
  public void extractSelfFromAttrList(Hashtable ht) {
    ZInteger i = (ZInteger) ht.get("V52CPath_Group");
    if (i != null)
      groupId = i.getCurrentValue();

    i = (ZInteger) ht.get("V52CPath_Id");
    if (i != null)
      v52CPathId = i.getCurrentValue();

  }

  /**
   * "8" sets 8; null or non-numeric text throws NumberFormatException.
   */
  public void setV52CPathId(String id) {
    v52CPathId = Integer.parseInt(id);
  }

  public void setV52CPathId(int id) {
    v52CPathId = id;
  }

  public ZInteger getV52CPathId() {
    ZInteger z = new ZInteger("V52CPath_Id");
    z.setCurrentValue(v52CPathId);
    return z;
  }

  public ZAnyType getId() {
    return getV52CPathId();
  }

  public int getHandleId() {
    return v52CPathId;
  }

  public void setHandleId(int id) {
    setV52CPathId(id);
  }

  /**
   * Accepts only a V52IgHandle, matching the constructor's parent type.
   */
  public void setParentHandle(V52IgHandle handle) {
    parent = handle;
  }

  public Object clone() {
    return new V52CPathHandle(this);
  }

  private int v52CPathId = 0;

  static final long serialVersionUID = -4000920454234863787L;
}
