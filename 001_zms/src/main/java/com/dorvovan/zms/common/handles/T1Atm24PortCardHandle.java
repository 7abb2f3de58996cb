/*
 * Card handle typed "T1Atm24Port_Card" under a ShelfHandle parent, built on
 * Ds1Atm24PortCardHandle. clone copies through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class T1Atm24PortCardHandle extends Ds1Atm24PortCardHandle
{
	public T1Atm24PortCardHandle()
	{
		// Null shelf, group 0 and card id 0.
		this(null, 0, 0);
	}
	
  public T1Atm24PortCardHandle(ShelfHandle parent, int groupId, int id)
  {
    super("T1Atm24Port_Card", groupId, id, parent);
  }

  public T1Atm24PortCardHandle(T1Atm24PortCardHandle handle)
  {
    super(handle);
  }

  /**
   * The level is recomputed from the new parent right after it is stored, so the two stay in step.
   */
  public void setParentHandle(ShelfHandle parent)
  {
    this.parent = parent;
    setLevel(this.parent);
  }

  
  public Object clone()
  {
    return new T1Atm24PortCardHandle(this);
  }
  
  /*******************************************************************************************************************
   *                                                     data members
   *******************************************************************************************************************/
  static final long serialVersionUID = 483445085640589541L;
}
