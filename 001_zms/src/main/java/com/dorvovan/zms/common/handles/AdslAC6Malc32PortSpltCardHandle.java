package com.dorvovan.zms.common.handles;

/**
 * Card handle with fixed type "AdslAC6Malc32PortSplt_Card" and a ShelfHandle parent. It has no
 * protected type constructor.
 */
public class AdslAC6Malc32PortSpltCardHandle extends CardHandle {
  public AdslAC6Malc32PortSpltCardHandle() {
    // Default instance: null parent and zero group and id.
    this(null, 0, 0);
  }
  
  public AdslAC6Malc32PortSpltCardHandle(ShelfHandle parent, int groupId, int id) {
    super("AdslAC6Malc32PortSplt_Card", groupId, id, parent);
  }

  /** Copy Constructor.
   * @param original The original we are copying.
   */
  public AdslAC6Malc32PortSpltCardHandle(AdslAC6Malc32PortSpltCardHandle original) {
    super(original);
  }

  /**Changes this Handle's parent to be the one passed in.  
  * CAREFUL with this, if not managed properly will cause child/parent
  * reference discrepancies.
  * @param myParent the parent.
  */
  public void setParentHandle(ShelfHandle myParent) {
    // Store the parent before recomputing the level from it.
    this.parent = myParent;
    this.setLevel(this.parent);
  }

  /** Needed for serializable classes.  */
  final static long serialVersionUID =-8315118726510202014L;

  /** Makes a "hard-copy" of current object.
   * @return Cloned object.
   */
  public Object clone( ) {
    return new AdslAC6Malc32PortSpltCardHandle(this);
  } // end clone
}
