/*
 * Port handle of type Fadm_Port created under a FadmCardHandle; GigaMuxPortHandle supplies
 * everything beyond the type name.
 */
package com.dorvovan.zms.common.handles.gigamux;

public class FadmPortHandle extends GigaMuxPortHandle {

  public FadmPortHandle() {
    this(null, 0, 0);
  }

  public FadmPortHandle(FadmCardHandle parent, int groupId, int id) {
    super("Fadm_Port", groupId, id, parent);
  }

  public FadmPortHandle(FadmPortHandle handle) {
    super(handle);
  }
  
  public Object clone() {
    return new FadmPortHandle(this);
  }

  public void setParentHandle(MuxCardHandle handle) {
    // The parent is assigned before setLevel so that the level comes from the new card.
    this.parent = handle;
    setLevel(parent);
  }
}
