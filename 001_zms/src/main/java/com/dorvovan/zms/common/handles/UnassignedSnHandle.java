/*
 * Basic entity handle of type "UnassignedSn" that can sit under a GponOltPhysicalHandle or a
 * DeviceHandle; both parent-taking constructors pass 0 as the last base argument.
 */
package com.dorvovan.zms.common.handles;

public class UnassignedSnHandle
    extends BasicEntityHandle {
  public UnassignedSnHandle(GponOltPhysicalHandle parent) {
    super("UnassignedSn", parent, 0);
  }

  public UnassignedSnHandle(DeviceHandle parent) {
    super("UnassignedSn", parent, 0);
  }

  public UnassignedSnHandle(UnassignedSnHandle handle) {
    super(handle);
  }

  public Object clone() {
    return new UnassignedSnHandle(this);
  }
}
