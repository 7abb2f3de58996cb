/*
 * Endpoint handle typed "SubVoiceAal2_EndPoint" that sits under a SubVoiceConnHandle, with its
 * group and id passed to EndPointHandle. clone uses the copy constructor, so the copy keeps this
 * subclass.
 */
package com.dorvovan.zms.common.handles;

public class SubVoiceAal2EndPointHandle extends EndPointHandle {

  public SubVoiceAal2EndPointHandle() {
    // Parent null, group 0, id 0. Note that this class takes the arguments as parent, group, id,
    // while the super call passes them as type, group, id, parent.
    this(null, 0, 0);
  }
  
  public SubVoiceAal2EndPointHandle(SubVoiceConnHandle parent, int group, int id) {
     super("SubVoiceAal2_EndPoint", group, id, parent);
  }

  public SubVoiceAal2EndPointHandle(SubVoiceAal2EndPointHandle handle) {
    super(handle);
  }

  public void setParentHandle(SubVoiceConnHandle parent){
    // Stores the parent only; no level is recomputed, unlike the region and card handles.
    this.parent = parent;
  }

  public Object clone(){
    return new SubVoiceAal2EndPointHandle(this);
  }


  /*******************************************************************************************************************
   *                                                     data members
   *******************************************************************************************************************/
  final static long serialVersionUID = 6797935995736084205L;
}
