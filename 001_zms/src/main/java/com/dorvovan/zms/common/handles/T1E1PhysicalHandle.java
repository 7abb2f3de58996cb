/*
 * Physical-port handle typed "T1E1_Physical" built on DS1PhysicalHandle, whose parent may be a
 * CardHandle or a PhysicalHandle. Each constructor and setter has an overload for both parent
 * types. The setters store the parent and then recompute the level from it.
 */
package com.dorvovan.zms.common.handles;

public class T1E1PhysicalHandle extends DS1PhysicalHandle {

  public T1E1PhysicalHandle()
  {
    // Casting null to CardHandle picks that overload; an uncast null could match both parent
    // types.
    this((CardHandle)null, 0, 0);
  }
  
  public T1E1PhysicalHandle(CardHandle parent, int groupId, int id)
  {
    super("T1E1_Physical", groupId, id, parent);
  }
  
  public T1E1PhysicalHandle(PhysicalHandle parent, int groupId, int id)
  {
    super("T1E1_Physical", groupId, id, parent);
  }

  public T1E1PhysicalHandle(T1E1PhysicalHandle handle)
  {
    super(handle);
  }

  public Object clone()
  {
    return new T1E1PhysicalHandle(this);
  }
  
  /**
   * The parent is stored before setLevel reads it back from the field.
   */
  public void setParentHandle(CardHandle parent)
  {
    this.parent = parent;
    setLevel(this.parent);
  }

  public void setParentHandle(PhysicalHandle parent)
  {
	  this.parent = parent;
	  setLevel(this.parent);
  }

  
  /*******************************************************************************************************************
   *                                                     data members
   *******************************************************************************************************************/
  static final long serialVersionUID = -4759173198876456581L;
}
