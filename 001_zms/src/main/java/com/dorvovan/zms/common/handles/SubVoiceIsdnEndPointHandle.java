/*
 * Endpoint handle typed "SubVoiceIsdn_EndPoint" under a SubVoiceConnHandle parent. The default
 * constructor gives a null parent with group and id 0. clone copies through the copy constructor,
 * and setParentHandle only stores the parent.
 */
package com.dorvovan.zms.common.handles;

public class SubVoiceIsdnEndPointHandle extends EndPointHandle {

  public SubVoiceIsdnEndPointHandle() {
    this(null, 0, 0);
  }
  
  public SubVoiceIsdnEndPointHandle(SubVoiceConnHandle parent, int group, int id) {
     super("SubVoiceIsdn_EndPoint", group, id, parent);
  }

  public SubVoiceIsdnEndPointHandle(SubVoiceIsdnEndPointHandle handle) {
    super(handle);
  }

  
  public Object clone() {
    return new SubVoiceIsdnEndPointHandle(this);
  }

  public void setParentHandle(SubVoiceConnHandle parent){
    this.parent = parent;
  }

  final static long serialVersionUID = 3432385695545687313L;
}
