package com.dorvovan.zms.common.handles;

/**
 * Card handle with type "AdslAC6MalcPots_Card". Extending classes pass their own type through the
 * protected constructor.
 */
public class AdslAC6MalcPotsCardHandle extends CardHandle {

  /** Default Constructor.  Uses default values and 
  * null parent.
  */
  public AdslAC6MalcPotsCardHandle() {
    this(null, 0, 0);
  }

  /**Parameter Constructor.  Creates a new Card
  * Handle with the parameter values.  
  * @param parent Parent Tree Node
  * @param groupId Group ID value
  * @param id ID of this Node
  */
  public AdslAC6MalcPotsCardHandle(ShelfHandle parent, int groupId, int id) {
    // Argument order changes from parent-first here to type, group, id, parent in the protected
    // constructor.
    this("AdslAC6MalcPots_Card", groupId, id, parent);

  }

  /**Creates a new Handle with the given values.  This is a protected constructor
  * so that extending classes can pass up the correct "type" to the super.
  * @param myType The type of TreeNode this will be.
  * @param groupId The unique group ID for the Node.
  * @param id The Node's specific Id
  * @param parent The Parent Handle for this Node.
  */
  protected AdslAC6MalcPotsCardHandle(String myType, int groupId, int id, ShelfHandle parent) {
    super(myType, groupId, id, parent);
  }
  
  /** Copy Constructor.
   * @param original The original we are copying.
   */
  public AdslAC6MalcPotsCardHandle(AdslAC6MalcPotsCardHandle original) {
    super(original);
  }

  /**Changes this Handle's parent to be the one passed in.  
  * CAREFUL with this, if not managed properly will cause child/parent
  * reference discrepancies.
  * @param myParent the parent.
  */
  public void setParentHandle(ShelfHandle myParent) {
    // The level is derived from the newly set parent, so the assignment must happen before
    // setLevel.
    this.parent = myParent;
    this.setLevel(this.parent);
  }
 
  /** Needed for serializable classes.  */
  final static long serialVersionUID =-4909191817583864349L;

  /** Makes a "hard-copy" of current object.
   * @return Cloned object.
   */
  public Object clone( ) {
    // Cloning goes through the copy constructor instead of Object.clone.
    return new AdslAC6MalcPotsCardHandle(this);
  } // end clone
}
