/*
 * Endpoint handle typed "SubVoiceElcpAal2_EndPt" under a SubVoiceConnHandle parent, with group and
 * id passed to EndPointHandle. setParentHandle only stores the parent, and clone returns a copy of
 * this subclass made by the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class SubVoiceElcpAal2EndPtHandle extends EndPointHandle
{
  public SubVoiceElcpAal2EndPtHandle()
  {
    // Null parent, group 0 and id 0; a parent can be attached later.
    this(null, 0, 0);
  }
  
  public SubVoiceElcpAal2EndPtHandle(SubVoiceConnHandle parent, int group, int id)
  {
    super("SubVoiceElcpAal2_EndPt", group, id, parent);
  }

  public SubVoiceElcpAal2EndPtHandle(SubVoiceElcpAal2EndPtHandle handle)
  {
    super(handle);
  }

  public void setParentHandle(SubVoiceConnHandle parent)
  {
    this.parent = parent;
  }
  
  public Object clone()
  {
    return new SubVoiceElcpAal2EndPtHandle(this);
  }
  
  /*************************************************
   *                   data members
   *************************************************/
  final static long serialVersionUID = 5186779175013615643L;
}
