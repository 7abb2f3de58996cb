/*
 * Sub-region handle typed "SubRegionTwo", built on SubRegionHandle with a group id and id under a
 * RegionHandle parent. Both the three-argument constructor and setParentHandle pass the parent to
 * setLevel.
 */
package com.dorvovan.zms.common.handles;

public class SubRegionTwoHandle extends SubRegionHandle  {

  public SubRegionTwoHandle() {
    this(0, 0, null);
  }
  
  public SubRegionTwoHandle(int groupId, int id, RegionHandle parent) {
    super("SubRegionTwo", groupId, id, parent);
    setLevel(parent);
  }

  public SubRegionTwoHandle(SubRegionTwoHandle handle) {
    super(handle);
  }

  public void setParentHandle(RegionHandle parent) {
    this.parent = parent;
    setLevel(this.parent);
  }
  
  public Object clone() {
    return new SubRegionTwoHandle(this);
  }
  
}
