package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
* IpConfigHandle.
* <p>TimeosType: IpConfig      
*/

public class IpConfigHandle extends EntityHandle {
  /**
  * Default constructor.
  */
  public IpConfigHandle() {
    this(0, 0, null);
  }
  
  /**
  * Constructor.
  * @param groupId 
  * @param id 
  * @param dh DeviceHandle
  */
  public IpConfigHandle(int groupId, int id, DeviceHandle dh) {
    super("IpConfig", groupId, dh);
    ipConfigId = id;
  }

  /**
  * Constructor.
  * @param ich 
  */
  public IpConfigHandle(IpConfigHandle ich) {
    super(ich);
    ipConfigId = ich.getHandleId();
  }

  /**
  * Append own attributes to list.
  * @param ht 
  * @return Hashtable 
  */
  protected Hashtable appendAttrList(Hashtable ht) {
    // A null table is replaced by a new one; the type, group and id entries are always added.
    if (ht == null)
      ht = new Hashtable();
    ZString s = getType();
    ht.put(s.getAttrName(), s);
    ZInteger i = getGroupId();
    ht.put(i.getAttrName(), i);
    i = getIpConfigId(); 
    ht.put(i.getAttrName(), i);
    return ht;  
  }

  /**
  * Extract self from attribute list.
  * @param ht 
  */
  public void extractSelfFromAttrList(Hashtable ht) {
    // Unlike appendAttrList, this method fails on a null table; a missing key keeps the current
    // value.
    ZInteger i = (ZInteger) ht.get("IpConfig_Group");
    if (i != null)
      groupId = i.getCurrentValue(); 
    i = (ZInteger) ht.get("IpConfig_Id");
    if (i != null)
      ipConfigId = i.getCurrentValue(); 
  }

  ////////////////////////////////////////////////////////////////////////
  //--------------------- ipConfig Ident and Value access
  ////////////////////////////////////////////////////////////////////////
  public void setIpConfigId(String id) {
    // A non-numeric string throws NumberFormatException and leaves the id unchanged.
    ipConfigId = Integer.parseInt(id);
  }
  public void setIpConfigId(int id) {
    ipConfigId = id;
  }
  
  /**
   * Returns a fresh wrapper each time, so setting its value does not change this handle.
   */
  public ZInteger getIpConfigId() {
    ZInteger z = new ZInteger("IpConfig_Id");
    z.setCurrentValue(ipConfigId);
    return z;  
  }
  public ZAnyType getId() {
    return getIpConfigId();
  }
  
  public int getHandleId() {
    return ipConfigId;
  }
  public void setHandleId(int id) {
    setIpConfigId(id);
  }
  
  public void setParentHandle(DeviceHandle handle) {
    parent = handle;
  }
  
  /**
  * Clone this handle.
  * @return reference to clone 
  */
  public Object clone() {
    return new IpConfigHandle(this);
  }

  /** instance number */
  private int ipConfigId = 0;

  static final long serialVersionUID = 4343571968304372870L;
}
