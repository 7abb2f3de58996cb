/*
 * Names a subscriber by group id and subscriber id and converts that identity to and from a
 * Hashtable of attributes. appendAttrList writes the type, group and id objects under their
 * attribute names. extractSelfFromAttrList reads the group and id back from the keys
 * "Subscriber_Group" and "Subscriber_Id". The id is kept as a plain int and wrapped in a fresh
 * ZInteger each time getSubscriberId or getId is called.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class SubscriberHandle extends EntityHandle {

  public SubscriberHandle() {
    this(0, 0, null);
  }
  
  public SubscriberHandle(int group, int sub, RootHandle parent) {
    super("Subscriber", group, parent);
    subscriberId = sub;
  }

  /**
   * Protected, so outside the package and subclasses copies are made through clone. The id is
   * private here and is copied explicitly through getHandleId.
   */
  protected SubscriberHandle(SubscriberHandle handle) {
    super(handle);
    subscriberId = handle.getHandleId();
  }
  
  /**
   * With null input a new table is created. Otherwise the caller's table gets the entries,
   * overwriting same-named ones, and is returned.
   */
  protected Hashtable appendAttrList(Hashtable ht) {
    if (ht == null) {
      ht = new Hashtable();
    }

    ZString s = getType();
    ht.put(s.getAttrName(), s);

    ZInteger i = getGroupId();
    ht.put(i.getAttrName(), i);

    i = getSubscriberId();
    ht.put(i.getAttrName(), i);
    return(ht);
  }



  /**
   * Uses the contents of the passed in AttrList to set
   * all the member variables in this class.
   */
  public void extractSelfFromAttrList(Hashtable ht) {
    // Keys that are absent leave the matching field unchanged. A value that is not a ZInteger
    // makes the cast throw ClassCastException.
    ZInteger i = (ZInteger)ht.get("Subscriber_Group");
    if (i != null) groupId = i.getCurrentValue();

    i = (ZInteger)ht.get("Subscriber_Id");
    if (i != null) subscriberId = i.getCurrentValue();
  }



  /********************************************************************************
   *                               SubscriberId
   ********************************************************************************/
  public void setSubscriberId(String id) {
    // Non-numeric text such as "x1" throws NumberFormatException and leaves the id as it was.
    this.subscriberId = Integer.parseInt(id);
  }

  public void setSubscriberId(int id) {
    this.subscriberId = id;
  }

  public ZInteger getSubscriberId() {
    ZInteger z = new ZInteger("Subscriber_Id");
    z.setCurrentValue(subscriberId);
    return(z);
  }

  public ZAnyType getId(){
    return this.getSubscriberId();
  }

  public int getHandleId(){
    return this.subscriberId;
  }
  
  public void setHandleId(int id){
    this.setSubscriberId(id);
  }

  
  /**
   * Takes a CustomerHandle, while the three-argument constructor takes a RootHandle parent. It
   * stores the parent without any level update.
   */
  public void setParentHandle(CustomerHandle parent){
    this.parent = parent;
  }

  public Object clone(){
    return new SubscriberHandle(this);
  }

  /*******************************************************************************************************************
   *                                                     data members
   *******************************************************************************************************************/
  private int subscriberId = 0;
  static final long serialVersionUID = -6719316569066394246L;
}
