/*
 * Card handle typed "T1FUplinkAtm8Port_Card" under a ShelfHandle parent, built directly on
 * CardHandle. Public constructors fix the type string, and a protected one lets subclasses supply
 * their own. setParentHandle stores the parent and then recomputes the level.
 */
package com.dorvovan.zms.common.handles;

public class T1FUplinkAtm8PortCardHandle extends CardHandle 
{
	public T1FUplinkAtm8PortCardHandle()
	{
		this(null, 0, 0);
	}
	
  public T1FUplinkAtm8PortCardHandle(ShelfHandle parent, int groupId, int id)
  {
    // Delegates to the protected constructor with this class's type string.
    this("T1FUplinkAtm8Port_Card", groupId, id, parent);
  }

  /**
   * Lets a subclass pass a different type string while keeping this class's shelf-parent handling.
   */
  protected T1FUplinkAtm8PortCardHandle(String type, int groupId, int cardId, ShelfHandle parent)
  {
    super(type, groupId, cardId, parent);
  }

  public T1FUplinkAtm8PortCardHandle(T1FUplinkAtm8PortCardHandle handle)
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
    return new T1FUplinkAtm8PortCardHandle(this);
  }
  
  /*******************************************************************************************************************
   *                                                     data members
   *******************************************************************************************************************/
  static final long serialVersionUID = -5199948220511902192L;
}
