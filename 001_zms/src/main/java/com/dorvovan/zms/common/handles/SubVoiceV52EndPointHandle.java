/*
 * Endpoint handle typed "SubVoiceV52_EndPoint" under a SubVoiceConnHandle parent. The default
 * constructor gives a null parent with group and id 0. clone uses the copy constructor, and
 * setParentHandle only replaces the stored parent.
 */
package com.dorvovan.zms.common.handles;

public class SubVoiceV52EndPointHandle extends EndPointHandle {

  public SubVoiceV52EndPointHandle() {
    this(null, 0, 0);
  }
  
  public SubVoiceV52EndPointHandle(SubVoiceConnHandle parent, int group, int id) {
     super("SubVoiceV52_EndPoint", group, id, parent);
  }

  public SubVoiceV52EndPointHandle(SubVoiceV52EndPointHandle handle) {
    super(handle);
  }

  
  public Object clone() {
    return new SubVoiceV52EndPointHandle(this);
  }

  public void setParentHandle(SubVoiceConnHandle parent){
    this.parent = parent;
  }


  final static long serialVersionUID = -7197964779544256746L;
}
