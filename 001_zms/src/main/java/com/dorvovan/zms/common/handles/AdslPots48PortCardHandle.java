package com.dorvovan.zms.common.handles;

/**
 * Card handle with type "AdslPots48Port_Card". Extending classes can supply their own type through
 * the protected constructor.
 */
public class AdslPots48PortCardHandle extends CardHandle {
  public AdslPots48PortCardHandle() {
    this(null, 0, 0);
  }

  public AdslPots48PortCardHandle(ShelfHandle parent, int groupId, int id) {
    // Delegates with the default type, reordering the arguments for the protected constructor.
    this("AdslPots48Port_Card", groupId, id, parent);
  }
  
  /**Creates a new Handle with the given values.  This is a protected constructor
  * so that extending classes can pass up the correct "type" to the super.
  * @param myType The type of TreeNode this will be.
  * @param groupId The unique group ID for the Node.
  * @param id The Node's specific Id
  * @param parent The Parent Handle for this Node.
  */
  protected AdslPots48PortCardHandle(String myType, int groupId, int id, ShelfHandle parent) {
    super(myType, groupId, id, parent);
  }

  /** Copy Constructor.
   * @param original The original we are copying.
   */
  public AdslPots48PortCardHandle(AdslPots48PortCardHandle original) {
    super(original);
  }

  /**Changes this Handle's parent to be the one passed in.  
  * CAREFUL with this, if not managed properly will cause child/parent
  * reference discrepancies.
  * @param myParent the parent.
  */
  public void setParentHandle(ShelfHandle myParent) {
    // setLevel uses this.parent, so the assignment comes first.
    this.parent = myParent;
    this.setLevel(this.parent);
  }

  /** Needed for serializable classes.  */
  final static long serialVersionUID =-9171576419419789084L;

  /** Makes a "hard-copy" of current object.
   * @return Cloned object.
   */
  public Object clone( ) {
    return new AdslPots48PortCardHandle(this);
  } // end clone
}
