/*
 * Identifies a V52CChannel entity under a V52LinkHandle by type, group and channel id, and
 * converts that identity to and from a Hashtable of typed attributes. appendAttrList writes type,
 * group and id; extractSelfFromAttrList reads them back from "V52CChannel_Group" and
 * "V52CChannel_Id", keeping current values for absent keys. clone copies through the copy
 * constructor, which takes the id from getHandleId.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class V52CChannelHandle
    extends EntityHandle {

  public V52CChannelHandle() {
    this( 0, 0, null);
  }

  public V52CChannelHandle(int groupId, int id, V52LinkHandle parent) {
       super("V52CChannel", groupId, parent);
       v52CChannelId = id;
  }



  public V52CChannelHandle(V52CChannelHandle handle) {
    super(handle);
    v52CChannelId = handle.getHandleId();
  }

  /**
   * A null argument starts a new table; otherwise the caller's table is filled and returned.
   */
  protected Hashtable appendAttrList(Hashtable ht) {
    if (ht == null)
      ht = new Hashtable();

    ZString s = getType();
    ht.put(s.getAttrName(), s);

    ZInteger i = getGroupId();
    ht.put(i.getAttrName(), i);

    i = getV52CChannelId();
    ht.put(i.getAttrName(), i);

    return ht;
  }

  public void extractSelfFromAttrList(Hashtable ht) {
    ZInteger i = (ZInteger)ht.get("V52CChannel_Group");
    if (i != null)
      groupId = i.getCurrentValue();

    i = (ZInteger)ht.get("V52CChannel_Id");
    if (i != null)
      v52CChannelId = i.getCurrentValue();

  }

  /**
   * For example, "3" sets 3; null or non-numeric text throws NumberFormatException.
   */
  public void setV52CChannelId(String id) {
    v52CChannelId = Integer.parseInt(id);
  }

  public void setV52CChannelId(int id) {
    v52CChannelId = id;
  }

  /**
   * Returns a fresh object each time, so editing it does not change this handle; use
   * setV52CChannelId for that.
   */
  public ZInteger getV52CChannelId() {
    ZInteger z = new ZInteger("V52CChannel_Id");
    z.setCurrentValue(v52CChannelId);
    return z;
  }

  public ZAnyType getId() {
    return getV52CChannelId();
  }

  public int getHandleId() {
    return v52CChannelId;
  }

  public void setHandleId(int id) {
    setV52CChannelId(id);
  }

  /**
   * Accepts only a V52LinkHandle, matching the parent type the constructor takes.
   */
  public void setParentHandle(V52LinkHandle handle) {
    parent = handle;
  }

  public Object clone() {
    return new V52CChannelHandle(this);
  }

  private int v52CChannelId = 0;

  static final long serialVersionUID = -4915356736477188954L;
}
