/*
 * Identifies an IpDnsResolverConfig entity by group and an integer instance number, built under a
 * DeviceHandle parent. appendAttrList writes type, group and id into a Hashtable keyed by
 * attribute name. extractSelfFromAttrList restores group and id from IpDnsResolverConfig_Group and
 * IpDnsResolverConfig_Id. The id is exposed as a plain int by getHandleId and as a ZInteger by
 * getId, and both setters write the same field.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
* IpDnsResolverConfigHandle.
* <p>TimeosType: IpDnsResolverConfig      
*/

public class IpDnsResolverConfigHandle extends EntityHandle {
  /**
  * Default constructor.
  */
  public IpDnsResolverConfigHandle() {
    this(0, 0, null);
  }
  
  /**
  * Constructor.
  * @param groupId 
  * @param id 
  * @param dh DeviceHandle
  */
  public IpDnsResolverConfigHandle(int groupId, int id, DeviceHandle dh) {
    super("IpDnsResolverConfig", groupId, dh);
    ipDnsResolverConfigId = id;
  }

  /**
  * Constructor.
  * @param idrch 
  */
  public IpDnsResolverConfigHandle(IpDnsResolverConfigHandle idrch) {
    super(idrch);
    ipDnsResolverConfigId = idrch.getHandleId();
  }

  /**
  * Append own attributes to list.
  * @param ht 
  * @return Hashtable 
  */
  protected Hashtable appendAttrList(Hashtable ht) {
    // A null argument starts a new table; otherwise same-named entries in the caller's table are
    // replaced.
    if (ht == null)
      ht = new Hashtable();
    ZString s = getType();
    ht.put(s.getAttrName(), s);
    ZInteger i = getGroupId();
    ht.put(i.getAttrName(), i);
    i = getIpDnsResolverConfigId(); 
    ht.put(i.getAttrName(), i);
    return ht;  
  }

  /**
  * Extract self from attribute list.
  * @param ht 
  */
  public void extractSelfFromAttrList(Hashtable ht) {
    // ht must not be null. Missing keys leave fields unchanged, and a value that is not a ZInteger
    // raises ClassCastException.
    ZInteger i = (ZInteger) ht.get("IpDnsResolverConfig_Group");
    if (i != null)
      groupId = i.getCurrentValue(); 
    i = (ZInteger) ht.get("IpDnsResolverConfig_Id");
    if (i != null)
      ipDnsResolverConfigId = i.getCurrentValue(); 
  }

  ////////////////////////////////////////////////////////////////////////
  //--------------------- ipDnsResolverConfig Ident and Value access
  ////////////////////////////////////////////////////////////////////////
  public void setIpDnsResolverConfigId(String id) {
    // Null or non-numeric text throws NumberFormatException and leaves the id as it was.
    ipDnsResolverConfigId = Integer.parseInt(id);
  }
  public void setIpDnsResolverConfigId(int id) {
    ipDnsResolverConfigId = id;
  }
  
  public ZInteger getIpDnsResolverConfigId() {
    // A new ZInteger is built on each call under IpDnsResolverConfig_Id, the key
    // extractSelfFromAttrList reads back.
    ZInteger z = new ZInteger("IpDnsResolverConfig_Id");
    z.setCurrentValue(ipDnsResolverConfigId);
    return z;  
  }
  public ZAnyType getId() {
    return getIpDnsResolverConfigId();
  }
  
  public int getHandleId() {
    return ipDnsResolverConfigId;
  }
  public void setHandleId(int id) {
    setIpDnsResolverConfigId(id);
  }
  
  /**
   * Assigns the parent field directly, with no level update.
   */
  public void setParentHandle(IpRoutingDomainHandle parent0) {
    parent = parent0;
  }
  
  /**
  * Clone this handle.
  * @return reference to clone 
  */
  public Object clone() {
    return new IpDnsResolverConfigHandle(this);
  }

  /** instance number */
  private int ipDnsResolverConfigId = 0;

  static final long serialVersionUID = -2340439601562817572L;
}
