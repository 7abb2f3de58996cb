/*
 * Card handle of type Dmm_Card under a shelf; construction and copying are delegated to
 * GigaMuxCardHandle, and re-parenting recomputes the level from the new shelf.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class DmmCardHandle extends GigaMuxCardHandle {

  public DmmCardHandle() {
    this(null, 0, 0);
  }

  public DmmCardHandle(ShelfHandle parent, int groupId, int id) {
    // When no location is given, the card is placed at location 1, so the no-arg form yields group
    // 0, id 0 and location 1.
    this("Dmm_Card", groupId, id, 1, parent);
  }

  public DmmCardHandle(ShelfHandle parent, int groupId, int id, int location) {
    super("Dmm_Card", groupId, id, location, parent);
  }

  protected DmmCardHandle(String type, int groupId, int cardId, int location, ShelfHandle parent) {
    super(type, groupId, cardId, location, parent);
  }

  public DmmCardHandle(DmmCardHandle handle) {
    super(handle);
  }

  public void setParentHandle(ShelfHandle handle) {
    this.parent = handle;
    setLevel(parent);
  }

  public Object clone() {
    return new DmmCardHandle(this);
  }
}
