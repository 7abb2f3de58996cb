/*
 * Identifies an IpDhcpClientDns logical entity under an IpDhcpClientIfHandle parent, with group,
 * id and parent all held by LogicalHandle.
 */
package com.dorvovan.zms.common.handles;

public class IpDhcpClientDnsHandle extends LogicalHandle {
  
	public IpDhcpClientDnsHandle() {
		this(0, "0", null);
	}
	public IpDhcpClientDnsHandle(int groupId, String id, IpDhcpClientIfHandle parent) {
		// The id arrives as text and is parsed here; null or non-numeric text throws
		// NumberFormatException before the handle exists.
		super("IpDhcpClientDns", groupId, Integer.parseInt(id), parent);
	}
  public IpDhcpClientDnsHandle(IpDhcpClientDnsHandle handle){
    super(handle);
  }

  public void setParentHandle(IpDhcpClientIfHandle handle) {
    parent = handle;
    setLevel(parent);
  }
	  
  /**
   * @return reference to clone of this object
   */
  public Object clone() {
    return new IpDhcpClientDnsHandle(this);
  }
  
  static final long serialVersionUID = 2073722198539892422L;
}
