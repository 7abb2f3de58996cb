/*
 * GM6400Fpmt_Card variant of GM6400CardHandle, which provides location storage, attribute
 * conversion and parent handling; this class fixes the type name and the default location.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class GM6400FpmtCardHandle extends GM6400CardHandle {

  public GM6400FpmtCardHandle() {
    this(null, 0, 0);
  }

  public GM6400FpmtCardHandle(ShelfHandle parent, int groupId, int id) {
    // Without an explicit location the card is placed at location 1, unlike the GM6400CardHandle
    // no-arg default of 0.
    this("GM6400Fpmt_Card", groupId, id, 1, parent);
  }

  public GM6400FpmtCardHandle(ShelfHandle parent, int groupId, int id, int location) {
    super("GM6400Fpmt_Card", groupId, id, location, parent);
  }

  protected GM6400FpmtCardHandle(String type, int groupId, int cardId, int location, ShelfHandle parent) {
    super(type, groupId, cardId, location, parent);
  }

  public GM6400FpmtCardHandle(GM6400FpmtCardHandle handle) {
    super(handle);
  }

  public void setParentHandle(ShelfHandle handle) {
    this.parent = handle;
    setLevel(parent);
  }

  public Object clone() {
    return new GM6400FpmtCardHandle(this);
  }
  
}
