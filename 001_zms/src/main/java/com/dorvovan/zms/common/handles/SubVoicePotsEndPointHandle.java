/*
 * Endpoint handle typed "SubVoicePots_EndPoint" under a SubVoiceConnHandle parent, with group and
 * id handed to EndPointHandle. The default constructor uses a null parent and zeros. clone copies
 * through the copy constructor, and setParentHandle only stores the parent.
 */
package com.dorvovan.zms.common.handles;

public class SubVoicePotsEndPointHandle extends EndPointHandle {

  public SubVoicePotsEndPointHandle() {
    this(null, 0, 0);
  }
  
  public SubVoicePotsEndPointHandle(SubVoiceConnHandle parent, int group, int id) {
     super("SubVoicePots_EndPoint", group, id, parent);
  }

  public SubVoicePotsEndPointHandle(SubVoicePotsEndPointHandle handle) {
    super(handle);
  }

  
  public Object clone() {
    return new SubVoicePotsEndPointHandle(this);
  }

  public void setParentHandle(SubVoiceConnHandle parent){
    this.parent = parent;
  }


  final static long serialVersionUID = -2934729956975872753L;
}
