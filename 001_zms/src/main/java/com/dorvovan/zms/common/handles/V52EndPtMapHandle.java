/*
 * Identifies a V52EndPtMap entity under a device by type, group and map id, and converts that
 * identity to and from a Hashtable of typed attributes. Neither parent-taking constructor sets the
 * id, so it stays 0 until setHandleId or extractSelfFromAttrList assigns it. The copy constructor
 * copies the id through getHandleId.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class V52EndPtMapHandle extends EntityHandle {
  public V52EndPtMapHandle() {
    super("V52EndPtMap",0,null);
  }

  public V52EndPtMapHandle(DeviceHandle handle,
			   int group) {
    super ("V52EndPtMap", group,handle);
  }

  public V52EndPtMapHandle(V52EndPtMapHandle handle) {
    super(handle);
    mapId = handle.getHandleId();
  }

  public void setParentHandle(DeviceHandle handle) {
    parent = handle;
  }

  /**
   * Besides extractSelfFromAttrList, this is the only way to set mapId.
   */
  public void setHandleId(int id ) {
    mapId = id;
  }

  protected Hashtable appendAttrList(Hashtable ht) {
    if (ht == null)
      ht = new Hashtable();

    ZString s = getType();
    ht.put(s.getAttrName(), s);

    ZInteger i = getGroupId();
    ht.put(i.getAttrName(), i);

    i = getMapId();
    ht.put(i.getAttrName(), i);

    return ht;
  }

  /**
   * Reads "V52EndPtMap_Group" and "V52EndPtMap_Id". A missing key keeps the current value, and ht
   * must not be null.
   */
  public void extractSelfFromAttrList(Hashtable ht) {
    ZInteger i = (ZInteger)ht.get("V52EndPtMap_Group");
    if (i != null)
      groupId = i.getCurrentValue();

    i = (ZInteger)ht.get("V52EndPtMap_Id");
    if (i != null)
      mapId = i.getCurrentValue();

  }

  public int getHandleId() {
    return mapId;
  }

  public ZAnyType getId() {
    return getMapId();
  }

  /**
   * Builds a new ZInteger on each call, named to match the key that extractSelfFromAttrList reads.
   */
  public ZInteger getMapId() {
    ZInteger z = new ZInteger("V52EndPtMap_Id");
    z.setCurrentValue(mapId);
    return z;
  }

  public Object clone() {
    return new V52EndPtMapHandle(this);
  }

  private int mapId=0;

  static final long serialVersionUID = 5645463061674130342L;
}
