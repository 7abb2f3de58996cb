/*
 * Identifies one IpCidrRoute entry under an IpRoutingDomainHandle parent by group, an integer
 * index and three address attributes: destination, mask and next hop. appendAttrList flattens
 * these into a Hashtable keyed by each attribute's name, and extractSelfFromAttrList reads values
 * back out by name. The integer index also serves as the handle id, reported by getHandleId and
 * wrapped by getRD and getId. Copying calls clone on each of the three address objects instead of
 * reusing the source's references.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class IpCidrRouteHandle extends EntityHandle {
  /**
   * Constructor.
   */
  public IpCidrRouteHandle() {
    this(0, 0, null);
  }
  
  /**
   * Constructor with parameters.
   */
  public IpCidrRouteHandle(int groupId, int id, IpRoutingDomainHandle parent) {
    super("IpCidrRoute", groupId, parent);
    
    // The id argument is stored as the route index, which is what getHandleId returns.
    ipCidrRouteRD = id;
    
    ipCidrRouteDest = new ZIPAddress(CIDRDEST_ATTR);
    ipCidrRouteMask = new ZIPAddress(CIDRMASK_ATTR);
    ipCidrRouteNextHop = new ZIPAddress(CIDRNEXTHOP_ATTR);
  }
  
  /**
   * Constructor.
   */
  public IpCidrRouteHandle(IpCidrRouteHandle handle) {
    super(handle);
    ipCidrRouteRD = handle.getHandleId();
    
    // Calls clone on each of the source's address attributes instead of sharing its references.
    ipCidrRouteDest = (ZIPAddress)(handle.getDest()).clone();
    ipCidrRouteMask = (ZIPAddress)(handle.getMask()).clone();
    ipCidrRouteNextHop = (ZIPAddress)(handle.getNextHop()).clone();
  }
  
  /**
   * @param Hashtable of various selector objects
   * @return Hashtable of objects, newly created if null was passed
   */
  protected Hashtable appendAttrList(Hashtable ht) {
    // A null argument starts a new table; otherwise entries are added to the caller's table,
    // replacing any under the same name.
    if (ht == null)
      ht = new Hashtable();
    
    ZString s = getType();
    ht.put(s.getAttrName(), s);
    
    ZInteger i = getGroupId();
    ht.put(i.getAttrName(), i);
    
    // getRD builds a new ZInteger named rdIndex on every call, so the table holds the index value
    // as it is at this moment.
    i = getRD();
    ht.put(i.getAttrName(), i);    
    
    // The address attributes go in as the handle's own objects, so later changes to them are
    // visible through the table.
    ht.put(ipCidrRouteDest.getAttrName(), ipCidrRouteDest);
    ht.put(ipCidrRouteMask.getAttrName(), ipCidrRouteMask);
    ht.put(ipCidrRouteNextHop.getAttrName(), ipCidrRouteNextHop);
    
    return ht;  
  }
  
  /**
   * Extract our own selector data from hashtable.
   * @param Hashtable of individual selector objects, keying on name
   */
  public void extractSelfFromAttrList(Hashtable ht) {
    // A null table leaves the handle unchanged, and any missing key leaves that field as it was.
    if(ht != null) {
      ZInteger i = (ZInteger)ht.get("IpCidrRoute_Group");
      if (i != null)
        groupId = i.getCurrentValue();

      i = (ZInteger)ht.get(RDINDEX_ATTR);
      if (i != null)
        ipCidrRouteRD = i.getCurrentValue();

      // containsKey guards each replacement so an absent key never nulls an address. The table's
      // object is adopted by reference, and a value that is not a ZIPAddress raises
      // ClassCastException.
      if(ht.containsKey(ipCidrRouteDest.getAttrName()))
        ipCidrRouteDest = (ZIPAddress)ht.get(ipCidrRouteDest.getAttrName());
      if(ht.containsKey(ipCidrRouteMask.getAttrName()))
        ipCidrRouteMask = (ZIPAddress)ht.get(ipCidrRouteMask.getAttrName());
      if(ht.containsKey(ipCidrRouteNextHop.getAttrName()))
        ipCidrRouteNextHop = (ZIPAddress)ht.get(ipCidrRouteNextHop.getAttrName());
    }
  }
  
  public int getHandleId() {
    return ipCidrRouteRD;
  }
  
  public void setHandleId(int id) {
    ipCidrRouteRD = id;
  }
  
  public ZAnyType getId() {
    return getRD();
  }

  public ZInteger getRD() {
    // Wraps the index in a fresh ZInteger named rdIndex, the key extractSelfFromAttrList reads it
    // back from.
    ZInteger z = new ZInteger(RDINDEX_ATTR);
    z.setCurrentValue(ipCidrRouteRD);
    return z;
  }
  
  public ZIPAddress getDest() {
    return ipCidrRouteDest;
  }
  
  public ZIPAddress getMask() {
    return ipCidrRouteMask;
  }
  
  public ZIPAddress getNextHop() {
    return ipCidrRouteNextHop;
  }
  
  public void setParentHandle(IpRoutingDomainHandle handle) {
    parent = handle;
  }
  
  /**
   * @return String yielding instance of bundled attributes
   */
  public String toString() {
    // Adds the index and the three addresses, each as its current value string, after the base
    // description.
    StringBuffer buf = new StringBuffer();
    buf.append(super.toString());
    buf.append(", ipCidrRouteRD: ").append(ipCidrRouteRD);
    buf.append(", ipCidrRouteDest: ").append(
      ipCidrRouteDest.getCurrentValueAsString());
    buf.append(", ipCidrRouteMask: ").append(
      ipCidrRouteMask.getCurrentValueAsString());
    buf.append(", ipCidrRouteNextHop: ").append(
      ipCidrRouteNextHop.getCurrentValueAsString());

    return buf.toString();
  }
  
  
  /**
   * @return reference to clone of this object
   */
  public Object clone() {
    return new IpCidrRouteHandle(this);
  }

  /**
	 * Releases the references to the address attributes.
	 */
	public void finalize() throws Throwable {
		super.finalize();
    ipCidrRouteDest = null;
    ipCidrRouteMask = null;
    ipCidrRouteNextHop = null;
	}
  
  /**
   * These names key the index and the address attributes in the attribute table and name the
   * address objects built in the constructor.
   */
  public static final transient String RDINDEX_ATTR = "rdIndex";
  public static final transient String CIDRDEST_ATTR = "cidrDest";
  public static final transient String CIDRMASK_ATTR = "cidrMask";  
  public static final transient String CIDRNEXTHOP_ATTR = "cidrNextHop";
  
  private int ipCidrRouteRD = 0;
  private ZIPAddress ipCidrRouteDest = null;
  private ZIPAddress ipCidrRouteMask = null;
  private ZIPAddress ipCidrRouteNextHop = null;
  
  static final long serialVersionUID = 1783725461684703264L;
}
