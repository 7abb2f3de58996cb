/*
 * Sub-region handle typed "SubRegionThree", built on SubRegionHandle with a group id and id under
 * a RegionHandle parent. Both the three-argument constructor and setParentHandle pass the parent
 * to setLevel.
 */
package com.dorvovan.zms.common.handles;

public class SubRegionThreeHandle extends SubRegionHandle  {

  public SubRegionThreeHandle() {
    this(0, 0, null);
  }
  
  public SubRegionThreeHandle(int groupId, int id, RegionHandle parent) {
    super("SubRegionThree", groupId, id, parent);
    setLevel(parent);
  }

  public SubRegionThreeHandle(SubRegionThreeHandle handle) {
    super(handle);
  }

  public void setParentHandle(RegionHandle parent) {
    this.parent = parent;
    setLevel(this.parent);
  }
  
  public Object clone() {
    return new SubRegionThreeHandle(this);
  }
  
}
