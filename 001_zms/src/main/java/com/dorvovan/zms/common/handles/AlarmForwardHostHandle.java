/*
 * Alarm forward-destination handle that reuses ForwardHostHandle unchanged, except that it passes
 * the type name "Alarm_ForwardHost".
 */
package com.dorvovan.zms.common.handles;

/**
 * The handle to an alarm forward destination.
 * @see ForwardHostHandle
 */
public class AlarmForwardHostHandle extends ForwardHostHandle
{
  static final long serialVersionUID = 8949799047822849850L;

  public AlarmForwardHostHandle()
  {
    this( null, 0, 0 );
  }

  public AlarmForwardHostHandle(EntityHandle aParent, int gid, int hostId)
  {
    super( "Alarm_ForwardHost", gid, hostId, aParent);
  }

  public AlarmForwardHostHandle( AlarmForwardHostHandle aHandle )
  {
    super(aHandle);
  } 
  
  /**
   * Builds the copy with this class's copy constructor, so the result is an
   * AlarmForwardHostHandle.
   */
  public Object clone() 
  {
    AlarmForwardHostHandle obj;
   
    obj = new AlarmForwardHostHandle( this );
    return obj;
  }

}
