/*
 * Endpoint handle typed "SubVoiceEbs_EndPoint" under a SubVoiceConnHandle parent. The default
 * constructor gives a null parent with group and id 0, and clone copies through the copy
 * constructor so the result keeps this subclass.
 */
package com.dorvovan.zms.common.handles;

public class SubVoiceEbsEndPointHandle extends EndPointHandle {

  public SubVoiceEbsEndPointHandle() {
    this(null, 0, 0);
  }
  
  public SubVoiceEbsEndPointHandle(SubVoiceConnHandle parent, int group, int id) {
     super("SubVoiceEbs_EndPoint", group, id, parent);
  }

  public SubVoiceEbsEndPointHandle(SubVoiceEbsEndPointHandle handle) {
    super(handle);
  }

  
  public Object clone() {
    return new SubVoiceEbsEndPointHandle(this);
  }

  public void setParentHandle(SubVoiceConnHandle parent){
    this.parent = parent;
  }

  final static long serialVersionUID = -2934729956975872753L;
}
