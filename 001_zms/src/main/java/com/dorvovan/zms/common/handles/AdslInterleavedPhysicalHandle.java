package com.dorvovan.zms.common.handles;

/**
 * Physical handle with type "AdslInterleaved_Physical" whose parent is an AdslPhysicalHandle.
 */
public class AdslInterleavedPhysicalHandle extends PhysicalHandle {
  public AdslInterleavedPhysicalHandle() {
    this(null, 0, 0);
  }

  public AdslInterleavedPhysicalHandle(AdslPhysicalHandle parent, int groupId, int id) {
    super("AdslInterleaved_Physical", groupId, id, parent);
  }

  /** Copy Constructor.
   * @param original The original we are copying.
   */
  public AdslInterleavedPhysicalHandle(AdslInterleavedPhysicalHandle original) {
    super(original);
  }

  /**
   * The assignment must come before setLevel, which uses the new parent.
   */
  public void setParentHandle(AdslPhysicalHandle myParent) {
    this.parent = myParent;
    this.setLevel(this.parent);
  }
  
  /** Needed for serializable classes.  */
  final static long serialVersionUID =-6085504435756479250L;

  /** Makes a "hard-copy" of current object.
   * @return Cloned object.
   */
  public Object clone( ) {
    return new AdslInterleavedPhysicalHandle(this);
  } // end clone
}
