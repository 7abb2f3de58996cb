/*
 * Card handle typed "T1Gr303Ima16Port_Card" under a ShelfHandle parent, built directly on
 * CardHandle. The default constructor uses a null shelf and zeros. setParentHandle stores the
 * parent and then recomputes the level, and clone copies through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class T1Gr303Ima16PortCardHandle extends CardHandle
{
  public T1Gr303Ima16PortCardHandle()
  {
    this(null, 0, 0);
  }

  public T1Gr303Ima16PortCardHandle(ShelfHandle parent, int groupId, int id)
  {
    super("T1Gr303Ima16Port_Card", groupId, id, parent);
  }

  public T1Gr303Ima16PortCardHandle(T1Gr303Ima16PortCardHandle handle)
  {
    super(handle);
  }

  public void setParentHandle(ShelfHandle parent)
  {
    this.parent = parent;
    setLevel(this.parent);
  }

  public Object clone()
  {
    return new T1Gr303Ima16PortCardHandle(this);
  }
  
  /*******************************************************************************************************************
   *                                                     data members
   *******************************************************************************************************************/
  public static final long serialVersionUID = -1005303643124648926L;
}
