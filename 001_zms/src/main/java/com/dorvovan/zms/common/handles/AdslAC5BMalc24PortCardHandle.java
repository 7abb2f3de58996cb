package com.dorvovan.zms.common.handles;

/**
 * Card handle with type "AdslAC5BMalc24Port_Card". The protected constructor lets subclasses
 * supply a different type string.
 */
public class AdslAC5BMalc24PortCardHandle extends CardHandle {
  public AdslAC5BMalc24PortCardHandle() {
    // Null parent with group and id both zero.
    this(null, 0, 0);
  }
  public AdslAC5BMalc24PortCardHandle(ShelfHandle parent, int groupId, int id) {
    // Routes through the protected constructor, so a subclass type and this default type share one
    // path to CardHandle.
    this("AdslAC5BMalc24Port_Card", groupId, id, parent);

  }

  /**Creates a new Handle with the given values.  This is a protected constructor
  * so that extending classes can pass up the correct "type" to the super.
  * @param myType The type of TreeNode this will be.
  * @param groupId The unique group ID for the Node.
  * @param id The Node's specific Id
  * @param parent The Parent Handle for this Node.
  */
  protected AdslAC5BMalc24PortCardHandle(String myType, int groupId, int id, ShelfHandle parent) {
    super(myType, groupId, id, parent);
  }
  
  /** Copy Constructor.
   * @param original The original we are copying.
   */
  public AdslAC5BMalc24PortCardHandle(AdslAC5BMalc24PortCardHandle original) {
    super(original);
  }

  /**Changes this Handle's parent to be the one passed in.  
  * CAREFUL with this, if not managed properly will cause child/parent
  * reference discrepancies.
  * @param myParent the parent.
  */
  public void setParentHandle(ShelfHandle myParent) {
    // Assign the parent before setLevel, which derives the level from this.parent.
    this.parent = myParent;
    this.setLevel(this.parent);
  }

  /** Needed for serializable classes.  */
  final static long serialVersionUID =-6973185761371447643L;

  /** Makes a "hard-copy" of current object.
   * @return Cloned object.
   */
  public Object clone( ) {
    return new AdslAC5BMalc24PortCardHandle(this);
  } // end clone
}
