/*
 * Handle for the DynOmciCpeVoipSubscriber profile type; identity handling comes from
 * GponOnuDynOmciProfileHandle, and each constructor only fixes the type name.
 */
package com.dorvovan.zms.common.handles.dynOmci;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;

public class DynOmciCpeVoipSubscriberHandle extends GponOnuDynOmciProfileHandle {
  public DynOmciCpeVoipSubscriberHandle() {
    // Because the second argument is an int, this call resolves to the GponOnuPhysicalHandle
    // constructor, which gives a null parent and id 0.
    this(null, 0);
  }
  
  public DynOmciCpeVoipSubscriberHandle(int groupId, DeviceHandle parent) {
    super("DynOmciCpeVoipSubscriber", parent, groupId);
  }
  
  public DynOmciCpeVoipSubscriberHandle(GponOnuPhysicalHandle parent, int id) {
    super("DynOmciCpeVoipSubscriber", parent, id);
  }

  public DynOmciCpeVoipSubscriberHandle(DynOmciCpeVoipSubscriberHandle handle) {
    super(handle);
  }
  
  public Object clone() {
    return new DynOmciCpeVoipSubscriberHandle(this);
  }
}
