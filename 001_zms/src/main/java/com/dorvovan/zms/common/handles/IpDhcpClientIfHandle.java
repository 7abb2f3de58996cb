package com.dorvovan.zms.common.handles;

/**
 * Identifies an IpDhcpClientIf logical entity whose parent can be a DeviceHandle or an
 * Aal5VclAtmEndPointHandle, with a constructor and a setter for each. A third constructor takes
 * the parent of an IpLogicalHandle instead.
 */
public class IpDhcpClientIfHandle extends LogicalHandle {
  

	public IpDhcpClientIfHandle() {
		// The cast selects the DeviceHandle constructor; a bare null would match several overloads
		// and would not compile.
		this(0, 0, (DeviceHandle) null);
	}
	public IpDhcpClientIfHandle(int groupId, int id, Aal5VclAtmEndPointHandle parent) {
		super("IpDhcpClientIf", groupId, id, parent);
	}
	public IpDhcpClientIfHandle(int groupId, int id, DeviceHandle parent) {
		super("IpDhcpClientIf", groupId, id, parent);
	}
	/**
	 * Creates a handle sharing the parent of the given peer handle.
	 */
	public IpDhcpClientIfHandle(int groupId, int id, IpLogicalHandle ilh) {
		// ilh must not be null, because its parent is read while building the superclass
		// arguments.
		super("IpDhcpClientIf", groupId, id, ilh.getParentHandle());
	}
  public IpDhcpClientIfHandle(IpDhcpClientIfHandle handle){
    super(handle);
  }

  public void setParentHandle(DeviceHandle handle) {
    parent = handle;
    setLevel(parent);
  }
  
  public void setParentHandle(Aal5VclAtmEndPointHandle handle) {
		parent = handle;
		setLevel(parent);
	}
	
  /**
   * @return reference to clone of this object
   */
  public Object clone() {
    return new IpDhcpClientIfHandle(this);
  }
  
  static final long serialVersionUID = 5856005524187284219L;
}
