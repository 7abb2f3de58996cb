/*
 * Port handle of type Dmm_Port under a DmmCardHandle; everything beyond the type name comes from
 * GigaMuxPortHandle.
 */
package com.dorvovan.zms.common.handles.gigamux;

public class DmmPortHandle extends GigaMuxPortHandle {

  public DmmPortHandle() {
    this(null, 0, 0);
  }

  public DmmPortHandle(DmmCardHandle parent, int groupId, int id) {
    super("Dmm_Port", groupId, id, parent);
  }

  public DmmPortHandle(DmmPortHandle handle) {
    super(handle);
  }
  
  public Object clone() {
    return new DmmPortHandle(this);
  }

  public void setParentHandle(DmmCardHandle handle) {
    // The parent must be assigned first because setLevel reads it.
    this.parent = handle;
    setLevel(parent);
  }
}
