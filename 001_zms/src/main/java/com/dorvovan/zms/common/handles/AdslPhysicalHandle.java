package com.dorvovan.zms.common.handles;

/**
 * XdslPhysicalHandle with type "Adsl_Physical" whose parent is a CardHandle.
 */
public class AdslPhysicalHandle extends XdslPhysicalHandle {
  public AdslPhysicalHandle() {
    this(null, 0, 0);
  }

  public AdslPhysicalHandle(CardHandle parent, int groupId, int id) {
    super("Adsl_Physical", groupId, id, parent);
  }

  /** Copy Constructor.
   * @param original The original we are copying.
   */
  public AdslPhysicalHandle(AdslPhysicalHandle original) {
    super(original);
  }

  /**
   * The parent is assigned before the level is derived from it.
   */
  public void setParentHandle(CardHandle myParent) {
    this.parent = myParent;
    this.setLevel(this.parent);
  }
  
  /** Needed for serializable classes.  */
  final static long serialVersionUID =-1406249498059793018L;

  /** Makes a "hard-copy" of current object.
   * @return Cloned object.
   */
  public Object clone( ) {
    return new AdslPhysicalHandle(this);
  } // end clone
}
