package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/** Class that will define a handle for a AdslConfigProfile
 * Entity.
 */
public class AdslConfigProfileHandle extends EntityHandle {
  
  /**
   * Fills the table with type, group and profile id, creating a new table when null is passed.
   * Existing keys with the same names are replaced.
   */
  protected Hashtable appendAttrList(Hashtable attrList) {
    if(attrList == null)
      attrList = new Hashtable();
    ZString rt = getType();
    attrList.put(rt.getAttrName(), rt);
    ZInteger igid  = getGroupId();
    attrList.put(igid.getAttrName(), igid);
    ZInteger iid = getAdslConfigProfileId();
    attrList.put(iid.getAttrName(), iid);
    return attrList;
  }
  
  /**
   * Keys match those written by appendAttrList. A missing key leaves the field as it was, and a
   * non-ZInteger value throws ClassCastException.
   */
  public void extractSelfFromAttrList(Hashtable attrlist) {
    ZInteger itemp = (ZInteger)attrlist.get("AdslConfigProfile_Group");
    if(itemp != null)
      groupId = itemp.getCurrentValue();
    
    itemp = (ZInteger)attrlist.get("AdslConfigProfile_Id");
    if(itemp != null)
      adslConfigProfileId = itemp.getCurrentValue();
  }
  
  /** Sets this Profile's id.
   * @param id The ID value.
   */
  public void setAdslConfigProfileId(String id) {
    // A non-numeric, empty or null string throws NumberFormatException and leaves the id
    // unchanged.
    this.adslConfigProfileId = Integer.parseInt(id);
  }

  /** Sets this Profile's id.
   * @param id The ID value.
   */
  public void setAdslConfigProfileId(int id) {
    this.adslConfigProfileId = id;
  }

  /** Gets this Profile's id.
   * @return The id.
   */
  public ZInteger getAdslConfigProfileId() {
    // A new ZInteger is built on each call, so the caller cannot alter the stored id through it.
    ZInteger itemp = new ZInteger("AdslConfigProfile_Id");
    itemp.setCurrentValue(adslConfigProfileId);
    return itemp;
  }

  public ZAnyType getId() {
    return getAdslConfigProfileId();
  }

  public int getHandleId() {
    return adslConfigProfileId;
  }

  public void setHandleId(int newid) {
    setAdslConfigProfileId(newid);
  }

  public AdslConfigProfileHandle() {
    this(0, 0, null);
  }

  /**
   * The parent is a DeviceHandle, and no level is computed for it.
   */
  public AdslConfigProfileHandle(int groupId, int id, DeviceHandle parent) {
    super("AdslConfigProfile", groupId, parent);
    adslConfigProfileId = id;
  }

  public void setParentHandle(DeviceHandle myParent) {
    this.parent = myParent;
  }

  // Copy constructor
  public AdslConfigProfileHandle(AdslConfigProfileHandle theHandle) {
    super(theHandle);
    adslConfigProfileId = theHandle.getHandleId();
  }

  /**
   * 0 is used until an id is assigned.
   */
  private int adslConfigProfileId = 0;

  /** Needed for serializable classes.  */
  final static long serialVersionUID =6452643350208851919L;

  /** Makes a "hard-copy" of current object.
   * @return Cloned object.
   */
  public Object clone( ) {
    return new AdslConfigProfileHandle(this);
  } // end clone
}
