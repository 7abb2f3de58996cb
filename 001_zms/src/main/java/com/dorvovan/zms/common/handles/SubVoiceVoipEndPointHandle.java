/*
 * Endpoint handle typed "SubVoiceVoip_EndPoint" under a SubVoiceConnHandle parent. The default
 * constructor uses a null parent, group 0 and id 0. setParentHandle only stores the parent, and
 * clone goes through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class SubVoiceVoipEndPointHandle extends EndPointHandle {

  public SubVoiceVoipEndPointHandle() {
    this(null, 0, 0);
  }
  
  public SubVoiceVoipEndPointHandle(SubVoiceConnHandle parent, int group, int id) {
     super("SubVoiceVoip_EndPoint", group, id, parent);
  }

  public SubVoiceVoipEndPointHandle(SubVoiceVoipEndPointHandle handle) {
    super(handle);
  }

  public void setParentHandle(SubVoiceConnHandle parent){
    this.parent = parent;
  }

  
  public Object clone() {
    return new SubVoiceVoipEndPointHandle(this);
  }


}
