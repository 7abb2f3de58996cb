/*
 * Names a subscriber port by group id and port id under a DeviceHandle parent, and converts that
 * identity to and from a Hashtable of attributes. appendAttrList writes the type, group and id
 * objects keyed by attribute name. extractSelfFromAttrList reads the group and id back from
 * "SubscriberPort_Group" and "SubscriberPort_Id". The id is stored as an int and wrapped in a new
 * ZInteger on each read, and getHandleId and setHandleId reach the same field.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class SubscriberPortHandle extends EntityHandle {

  public SubscriberPortHandle() {
    this(0, 0, null);
  }
  
  public SubscriberPortHandle(int group, int sub, DeviceHandle parent) {
    super("SubscriberPort", group, parent);
    subscriberPortId = sub;
  }

  /**
   * Protected, so copies from outside the package or subclasses go through clone. The private id
   * is carried over through getHandleId because the superclass copy cannot see it.
   */
  protected SubscriberPortHandle(SubscriberPortHandle handle) {
    super(handle);
    subscriberPortId = handle.getHandleId();
  }
  
  /**
   * A null argument yields a new table. Otherwise entries are added to the given table,
   * overwriting same-named ones, and that table is returned.
   */
  protected Hashtable appendAttrList(Hashtable ht) {
    if (ht == null) {
      ht = new Hashtable();
    }

    ZString s = getType();
    ht.put(s.getAttrName(), s);

    ZInteger i = getGroupId();
    ht.put(i.getAttrName(), i);

    i = getSubscriberPortId();
    ht.put(i.getAttrName(), i);
    return(ht);
  }



  /**
   * Uses the contents of the passed in AttrList to set
   * all the member variables in this class.
   */
  public void extractSelfFromAttrList(Hashtable ht) {
    // Each missing key leaves its field unchanged. A non-ZInteger value makes the cast throw
    // ClassCastException.
    ZInteger i = (ZInteger)ht.get("SubscriberPort_Group");
    if (i != null) groupId = i.getCurrentValue();

    i = (ZInteger)ht.get("SubscriberPort_Id");
    if (i != null) subscriberPortId = i.getCurrentValue();
  }



  /********************************************************************************
   *                               SubscriberPortId
   ********************************************************************************/
  public void setSubscriberPortId(String id) {
    // Text that does not parse as an int, such as "3b", throws NumberFormatException with the id
    // left unchanged.
    this.subscriberPortId = Integer.parseInt(id);
  }

  public void setSubscriberPortId(int id) {
    this.subscriberPortId = id;
  }

  public ZInteger getSubscriberPortId() {
    ZInteger z = new ZInteger("SubscriberPort_Id");
    z.setCurrentValue(subscriberPortId);
    return(z);
  }

  public ZAnyType getId(){
    return this.getSubscriberPortId();
  }

  public int getHandleId(){
    return this.subscriberPortId;
  }
  
  public void setHandleId(int id){
    this.setSubscriberPortId(id);
  }

  
  public void setParentHandle(DeviceHandle parent){
    this.parent = parent;
  }

  public Object clone(){
    return new SubscriberPortHandle(this);
  }

  /*******************************************************************************************************************
   *                                                     data members
   *******************************************************************************************************************/
  private int subscriberPortId = 0;
  static final long serialVersionUID = -4911413617131510515L;
}
