package com.dorvovan.zms.common.handles;

/**
 * Physical handle with type "AdslFast_Physical" whose parent is an AdslPhysicalHandle.
 */
public class AdslFastPhysicalHandle extends PhysicalHandle {
  public AdslFastPhysicalHandle() {
    this(null, 0, 0);
  }

  public AdslFastPhysicalHandle(AdslPhysicalHandle parent, int groupId, int id) {
    super("AdslFast_Physical", groupId, id, parent);
  }

  /** Copy Constructor.
   * @param original The original we are copying.
   */
  public AdslFastPhysicalHandle(AdslFastPhysicalHandle original) {
    super(original);
  }

  /** Needed for serializable classes.  */
  final static long serialVersionUID =-3223479120268696763L;

  /** Makes a "hard-copy" of current object.
   * @return Cloned object.
   */
  public Object clone( ) {
    return new AdslFastPhysicalHandle(this);
  } // end clone

  /**
   * setLevel reads the parent, so it is called after the assignment.
   */
  public void setParentHandle(AdslPhysicalHandle myParent) {
    this.parent = myParent;
    this.setLevel(this.parent);
  }
}
