/*
 * Names a system clock by group id and clock id under a DeviceHandle parent, and converts that
 * identity to and from a Hashtable of attributes. appendAttrList writes the type, group and id
 * objects under their attribute names. extractSelfFromAttrList reads the group and id back from
 * "SystemClock_Group" and "SystemClock_Id". The id lives in an int field and is wrapped in a fresh
 * ZInteger by getSystemClockId and getId.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class SystemClockHandle extends EntityHandle {

  public SystemClockHandle() {
    this(0, 0, null);
  }
  
  public SystemClockHandle(int groupId, int id, DeviceHandle parent) {
    super("SystemClock", groupId, parent);
    systemClockId = id;
  }

  /**
   * Protected, so outside callers copy through clone. The private id is copied here through
   * getHandleId because the superclass copy cannot reach it.
   */
  protected SystemClockHandle(SystemClockHandle handle) {
    super(handle);
    systemClockId = handle.getHandleId();
  }
  
  /**
   * Null input gets a new table. Otherwise the caller's table is filled, overwriting same-named
   * entries, and returned.
   */
  protected Hashtable appendAttrList(Hashtable ht) {
    if (ht == null) {
      ht = new Hashtable();
    }

    ZString s = getType();
    ht.put(s.getAttrName(), s);

    ZInteger i = getGroupId();
    ht.put(i.getAttrName(), i);

    i = getSystemClockId();
    ht.put(i.getAttrName(), i);
    return(ht);
  }



  /**
   * Uses the contents of the passed in AttrList to set
   * all the member variables in this class.
   */
  public void extractSelfFromAttrList(Hashtable ht) {
    // An absent key leaves its field unchanged. A non-ZInteger value under a key throws
    // ClassCastException at the cast.
    ZInteger i = (ZInteger)ht.get("SystemClock_Group");
    if (i != null) groupId = i.getCurrentValue();

    i = (ZInteger)ht.get("SystemClock_Id");
    if (i != null) systemClockId = i.getCurrentValue();
  }



  /********************************************************************************
   *                               SystemClockId
   ********************************************************************************/
  public void setSystemClockId(String id) {
    // Non-numeric text throws NumberFormatException and leaves the id unchanged.
    this.systemClockId = Integer.parseInt(id);
  }

  public void setSystemClockId(int id) {
    this.systemClockId = id;
  }

  public ZInteger getSystemClockId() {
    ZInteger z = new ZInteger("SystemClock_Id");
    z.setCurrentValue(systemClockId);
    return(z);
  }

  public ZAnyType getId(){
    return this.getSystemClockId();
  }

  public int getHandleId(){
    return this.systemClockId;
  }
  
  public void setHandleId(int id){
    this.setSystemClockId(id);
  }

  
  public void setParentHandle(DeviceHandle parent){
    this.parent = parent;
  }

  public Object clone(){
    return new SystemClockHandle(this);
  }

  /*******************************************************************************************************************
   *                                                     data members
   *******************************************************************************************************************/
  private int systemClockId = 0;
  static final long serialVersionUID = 2251153035158913882L;
}
