package com.dorvovan.zms.common.handles;

/**
 * Card handle with type "AdslCTMalc32Port_Card". The protected constructor lets subclasses pass
 * another type.
 */
public class AdslCTMalc32PortCardHandle extends CardHandle {
  public AdslCTMalc32PortCardHandle() {
    // Default instance: null parent, group 0 and id 0.
    this(null, 0, 0);
  }

  /**Parameter Constructor.  Creates a new Card
  * Handle with the parameter values.  
  * @param parent Parent Tree Node
  * @param groupId Group ID value
  * @param id ID of this Node
  */
  public AdslCTMalc32PortCardHandle(ShelfHandle parent, int groupId, int id) {
    // Goes through the protected constructor with the default type string.
    this("AdslCTMalc32Port_Card", groupId, id, parent);

  }

  /**Creates a new Handle with the given values.  This is a protected constructor
  * so that extending classes can pass up the correct "type" to the super.
  * @param myType The type of TreeNode this will be.
  * @param groupId The unique group ID for the Node.
  * @param id The Node's specific Id
  * @param parent The Parent Handle for this Node.
  */
  protected AdslCTMalc32PortCardHandle(String myType, int groupId, int id, ShelfHandle parent) {
    super(myType, groupId, id, parent);
  }

  /** Copy Constructor.
   * @param original The original we are copying.
   */
  public AdslCTMalc32PortCardHandle(AdslCTMalc32PortCardHandle original) {
    super(original);
  }

  /**Changes this Handle's parent to be the one passed in.  
  * CAREFUL with this, if not managed properly will cause child/parent
  * reference discrepancies.
  * @param myParent the parent.
  */
  public void setParentHandle(ShelfHandle myParent) {
    // setLevel uses this.parent, so the parent must be set first.
    this.parent = myParent;
    this.setLevel(this.parent);
  }

  /** Needed for serializable classes.  */
  final static long serialVersionUID =-2870859552059156491L;

  /** Makes a "hard-copy" of current object.
   * @return Cloned object.
   */
  public Object clone( ) {
    // The copy is made through the copy constructor.
    return new AdslCTMalc32PortCardHandle(this);
  } // end clone
}
