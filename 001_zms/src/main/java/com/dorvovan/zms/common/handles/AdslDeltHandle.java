/*
 * Identifies one AdslDelt entity by a group id and a direction value, and the direction also
 * serves as the handle id. appendAttrList and extractSelfFromAttrList move the group and direction
 * through an attribute table, with the direction stored under the key "AdslDelt_Id". clone builds
 * its copy through the protected copy constructor.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class AdslDeltHandle extends EntityHandle {

  protected Hashtable appendAttrList(Hashtable attrList) {
    if(attrList == null)
      attrList = new Hashtable();
    ZString rt = getType();
    attrList.put(rt.getAttrName(), rt);
    ZInteger igid  = getGroupId();
    attrList.put(igid.getAttrName(), igid);
    // The direction is stored as the id entry, so extractSelfFromAttrList reads it back from that
    // same key.
    ZInteger iid = getDirection();
    attrList.put(iid.getAttrName(), iid);
    return attrList;
  }
  
  public void extractSelfFromAttrList(Hashtable attrlist) {
    ZInteger itemp = (ZInteger)attrlist.get("AdslDelt_Group");
    if(itemp != null)
      groupId = itemp.getCurrentValue();
    
    itemp = (ZInteger)attrlist.get("AdslDelt_Id");
    if(itemp != null)
      direction = itemp.getCurrentValue();
  }
  
  /** Sets this handle's direction.
   * @param dir The dir.
   */
  public void setDirection(String dir) {
    // A non-numeric string such as "up" throws NumberFormatException, while "2" stores 2.
    this.direction = Integer.parseInt(dir);
  }

  /** Sets this handle's direction.
   * @param dir The dir.
   */
  public void setDirection(int dir) {
    this.direction = dir;
  }

  /** Gets this handle's direction.
   * @return The direction.
   */
  public ZInteger getDirection() {
    ZInteger itemp = new ZInteger("AdslDelt_Id");
    itemp.setCurrentValue(direction);
    return itemp;
  }

  public ZAnyType getId() {
    return getDirection();
  }

  public int getHandleId() {
    return direction;
  }

  public void setHandleId(int newid) {
    setDirection(newid);
  }

  public AdslDeltHandle() {
    this(0, 0, null);
  }

  public AdslDeltHandle(int groupId,int dir, PhysicalHandle parent) {
    super("AdslDelt", groupId, parent);
    direction = dir;
  }

  public void setParentHandle(AdslPhysicalHandle myParent) {
    // Only the parent reference changes here, and no level is recomputed.
    this.parent = myParent;
  }

  // Copy constructor
  protected AdslDeltHandle(AdslDeltHandle theHandle) {
    super(theHandle);
    this.direction = theHandle.getHandleId();
  }

  /**
   * Constructors run after this initializer, so the no-argument constructor leaves direction at 0,
   * not 1.
   */
  private int direction = 1;

  /** Needed for serializable classes.  */
  final static long serialVersionUID =7163544899839223029L;

  /** Makes a "hard-copy" of current object.
   * @return Cloned object.
   */
  public Object clone( ) {
    return new AdslDeltHandle(this);
  } // end clone
}
