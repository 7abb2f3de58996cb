/*
 * Endpoint handle typed "SubVoiceGr303_EndPoint" under a SubVoiceConnHandle parent. The default
 * constructor uses a null parent, group 0 and id 0. clone goes through the copy constructor, and
 * setParentHandle only replaces the stored parent.
 */
package com.dorvovan.zms.common.handles;

public class SubVoiceGr303EndPointHandle extends EndPointHandle {

  public SubVoiceGr303EndPointHandle() {
    this(null, 0, 0);
  }
  
  public SubVoiceGr303EndPointHandle(SubVoiceConnHandle parent, int group, int id) {
     super("SubVoiceGr303_EndPoint", group, id, parent);
  }

  public SubVoiceGr303EndPointHandle(SubVoiceGr303EndPointHandle handle) {
    super(handle);
  }

  
  public Object clone() {
    return new SubVoiceGr303EndPointHandle(this);
  }

  public void setParentHandle(SubVoiceConnHandle parent){
    this.parent = parent;
  }

  final static long serialVersionUID = -1422801857378570163L;
}
