/*
 * Card handle of type Fadm_Card under a shelf; GigaMuxCardHandle does the construction and
 * copying, and re-parenting recomputes the level from the new shelf.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class FadmCardHandle extends GigaMuxCardHandle {

  public FadmCardHandle() {
    this(null, 0, 0);
  }

  public FadmCardHandle(ShelfHandle parent, int groupId, int id) {
    // With no explicit location the card defaults to location 1, so the no-arg form gives group 0,
    // id 0 and location 1.
    this("Fadm_Card", groupId, id, 1, parent);
  }

  public FadmCardHandle(ShelfHandle parent, int groupId, int id, int location) {
    super("Fadm_Card", groupId, id, location, parent);
  }

  protected FadmCardHandle(String type, int groupId, int cardId, int location, ShelfHandle parent) {
    super(type, groupId, cardId, location, parent);
  }

  public FadmCardHandle(FadmCardHandle handle) {
    super(handle);
  }

  public void setParentHandle(ShelfHandle handle) {
    this.parent = handle;
    setLevel(parent);
  }

  public Object clone() {
    return new FadmCardHandle(this);
  }
}
