/*
 * Identifies an IpDnsResolverHost entity under an IpRoutingDomainHandle parent by group and an
 * integer instance number. appendAttrList writes type, group and id into a Hashtable keyed by
 * attribute name. extractSelfFromAttrList restores group and id from IpDnsResolverHost_Group and
 * IpDnsResolverHost_Id. The id is available as a plain int from getHandleId and as a ZInteger from
 * getId.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
* IpDnsResolverHostHandle.
* <p>TimeosType: IpDnsResolverHost      
*/

public class IpDnsResolverHostHandle extends EntityHandle {
  /**
  * Default constructor.
  */
  public IpDnsResolverHostHandle() {
    this(0, 0, null);
  }
  
  /**
  * Constructor.
  * @param groupId 
  * @param id 
  * @param dh IpRoutingDomainHandle
  */
  public IpDnsResolverHostHandle(int groupId, int id, IpRoutingDomainHandle dh) {
    super("IpDnsResolverHost", groupId, dh);
    ipDnsResolverHostId = id;
  }

  /**
  * Constructor.
  * @param idrhh 
  */
  public IpDnsResolverHostHandle(IpDnsResolverHostHandle idrhh) {
    super(idrhh);
    ipDnsResolverHostId = idrhh.getHandleId();
  }

  /**
  * Append own attributes to list.
  * @param ht 
  * @return Hashtable 
  */
  protected Hashtable appendAttrList(Hashtable ht) {
    // A null argument starts a new table; otherwise entries go into the caller's table, replacing
    // those with the same names.
    if (ht == null)
      ht = new Hashtable();
    ZString s = getType();
    ht.put(s.getAttrName(), s);
    ZInteger i = getGroupId();
    ht.put(i.getAttrName(), i);
    i = getIpDnsResolverHostId(); 
    ht.put(i.getAttrName(), i);
    return ht;  
  }

  /**
  * Extract self from attribute list.
  * @param ht 
  */
  public void extractSelfFromAttrList(Hashtable ht) {
    // ht must not be null. An absent key keeps the current value, and a value that is not a
    // ZInteger raises ClassCastException.
    ZInteger i = (ZInteger) ht.get("IpDnsResolverHost_Group");
    if (i != null)
      groupId = i.getCurrentValue(); 
    i = (ZInteger) ht.get("IpDnsResolverHost_Id");
    if (i != null)
      ipDnsResolverHostId = i.getCurrentValue(); 
  }

  ////////////////////////////////////////////////////////////////////////
  //--------------------- ipDnsResolverHost Ident and Value access
  ////////////////////////////////////////////////////////////////////////
  public void setIpDnsResolverHostId(String id) {
    // Null or non-numeric text throws NumberFormatException, leaving the id unchanged.
    ipDnsResolverHostId = Integer.parseInt(id);
  }
  public void setIpDnsResolverHostId(int id) {
    ipDnsResolverHostId = id;
  }
  
  public ZInteger getIpDnsResolverHostId() {
    // Each call wraps the id in a new ZInteger named IpDnsResolverHost_Id, the key
    // extractSelfFromAttrList reads.
    ZInteger z = new ZInteger("IpDnsResolverHost_Id");
    z.setCurrentValue(ipDnsResolverHostId);
    return z;  
  }
  public ZAnyType getId() {
    return getIpDnsResolverHostId();
  }
  
  public int getHandleId() {
    return ipDnsResolverHostId;
  }
  public void setHandleId(int id) {
    setIpDnsResolverHostId(id);
  }
  
  public void setParentHandle(IpRoutingDomainHandle parent0) {
    parent = parent0;
  }
  
  /**
  * Clone this handle.
  * @return reference to clone 
  */
  public Object clone() {
    return new IpDnsResolverHostHandle(this);
  }

  /** instance number */
  private int ipDnsResolverHostId = 0;

  static final long serialVersionUID = 422460271070212556L;
}
