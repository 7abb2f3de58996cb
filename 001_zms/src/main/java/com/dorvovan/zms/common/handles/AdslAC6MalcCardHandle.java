package com.dorvovan.zms.common.handles;

/**
 * Card handle with type "AdslAC6Malc_Card". Its protected constructor allows subclasses to supply
 * another type.
 */
public class AdslAC6MalcCardHandle extends CardHandle {
  public AdslAC6MalcCardHandle() {
    this(null, 0, 0);
  }

  public AdslAC6MalcCardHandle(ShelfHandle parent, int groupId, int id) {
    // Delegates to the protected constructor with the default type string.
    this("AdslAC6Malc_Card", groupId, id, parent);

  }

  /**Creates a new Handle with the given values.  This is a protected constructor
  * so that extending classes can pass up the correct "type" to the super.
  * @param myType The type of TreeNode this will be.
  * @param groupId The unique group ID for the Node.
  * @param id The Node's specific Id
  * @param parent The Parent Handle for this Node.
  */
  protected AdslAC6MalcCardHandle(String myType, int groupId, int id, ShelfHandle parent) {
    super(myType, groupId, id, parent);
  }
  
  /** Copy Constructor.
   * @param original The original we are copying.
   */
  public AdslAC6MalcCardHandle(AdslAC6MalcCardHandle original) {
    super(original);
  }

  /**Changes this Handle's parent to be the one passed in.  
  * CAREFUL with this, if not managed properly will cause child/parent
  * reference discrepancies.
  * @param myParent the parent.
  */
  public void setParentHandle(ShelfHandle myParent) {
    // setLevel reads this.parent, so the assignment must come first.
    this.parent = myParent;
    this.setLevel(this.parent);
  }

  /** Needed for serializable classes.  */
  final static long serialVersionUID =-8715143391320229174L;

  /** Makes a "hard-copy" of current object.
   * @return Cloned object.
   */
  public Object clone( ) {
    // The copy constructor does the copying, and the parent reference is whatever CardHandle's
    // copy constructor keeps.
    return new AdslAC6MalcCardHandle(this);
  } // end clone
}
