package com.dorvovan.zms.common.handles;

/**
 * An AnyCardHandle is a placeholder type for a card whose type is 
 *  unknown.
 */
public class AnyCardHandle extends CardHandle
{
  static final long serialVersionUID = 7661800439064173523L;

  public AnyCardHandle()
  {
    this( null, 0, 0);
  }

  public AnyCardHandle(ShelfHandle parent, int gid, int cardId)
  {
    super( "Any_Card", gid, cardId, parent );
  }

  // Copy constructor
  public AnyCardHandle(AnyCardHandle aHandle)
  {
    super( aHandle );
  } 
  
  /**
   * Builds a new AnyCardHandle via the copy constructor.
   */
  public Object clone() 
  {
    AnyCardHandle obj;
   
    obj = new AnyCardHandle( this );
    return obj;
  }

}
