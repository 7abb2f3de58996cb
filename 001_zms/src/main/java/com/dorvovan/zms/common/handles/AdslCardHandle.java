package com.dorvovan.zms.common.handles;

/**
 * Card handle with fixed type "Adsl_Card". It has no protected type constructor, so subclasses
 * keep this type.
 */
public class AdslCardHandle extends CardHandle {

  /** Default Constructor.  Uses default values and 
  * null parent.
  */
  public AdslCardHandle()
  {
    this(null, 0, 0);
  }

  /**Parameter Constructor.  Creates a new Card
  * Handle with the parameter values.  
  * @param parent Parent Tree Node
  * @param groupId Group ID value
  * @param id ID of this Node
  */
  public AdslCardHandle(ShelfHandle parent, int groupId, int id) {
    // The type string is passed straight to CardHandle.
    super("Adsl_Card", groupId, id, parent);
  }

  /** Copy Constructor.
   * @param original The original we are copying.
   */
  public AdslCardHandle(AdslCardHandle original) {
    super(original);
  }

  /**Changes this Handle's parent to be the one passed in.  
  * CAREFUL with this, if not managed properly will cause child/parent
  * reference discrepancies.
  * @param myParent the parent.
  */
  public void setParentHandle(ShelfHandle myParent) {
    // Set the parent before setLevel reads it.
    this.parent = myParent;
    this.setLevel(this.parent);
  }

  /** Needed for serializable classes.  */
  final static long serialVersionUID =-8803593081542804918L;

  /** Makes a "hard-copy" of current object.
   * @return Cloned object.
   */
  public Object clone( ) {
    return new AdslCardHandle(this);
  } // end clone
}
