/*
 * Endpoint handle typed "SubVoiceIsdnSig_EndPoint" under a SubVoiceConnHandle parent. The default
 * constructor gives a null parent with group and id 0. clone uses the copy constructor, and
 * setParentHandle only stores the parent.
 */
package com.dorvovan.zms.common.handles;

public class SubVoiceIsdnSigEndPointHandle extends EndPointHandle {

  public SubVoiceIsdnSigEndPointHandle() {
    this(null, 0, 0);
  }
  
  public SubVoiceIsdnSigEndPointHandle(SubVoiceConnHandle parent, int group, int id) {
     super("SubVoiceIsdnSig_EndPoint", group, id, parent);
  }

  public SubVoiceIsdnSigEndPointHandle(SubVoiceIsdnSigEndPointHandle handle) {
    super(handle);
  }

  
  public Object clone() {
    return new SubVoiceIsdnSigEndPointHandle(this);
  }

  public void setParentHandle(SubVoiceConnHandle parent){
    this.parent = parent;
  }

}
