package com.dorvovan.zms.common.handles;

/**
 * Card handle whose type string is fixed as "Adsl24PortMalc_Card" and whose parent is a
 * ShelfHandle.
 */
public class Adsl24PortMalcCardHandle extends CardHandle {

  public Adsl24PortMalcCardHandle()
  {
    // The default card has a null parent and zero group and id.
    this(null, 0, 0);
  }

  public Adsl24PortMalcCardHandle(ShelfHandle parent, int groupId, int id) {
    super("Adsl24PortMalc_Card", groupId, id, parent);
  }

  /** Copy Constructor.
   * @param original The original we are copying.
   */
  public Adsl24PortMalcCardHandle(Adsl24PortMalcCardHandle original) {
    super(original);
  }

  /**Changes this Handle's parent to be the one passed in.  
  * CAREFUL with this, if not managed properly will cause child/parent
  * reference discrepancies.
  * @param myParent the parent.
  */
  public void setParentHandle(ShelfHandle myParent) {
    // The parent must be assigned first, because setLevel reads the new parent reference.
    this.parent = myParent;
    this.setLevel(this.parent);
  }

  /** Needed for serializable classes.  */
  final static long serialVersionUID =-2077378430229876638L;

  /** Makes a "hard-copy" of current object.
   * @return Cloned object.
   */
  public Object clone( ) {
    return new Adsl24PortMalcCardHandle(this);
  } // end clone
}
