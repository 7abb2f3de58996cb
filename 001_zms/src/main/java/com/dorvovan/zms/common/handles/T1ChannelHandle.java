/*
 * Channel handle typed "T1_Channel" under a DeviceHandle parent, built on DS1ChannelHandle.
 * Replacing the parent also passes it to setLevel, and clone copies through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class T1ChannelHandle extends DS1ChannelHandle
{
  public T1ChannelHandle()
  {
    this(null, 0, 0);
  }
  
  public T1ChannelHandle(DeviceHandle parent, int group, int id)
  {
    super("T1_Channel", group, id, parent);
  }

  public T1ChannelHandle(T1ChannelHandle handle)
  {
    super(handle);
  }


  public void setParentHandle(DeviceHandle parent)
  {
    this.parent = parent;
    setLevel(this.parent);
  }


  public Object clone()
  {
    return new T1ChannelHandle(this);
  }
  
  /**************************************************
   *                 data members
   **************************************************/
  final static long serialVersionUID = -6644875391037959199L;
}
