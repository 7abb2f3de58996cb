/*
 * Identifies a V52Ig entity under a device by type, group and id, and converts that identity to
 * and from a Hashtable of typed attributes. It overrides getType and getGroupId so that every
 * attribute name uses the "V52Ig" prefix, while the type string passed to the base constructor is
 * "V52_Ig". The ID_ATTR and GROUP_ATTR constants tie the names that extractSelfFromAttrList reads
 * to those the getters build.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class V52IgHandle extends EntityHandle {
  public V52IgHandle() {
    this(0, 0, null);
  }

  public V52IgHandle(int groupId, int id, DeviceHandle parent) {
    super("V52_Ig", groupId, parent);
    v52IgId = id;
  }

  public V52IgHandle(V52IgHandle handle) {
    super(handle);
    v52IgId = handle.getHandleId();
  }

  /**
   * The keys come from the overridden getters, so they carry the "V52Ig" prefix rather than the
   * base type string.
   */
  protected Hashtable appendAttrList(Hashtable ht) {
    if (ht == null)
      ht = new Hashtable();

    ZString s = getType();
    ht.put(s.getAttrName(), s);

    ZInteger i = getGroupId();
    ht.put(i.getAttrName(), i);

    i = getV52IgId();
    ht.put(i.getAttrName(), i);

    return ht;
  }

  public void extractSelfFromAttrList(Hashtable ht) {
    ZInteger i = (ZInteger)ht.get(GROUP_ATTR);
    if (i != null)
      groupId = i.getCurrentValue();

    i = (ZInteger)ht.get(ID_ATTR);
    if (i != null)
      v52IgId = i.getCurrentValue();

  }

  /**
   * Exposes the same name that extractSelfFromAttrList reads, so callers can look up the id
   * without spelling it out.
   */
  public String getIdAttrName() {
    return ID_ATTR;
  }

  public String getGroupAttrName() {
    return GROUP_ATTR;
  }

  /**
   * Builds a new ZString named "V52Ig_Type" that holds the inherited type field, so appendAttrList
   * stores the type under that key.
   */
  public ZString getType() {
    StringBuffer buf = new StringBuffer();
    buf.append("V52Ig").append("_Type");

    ZString z = new ZString(buf.toString());
    z.setCurrentValue(type);
    return z;
  }

  /**
   * Builds "V52Ig_Group", which equals GROUP_ATTR, so a table made by appendAttrList round-trips
   * through extractSelfFromAttrList.
   */
  public ZInteger getGroupId() {
    StringBuffer buf = new StringBuffer();
    buf.append("V52Ig").append("_Group");

    ZInteger z = new ZInteger(buf.toString());
    z.setCurrentValue(groupId);
    return z;
  }

  /**
   * Builds "V52Ig_Id", which equals ID_ATTR; each call returns a new ZInteger holding the current
   * v52IgId.
   */
  public ZInteger getV52IgId() {
    StringBuffer buf = new StringBuffer();
    buf = new StringBuffer();
    buf.append("V52Ig").append("_Id");

    ZInteger z = new ZInteger(buf.toString());
    z.setCurrentValue(v52IgId);
    return z;
  }

  public ZAnyType getId() {
    return getV52IgId();
  }

  public int getHandleId() {
    return v52IgId;
  }

  public void setHandleId(int id) {
    setV52IgId(id);
  }

  /**
   * Throws NumberFormatException for null or non-numeric text.
   */
  public void setV52IgId(String id) {
    v52IgId = Integer.parseInt(id);
  }

  public void setV52IgId(int id) {
    v52IgId = id;
  }

  public void setParentHandle(DeviceHandle handle) {
    parent = handle;
  }

  public Object clone() {
    return new V52IgHandle(this);
  }

  private int v52IgId=0;
  static final long serialVersionUID = 6962412934315807541L;

  /**
   * ID_ATTR and GROUP_ATTR must stay equal to the names built in getV52IgId and getGroupId.
   * Otherwise extraction finds nothing and leaves the fields unchanged.
   */
  static final String ID_ATTR = "V52Ig_Id";
  static final String TYPE_ATTR = "V52Ig_Type";
  static final String GROUP_ATTR = "V52Ig_Group";
}
