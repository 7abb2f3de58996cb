/*
 * Identifies an IpAliasAddr logical entity by group and id beneath an IpLogicalHandle parent.
 * LogicalHandle holds all of its state, and clone goes through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class IpAliasAddrHandle extends LogicalHandle {
  
  public IpAliasAddrHandle() {
    this(0, 0, null);
  }
  public IpAliasAddrHandle(int groupId, int id, IpLogicalHandle plh) {
    super("IpAliasAddr", groupId, id, plh);
  }
  
  public IpAliasAddrHandle(IpAliasAddrHandle handle) {
    super(handle);
  }

  public void setParentHandle(IpLogicalHandle handle) {
    parent = handle;
    // Passes the newly assigned parent to setLevel, so the level follows the parent it was just
    // given.
    setLevel(parent);
  }

  /**
   * @return reference to clone of this object
   */
  public Object clone() {
    return new IpAliasAddrHandle(this);
  }
  
  static final long serialVersionUID = -6518216041875728411L;
}
