package com.dorvovan.zms.common.handles;

/**
 * Card handle with fixed type "AdslCTMalc32PortSplitter_Card". Its serialVersionUID is positive,
 * unlike most of the handles shown.
 */
public class AdslCTMalc32PortSplitterCardHandle extends CardHandle {

  /** Default Constructor.  Uses default values and 
  * null parent.
  */
  public AdslCTMalc32PortSplitterCardHandle()
  {
    this(null, 0, 0);
  }

  /**Parameter Constructor.  Creates a new Card
  * Handle with the parameter values.  
  * @param parent Parent Tree Node
  * @param groupId Group ID value
  * @param id ID of this Node
  */
  public AdslCTMalc32PortSplitterCardHandle(ShelfHandle parent, int groupId, int id) {
    // Calls CardHandle directly, so the type cannot be changed by a subclass.
    super("AdslCTMalc32PortSplitter_Card", groupId, id, parent);
  }

  /** Copy Constructor.
   * @param original The original we are copying.
   */
  public AdslCTMalc32PortSplitterCardHandle(AdslCTMalc32PortSplitterCardHandle original) {
    super(original);
  }

  /**Changes this Handle's parent to be the one passed in.  
  * CAREFUL with this, if not managed properly will cause child/parent
  * reference discrepancies.
  * @param myParent the parent.
  */
  public void setParentHandle(ShelfHandle myParent) {
    // Assign first, because the level is computed from the stored parent.
    this.parent = myParent;
    this.setLevel(this.parent);
  }

  /** Needed for serializable classes.  */
  final static long serialVersionUID =8587437043885418545L;

  /** Makes a "hard-copy" of current object.
   * @return Cloned object.
   */
  public Object clone( ) {
    return new AdslCTMalc32PortSplitterCardHandle(this);
  } // end clone
}
