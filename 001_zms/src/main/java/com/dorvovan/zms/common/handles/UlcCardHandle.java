/*
 * Card handle of type "Ulc_Card" whose parent is a shelf; id and group storage come from
 * CardHandle.
 */
package com.dorvovan.zms.common.handles;

public class UlcCardHandle extends CardHandle {
  public UlcCardHandle() {
    this(null, 0, 0);
  }

  public UlcCardHandle(ShelfHandle parent, int groupId, int id) {
    super("Ulc_Card", groupId, id, parent);
  }

  public UlcCardHandle(UlcCardHandle handle) {
    super(handle);
  }

  public Object clone() {
    return new UlcCardHandle(this);
  }
  
  /**
   * Assigns the parent first so that setLevel is handed the new shelf.
   */
  public void setParentHandle(ShelfHandle handle) {
	  this.parent = handle;
	  setLevel(this.parent);
  }
}
