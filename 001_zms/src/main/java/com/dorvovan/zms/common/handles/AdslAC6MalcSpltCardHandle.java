package com.dorvovan.zms.common.handles;

/**
 * Card handle with type "AdslAC6MalcSplt_Card". Subclasses can override the type through the
 * protected constructor.
 */
public class AdslAC6MalcSpltCardHandle extends CardHandle {

  /** Default Constructor.  Uses default values and 
  * null parent.
  */
  public AdslAC6MalcSpltCardHandle() {
    this(null, 0, 0);
  }

  /**Parameter Constructor.  Creates a new Card
  * Handle with the parameter values.  
  * @param parent Parent Tree Node
  * @param groupId Group ID value
  * @param id ID of this Node
  */
  public AdslAC6MalcSpltCardHandle(ShelfHandle parent, int groupId, int id) {
    // Delegates to the protected constructor with the default type.
    this("AdslAC6MalcSplt_Card", groupId, id, parent);

  }

  /**Creates a new Handle with the given values.  This is a protected constructor
  * so that extending classes can pass up the correct "type" to the super.
  * @param myType The type of TreeNode this will be.
  * @param groupId The unique group ID for the Node.
  * @param id The Node's specific Id
  * @param parent The Parent Handle for this Node.
  */
  protected AdslAC6MalcSpltCardHandle(String myType, int groupId, int id, ShelfHandle parent) {
    super(myType, groupId, id, parent);
  }
  
  /** Copy Constructor.
   * @param original The original we are copying.
   */
  public AdslAC6MalcSpltCardHandle(AdslAC6MalcSpltCardHandle original) {
    super(original);
  }

  /**Changes this Handle's parent to be the one passed in.  
  * CAREFUL with this, if not managed properly will cause child/parent
  * reference discrepancies.
  * @param myParent the parent.
  */
  public void setParentHandle(ShelfHandle myParent) {
    // Order matters: setLevel reads the parent just assigned.
    this.parent = myParent;
    this.setLevel(this.parent);
  }
 
  /** Needed for serializable classes.  */
  final static long serialVersionUID =-976836337793596238L;

  /** Makes a "hard-copy" of current object.
   * @return Cloned object.
   */
  public Object clone( ) {
    // The copy constructor produces the duplicate, and no super.clone call is made.
    return new AdslAC6MalcSpltCardHandle(this);
  } // end clone
}
