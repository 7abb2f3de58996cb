/*
 * Endpoint handle typed "SubVoiceDsOne_EndPoint" under a SubVoiceConnHandle parent. The default
 * constructor uses a null parent, group 0 and id 0, and setParentHandle stores a new parent
 * without touching the level.
 */
package com.dorvovan.zms.common.handles;

public class SubVoiceDsOneEndPointHandle extends EndPointHandle {

  public SubVoiceDsOneEndPointHandle() {
    this(null, 0, 0);
  }

  public SubVoiceDsOneEndPointHandle(SubVoiceConnHandle parent, int group, int id) {
     super("SubVoiceDsOne_EndPoint", group, id, parent);
  }

  public SubVoiceDsOneEndPointHandle(SubVoiceDsOneEndPointHandle handle) {
    super(handle);
  }

  public Object clone() {
    return new SubVoiceDsOneEndPointHandle(this);
  }

  public void setParentHandle(SubVoiceConnHandle parent){
    this.parent = parent;
  }

}
