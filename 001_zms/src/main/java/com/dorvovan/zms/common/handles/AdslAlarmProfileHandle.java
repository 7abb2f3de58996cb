package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/** Class that will define a handle for a AdslAlarmProfile
 * Entity.
 */
public class AdslAlarmProfileHandle extends EntityHandle {

  /**
   * Writes type, group id and profile id into the table, creating a new table if null is passed.
   * Keys are the values' attribute names, so the profile id goes under "AdslAlarmProfile_Id".
   */
  protected Hashtable appendAttrList(Hashtable attrList) {
    if(attrList == null)
      attrList = new Hashtable();
    
    ZString rt = getType();
    attrList.put(rt.getAttrName(), rt);
    
    ZInteger igid  = getGroupId();
    attrList.put(igid.getAttrName(), igid);
    
    ZInteger iid = getAdslAlarmProfileId();
    attrList.put(iid.getAttrName(), iid);
    
    return attrList;
  }

  /**
   * Reverse of appendAttrList. Keys that are absent leave the current values in place, and a value
   * of another type throws ClassCastException.
   */
  public void extractSelfFromAttrList(Hashtable attrlist) {
    ZInteger itemp = (ZInteger)attrlist.get("AdslAlarmProfile_Group");
    if(itemp != null)
      groupId = itemp.getCurrentValue();
    
    itemp = (ZInteger)attrlist.get("AdslAlarmProfile_Id");
    if(itemp != null)
      adslAlarmProfileId = itemp.getCurrentValue();
  }


  /** Sets this Profile's id.
   * @param id The ID value.
   */
  public void setAdslAlarmProfileId(String id) {
    // Integer.parseInt throws NumberFormatException on null, empty or non-numeric text, and the
    // old id is then kept.
    this.adslAlarmProfileId = Integer.parseInt(id);
  }

  /** Sets this Profile's id.
   * @param id The ID value.
   */
  public void setAdslAlarmProfileId(int id) {
    this.adslAlarmProfileId = id;
  }

  /** Gets this Profile's id.
   * @return The id.
   */
  public ZInteger getAdslAlarmProfileId() {
    // A fresh wrapper is returned on each call, and changing it does not affect this handle.
    ZInteger itemp = new ZInteger("AdslAlarmProfile_Id");
    itemp.setCurrentValue(adslAlarmProfileId);
    return itemp;
  }

  public ZAnyType getId() {
    return getAdslAlarmProfileId();
  }

  public int getHandleId() {
    return adslAlarmProfileId;
  }

  public void setHandleId(int newid) {
    setAdslAlarmProfileId(newid);
  }

  public AdslAlarmProfileHandle() {
    this(0, 0, null);
  }

  /**
   * The parent is a DeviceHandle, and unlike card handles no level is set.
   */
  public AdslAlarmProfileHandle(int groupId, int id, DeviceHandle parent) {
    super("AdslAlarmProfile", groupId, parent);
    this.adslAlarmProfileId = id;
  }

  /**
   * Only the parent reference changes. No level is recomputed here.
   */
  public void setParentHandle(DeviceHandle myParent) {
    this.parent = myParent;
  }

  // Copy constructor
  public AdslAlarmProfileHandle(AdslAlarmProfileHandle theHandle) {
    super(theHandle);
    this.adslAlarmProfileId = theHandle.getHandleId();
  }

  /**
   * 0 is the id until a constructor or setter assigns one.
   */
  private int adslAlarmProfileId = 0;

  /** Needed for serializable classes.  */
  final static long serialVersionUID =-8661427179598724819L;

  /** Makes a "hard-copy" of current object.
   * @return Cloned object.
   */
  public Object clone( ) {
    return new AdslAlarmProfileHandle(this);
  } // end clone
}
