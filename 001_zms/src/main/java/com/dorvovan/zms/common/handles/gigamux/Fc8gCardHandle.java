/*
 * Card handle of type Fc8g_Card under a shelf; GigaMuxCardHandle handles construction and copying,
 * and re-parenting recomputes the level from the new shelf.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

/**
 * Class for Card on a Gigamux Shelf.
 * 
 */
public class Fc8gCardHandle extends GigaMuxCardHandle {

  public Fc8gCardHandle() {
    // Yields a null parent, group 0 and id 0, and through the next constructor a location of 1.
    this(null, 0, 0);
  }

  public Fc8gCardHandle(ShelfHandle parent, int groupId, int id) {
    // When no location is given, the card defaults to location 1; subclasses can use the protected
    // form to supply their own type name.
    this("Fc8g_Card", groupId, id, 1, parent);
  }

  public Fc8gCardHandle(ShelfHandle parent, int groupId, int id, int location) {
    super("Fc8g_Card", groupId, id, location, parent);
  }

  protected Fc8gCardHandle(String type, int groupId, int cardId, int location, ShelfHandle parent) {
    super(type, groupId, cardId, location, parent);
  }

  public Fc8gCardHandle(Fc8gCardHandle handle) {
    super(handle);
  }

  public void setParentHandle(ShelfHandle handle) {
    this.parent = handle;
    setLevel(parent);
  }

  public Object clone() {
    return new Fc8gCardHandle(this);
  }
}
