package com.dorvovan.zms.common.handles;

/**
 * Card handle with type "AdslCTMalcPots64Port_Card". Subclasses may supply a different type
 * through the protected constructor.
 */
public class AdslCTMalcPots64PortCardHandle extends CardHandle {
  public AdslCTMalcPots64PortCardHandle() {
    this(null, 0, 0);
  }
  /**Parameter Constructor.  Creates a new Card
  * Handle with the parameter values.  
  * @param parent Parent Tree Node
  * @param groupId Group ID value
  * @param id ID of this Node
  */
  public AdslCTMalcPots64PortCardHandle(ShelfHandle parent, int groupId, int id) {
    // Delegates to the protected constructor, reordering the arguments to type, group, id, parent.
    this("AdslCTMalcPots64Port_Card", groupId, id, parent);

  }

  /**Creates a new Handle with the given values.  This is a protected constructor
  * so that extending classes can pass up the correct "type" to the super.
  * @param myType The type of TreeNode this will be.
  * @param groupId The unique group ID for the Node.
  * @param id The Node's specific Id
  * @param parent The Parent Handle for this Node.
  */
  protected AdslCTMalcPots64PortCardHandle(String myType, int groupId, int id, ShelfHandle parent) {
    super(myType, groupId, id, parent);
  }  
  
  /** Copy Constructor.
   * @param original The original we are copying.
   */
  public AdslCTMalcPots64PortCardHandle(AdslCTMalcPots64PortCardHandle original) {
    super(original);
  }

  /**Changes this Handle's parent to be the one passed in.  
  * CAREFUL with this, if not managed properly will cause child/parent
  * reference discrepancies.
  * @param myParent the parent.
  */
  public void setParentHandle(ShelfHandle myParent) {
    // setLevel depends on the parent just assigned, so the two lines must stay in this order.
    this.parent = myParent;
    this.setLevel(this.parent);
  }
 
  /** Needed for serializable classes.  */
  final static long serialVersionUID =-4062761277796684303L;

  /** Makes a "hard-copy" of current object.
   * @return Cloned object.
   */
  public Object clone( ) {
    return new AdslCTMalcPots64PortCardHandle(this);
  } // end clone 
}
