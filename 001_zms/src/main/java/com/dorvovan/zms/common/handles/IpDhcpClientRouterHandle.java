/*
 * Identifies an IpDhcpClientRouter logical entity beneath an IpDhcpClientIfHandle parent, with all
 * of its state held by LogicalHandle.
 */
package com.dorvovan.zms.common.handles;

public class IpDhcpClientRouterHandle extends LogicalHandle {

  public IpDhcpClientRouterHandle() {
    this(0, "0", null);
  }
  
	public IpDhcpClientRouterHandle(IpDhcpClientRouterHandle handle){
    super(handle);
  }
  
	public IpDhcpClientRouterHandle(int groupId, String id, IpDhcpClientIfHandle parent) {
		// The string id is parsed before the superclass runs, so null or non-numeric text throws
		// NumberFormatException.
		super("IpDhcpClientRouter", groupId, Integer.parseInt(id), parent);
	}
	
  public void setParentHandle(IpDhcpClientIfHandle handle) {
    parent = handle;
    setLevel(parent);
  }
  
  /**
   * @return reference to clone of this object
   */
  public Object clone() {
    return new IpDhcpClientRouterHandle(this);
  }
  
	static final long serialVersionUID = -2516462260921267260L;
}
