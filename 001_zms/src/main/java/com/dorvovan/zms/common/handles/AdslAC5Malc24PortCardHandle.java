package com.dorvovan.zms.common.handles;

/**
 * Card handle with type "AdslAC5Malc24Port_Card". Subclasses may pass their own type through the
 * protected constructor.
 */
public class AdslAC5Malc24PortCardHandle extends CardHandle {

  /** Default Constructor.  Uses default values and 
  * null parent.
  */
  public AdslAC5Malc24PortCardHandle()
  {
    this(null, 0, 0);
  }

  /**Parameter Constructor.  Creates a new Card
  * Handle with the parameter values.  
  * @param parent Parent Tree Node
  * @param groupId Group ID value
  * @param id ID of this Node
  */
  public AdslAC5Malc24PortCardHandle(ShelfHandle parent, int groupId, int id) {
    // Delegates to the protected constructor, reordering the arguments to type, group, id, parent.
    this("AdslAC5Malc24Port_Card", groupId, id, parent);

  }

  /**Creates a new Handle with the given values.  This is a protected constructor
  * so that extending classes can pass up the correct "type" to the super.
  * @param myType The type of TreeNode this will be.
  * @param groupId The unique group ID for the Node.
  * @param id The Node's specific Id
  * @param parent The Parent Handle for this Node.
  */
  protected AdslAC5Malc24PortCardHandle(String myType, int groupId, int id, ShelfHandle parent) {
    super(myType, groupId, id, parent);
  }
  
  /** Copy Constructor.
   * @param original The original we are copying.
   */
  public AdslAC5Malc24PortCardHandle(AdslAC5Malc24PortCardHandle original) {
    super(original);
  }

  /**Changes this Handle's parent to be the one passed in.  
  * CAREFUL with this, if not managed properly will cause child/parent
  * reference discrepancies.
  * @param myParent the parent.
  */
  public void setParentHandle(ShelfHandle myParent) {
    // The order matters: setLevel uses the parent just stored, so swapping these lines would
    // compute the level from the old parent.
    this.parent = myParent;
    this.setLevel(this.parent);
  }

  /** Needed for serializable classes.  */
  final static long serialVersionUID =-7810200699131320938L;

  /** Makes a "hard-copy" of current object.
   * @return Cloned object.
   */
  public Object clone( ) {
    // Goes through the copy constructor, so the clone carries this runtime class only when clone
    // is not overridden further.
    return new AdslAC5Malc24PortCardHandle(this);
  } // end clone
}
