/*
 * Abstract base for profile handles in this package such as DynOmciCpeVoipSubscriberHandle; its
 * protected constructors pass the type name, parent and id to BasicEntityHandle.
 */
package com.dorvovan.zms.common.handles.dynOmci;

import com.dorvovan.zms.common.handles.BasicEntityHandle;
import com.dorvovan.zms.common.handles.EntityHandle;

public abstract class GponOnuDynOmciProfileHandle extends BasicEntityHandle {
  protected GponOnuDynOmciProfileHandle(String zmsObjType, EntityHandle parent, int id) {
    super(zmsObjType, parent, id);
  }
  
  protected GponOnuDynOmciProfileHandle(GponOnuDynOmciProfileHandle handle) {
    super(handle);
  }
}
