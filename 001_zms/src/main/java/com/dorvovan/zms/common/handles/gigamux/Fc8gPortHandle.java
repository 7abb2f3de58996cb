/*
 * Port handle of type Fc8g_Port under a Fc8gCardHandle; GigaMuxPortHandle supplies all behaviour
 * beyond the type name.
 */
package com.dorvovan.zms.common.handles.gigamux;

public class Fc8gPortHandle extends GigaMuxPortHandle {

  public Fc8gPortHandle() {
    this(null, 0, 0);
  }

  public Fc8gPortHandle(Fc8gCardHandle parent, int groupId, int id) {
    super("Fc8g_Port", groupId, id, parent);
  }

  public Fc8gPortHandle(Fc8gPortHandle handle) {
    super(handle);
  }
  
  public Object clone() {
    return new Fc8gPortHandle(this);
  }

  public void setParentHandle(Fc8gCardHandle handle) {
    // The parent is assigned before setLevel so the level is derived from the new card.
    this.parent = handle;
    setLevel(parent);
  }
}
