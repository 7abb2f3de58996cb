/*
 * Physical-port handle typed "T1ATM_Physical" that extends DS1ATMPhysicalHandle. It can be placed
 * under either a CardHandle or a PhysicalHandle parent, and clone returns a same-class copy made
 * by the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class T1ATMPhysicalHandle extends DS1ATMPhysicalHandle {

  public T1ATMPhysicalHandle()
  {
    // The cast selects the CardHandle constructor; a bare null could match either parent overload.
    this((CardHandle)null, 0, 0);
  }
  
  public T1ATMPhysicalHandle(CardHandle parent, int groupId, int id)
  {
    super("T1ATM_Physical", groupId, id, parent);
  }
  
  public T1ATMPhysicalHandle(PhysicalHandle parent, int groupId, int id)
  {
    super("T1ATM_Physical", groupId, id, parent);
  }

  public T1ATMPhysicalHandle(T1ATMPhysicalHandle handle)
  {
    super(handle);
  }

  public Object clone()
  {
    return new T1ATMPhysicalHandle(this);
  }
  
  /*******************************************************************************************************************
   *                                                     data members
   *******************************************************************************************************************/
  static final long serialVersionUID = 7859829318802227381L;
}
