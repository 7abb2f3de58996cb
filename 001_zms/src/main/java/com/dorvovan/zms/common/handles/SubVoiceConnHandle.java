/*
 * Names a subscriber voice connection by group id and voice-connection id under a subscriber-port
 * parent, and moves that identity to and from a Hashtable of attributes. appendAttrList writes the
 * type, group and id objects keyed by their attribute names. extractSelfFromAttrList reads the
 * group and id back from the keys "SubVoiceConn_Group" and "SubVoiceConn_Id". The id is held as a
 * plain int and wrapped in a new ZInteger on each read.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * This handle's parent must be of type subscriber port.
 */
public class SubVoiceConnHandle extends EntityHandle  {

  public SubVoiceConnHandle() {
    this(0, 0, null);
  }
  
  public SubVoiceConnHandle(int groupId, int id, SubscriberPortHandle parent) {
    super("SubVoiceConn", groupId, parent);
    voiceConnId = id;
  }

  public SubVoiceConnHandle(SubVoiceConnHandle handle) {
    super(handle);
    // The superclass copy cannot reach the private id, so it is copied here through getHandleId.
    voiceConnId = handle.getHandleId();
  }
  
  /**
   * A null table is replaced by a new one. Otherwise entries go into the caller's table,
   * overwriting any with the same attribute name, and that same table is returned.
   */
  protected Hashtable appendAttrList(Hashtable ht) {
    if (ht == null) {
      ht = new Hashtable();
    }

    ZString s = getType();
    ht.put(s.getAttrName(), s);

    ZInteger i = getGroupId();
    ht.put(i.getAttrName(), i);

    i = getVoiceConnId();
    ht.put(i.getAttrName(), i);
    return(ht);
  }



  /**
   * Uses the contents of the passed in AttrList to set
   * all the member variables in this class.
   */
  public void extractSelfFromAttrList(Hashtable ht) {
    // A missing key leaves the field as it was. A non-ZInteger value under the key makes the cast
    // throw ClassCastException.
    ZInteger i = (ZInteger)ht.get("SubVoiceConn_Group");
    if (i != null) groupId = i.getCurrentValue();
    
    i = (ZInteger)ht.get("SubVoiceConn_Id");
    if (i != null) voiceConnId = i.getCurrentValue();
  }



  /********************************************************************************
   *                               SubVoiceConnId
   ********************************************************************************/
  public void setVoiceConnId(String id) {
    // Text that is not a decimal int, such as "7a", throws NumberFormatException and leaves the id
    // unchanged.
    this.voiceConnId = Integer.parseInt(id);
  }

  public void setVoiceConnId(int id) {
    this.voiceConnId = id;
  }

  public ZInteger getVoiceConnId() {
    ZInteger z = new ZInteger("SubVoiceConn_Id");
    z.setCurrentValue(voiceConnId);
    return(z);
  }

  public ZAnyType getId(){
    return this.getVoiceConnId();
  }

  public int getHandleId(){
    return this.voiceConnId;
  }
  
  public void setHandleId(int id) {
    this.setVoiceConnId(id);
  }

  
  public void setParentHandle(SubscriberPortHandle parent){
    this.parent = parent;
  }


  
  public Object clone() {
    return new SubVoiceConnHandle(this);
  }

  /*******************************************************************************************************************
   *                                                     data members
   *******************************************************************************************************************/
  private int voiceConnId = 0;
  static final long serialVersionUID = 5854366204121970893L;
}
