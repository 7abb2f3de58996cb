/*
 * Identifies an IpFilterSpec entity under a DeviceHandle parent by group and an integer instance
 * number. appendAttrList writes type, group and id into a Hashtable by attribute name, and
 * extractSelfFromAttrList restores group and id from IpFilterSpec_Group and IpFilterSpec_Id.
 * getHandleId and getId expose the same number as an int and as a ZInteger.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class IpFilterSpecHandle extends EntityHandle {
  
  /** instance number */
  private int ipFilterSpecId = 0;
  
  public IpFilterSpecHandle()
  {
    this(0, 0, null);
  }
  
  public IpFilterSpecHandle(int groupId, int id, DeviceHandle dh)
  {
    super("IpFilterSpec", groupId, dh);
    ipFilterSpecId = id;
  }

  public IpFilterSpecHandle(IpFilterSpecHandle ich)
  {
    super(ich);
    ipFilterSpecId = ich.getHandleId();
  }

  protected Hashtable appendAttrList(Hashtable ht)
  {
    // A null argument starts a new table; otherwise same-named entries in the caller's table are
    // overwritten.
    if (ht == null)
      ht = new Hashtable();
    ZString s = getType();
    ht.put(s.getAttrName(), s);
    ZInteger i = getGroupId();
    ht.put(i.getAttrName(), i);
    i = getIpFilterSpecId(); 
    ht.put(i.getAttrName(), i);
    return ht;  
  }

  public void extractSelfFromAttrList(Hashtable ht)
  {
    // ht must not be null; absent keys leave fields unchanged.
    ZInteger i = (ZInteger) ht.get("IpFilterSpec_Group");
    if (i != null)
      groupId = i.getCurrentValue(); 
    i = (ZInteger) ht.get("IpFilterSpec_Id");
    if (i != null)
      ipFilterSpecId = i.getCurrentValue(); 
  }

  public void setIpFilterSpecId(String id)
  {
    // Null or non-numeric text throws NumberFormatException and keeps the old id.
    ipFilterSpecId = Integer.parseInt(id);
  }
  public void setIpFilterSpecId(int id)
  {
    ipFilterSpecId = id;
  }
  
  public ZInteger getIpFilterSpecId()
  {
    // A new ZInteger is built each call under IpFilterSpec_Id, matching the key read in
    // extractSelfFromAttrList.
    ZInteger z = new ZInteger("IpFilterSpec_Id");
    z.setCurrentValue(ipFilterSpecId);
    return z;  
  }
  public ZAnyType getId()
  {
    return getIpFilterSpecId();
  }
  
  public int getHandleId()
  {
    return ipFilterSpecId;
  }
  public void setHandleId(int id)
  {
    setIpFilterSpecId(id);
  }
  
  public void setParentHandle(DeviceHandle parent0)
  {
    parent = parent0;
  }
  
  public Object clone()
  {
    return new IpFilterSpecHandle(this);
  }

  static final long serialVersionUID = -2937438332898040473L;
}
