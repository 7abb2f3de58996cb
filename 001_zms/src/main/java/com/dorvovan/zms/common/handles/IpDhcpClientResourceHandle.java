/*
 * Identifies an IpDhcpClientResource entity under a CardHandle parent by group and an integer
 * instance number. appendAttrList writes type, group and id into a Hashtable keyed by attribute
 * name. extractSelfFromAttrList restores group and id from the keys IpDhcpClientResource_Group and
 * IpDhcpClientResource_Id. The instance number is available as a plain int through getHandleId and
 * wrapped in a ZInteger through getId.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
* IpDhcpClientResourceHandle.
* <p>TimeosType: IpDhcpClientResource      
*/

public class IpDhcpClientResourceHandle extends EntityHandle {
  /**
  * Default constructor.
  */
  public IpDhcpClientResourceHandle() {
    this(0, 0, null);
  }
  
  /**
  * Constructor.
  * @param groupId 
  * @param id 
  * @param ch CardHandle
  */
  public IpDhcpClientResourceHandle(int groupId, int id, CardHandle ch) {
    super("IpDhcpClientResource", groupId, ch);
    ipDhcpClientResourceId = id;
  }

  /**
  * Constructor.
  * @param idcrh 
  */
  public IpDhcpClientResourceHandle(IpDhcpClientResourceHandle idcrh) {
    super(idcrh);
    ipDhcpClientResourceId = idcrh.getHandleId();
  }

  /**
  * Append own attributes to list.
  * @param ht 
  * @return Hashtable 
  */
  protected Hashtable appendAttrList(Hashtable ht) {
    // A null argument starts a new table; entries with the same names are overwritten in the
    // caller's table.
    if (ht == null)
      ht = new Hashtable();
    ZString s = getType();
    ht.put(s.getAttrName(), s);
    ZInteger i = getGroupId();
    ht.put(i.getAttrName(), i);
    i = getIpDhcpClientResourceId(); 
    ht.put(i.getAttrName(), i);
    return ht;  
  }

  /**
  * Extract self from attribute list.
  * @param ht 
  */
  public void extractSelfFromAttrList(Hashtable ht) {
    // ht must not be null here. An absent key leaves the current value in place, and a value that
    // is not a ZInteger raises ClassCastException.
    ZInteger i = (ZInteger) ht.get("IpDhcpClientResource_Group");
    if (i != null)
      groupId = i.getCurrentValue(); 
    i = (ZInteger) ht.get("IpDhcpClientResource_Id");
    if (i != null)
      ipDhcpClientResourceId = i.getCurrentValue(); 
  }

  ////////////////////////////////////////////////////////////////////////
  //--------------------- ipDhcpClientResource Ident and Value access
  ////////////////////////////////////////////////////////////////////////
  public void setIpDhcpClientResourceId(String id) {
    // Text such as "abc", or null, throws NumberFormatException and leaves the id unchanged.
    ipDhcpClientResourceId = Integer.parseInt(id);
  }
  public void setIpDhcpClientResourceId(int id) {
    ipDhcpClientResourceId = id;
  }
  
  public ZInteger getIpDhcpClientResourceId() {
    // Each call makes a fresh ZInteger named IpDhcpClientResource_Id, the key
    // extractSelfFromAttrList reads back.
    ZInteger z = new ZInteger("IpDhcpClientResource_Id");
    z.setCurrentValue(ipDhcpClientResourceId);
    return z;  
  }
  public ZAnyType getId() {
    return getIpDhcpClientResourceId();
  }
  
  public int getHandleId() {
    return ipDhcpClientResourceId;
  }
  public void setHandleId(int id) {
    setIpDhcpClientResourceId(id);
  }
  
  public void setParentHandle(CardHandle handle) {
    parent = handle;
  }
  
  /**
  * Clone this handle.
  * @return reference to clone 
  */
  public Object clone() {
    return new IpDhcpClientResourceHandle(this);
  }

  /** instance number */
  private int ipDhcpClientResourceId = 0;

  static final long serialVersionUID = 659463075630031450L;
}
