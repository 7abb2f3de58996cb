/*
 * Identifies one ActiveUpdate entity by two ints: a group id and its own id. appendAttrList writes
 * the type, group and id into an attribute table, keyed by each value's attribute name.
 * extractSelfFromAttrList reads the group and id back from the keys "ActiveUpdate_Group" and
 * "ActiveUpdate_Id". getId, getHandleId and setHandleId all work on that same id.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class ActiveUpdateHandle extends EntityHandle {
  
  /**
   * A null table is replaced by a new one; otherwise entries with the same names are overwritten
   * and the same table is returned.
   */
  protected Hashtable appendAttrList(Hashtable attrList) {
    if(attrList == null)
      attrList = new Hashtable();
    ZString rt = getType();
    attrList.put(rt.getAttrName(), rt);
    ZInteger igid  = getGroupId();
    attrList.put(igid.getAttrName(), igid);
    ZInteger iid = getActiveUpdateId();
    attrList.put(iid.getAttrName(), iid);
    return attrList;
  }
  
  public void extractSelfFromAttrList(Hashtable attrlist) {
    // An absent key leaves the field unchanged, and a value that is not a ZInteger fails the cast.
    ZInteger itemp = (ZInteger)attrlist.get("ActiveUpdate_Group");
    if(itemp != null)
      groupId = itemp.getCurrentValue();
    
    itemp = (ZInteger)attrlist.get("ActiveUpdate_Id");
    if(itemp != null)
      activeUpdateId = itemp.getCurrentValue();
  }
  
  public void setActiveUpdateId(int id) {
    activeUpdateId = id;
  }
  public ZInteger getActiveUpdateId() {
    ZInteger itemp = new ZInteger("ActiveUpdate_Id");
    itemp.setCurrentValue(activeUpdateId);
    return itemp;
  }

  public ZAnyType getId() {
    return getActiveUpdateId();
  }

  public int getHandleId() {
    return activeUpdateId;
  }

  public void setHandleId(int id) {
    setActiveUpdateId(id);
  }
  
  public ActiveUpdateHandle() {
    this(0, 0);
  }

  public ActiveUpdateHandle(int groupId, int id) {
    super("ActiveUpdate", groupId, null);
    // The field initializer has already run by this point, so the id passed in replaces the
    // default 0.
    activeUpdateId = id;
  }

  // Copy constructor
  public ActiveUpdateHandle(ActiveUpdateHandle object) {
    super(object);
    activeUpdateId = object.getHandleId();
  }

  private int activeUpdateId = 0;

  /** Needed for serializable classes.  */
  final static long serialVersionUID =-2193256747893681589L;

  /** Makes a "hard-copy" of current object.
   * @return Cloned object.
   */
  public Object clone( ) {
    return new ActiveUpdateHandle(this);
  } // end clone
}
