package com.dorvovan.zms.nws.NwsOper.NwsInstance;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSGponOltPhysicalData;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;

/**
 * This class sets the line group id of the parent entity data as the instance.
 * This data is used to get the serial no of the gpon card that is in a gpon
 * port in an olt.
 */
public class NWSGponSerialNoInstance extends NWSNextInstance {

  /**
   * Constructor.
   */
  protected NWSGponSerialNoInstance() {

    Debug.trace("NetworkService", 3, "NWSGponSerialNoInstance()");
  }

  /**
   * Extracts the fields from the entity data necessary to create an instance.
   */
  protected void getInstanceFields() throws NWSException {

    // getEntityData here returns the parent's CS data, so the cast relies on the parent being a
    // GPON OLT physical entity.
    CSGponOltPhysicalData oltData = (CSGponOltPhysicalData) getEntityData();

    try {
      String lgId = oltData.getLineGroupId().getCurrentValueAsString();
      instanceFields.addElement(lgId);

    } catch(Exception exp) {

      Debug.katch("NetworkService", exp);
      throw new NWSException("NWS_NO_INSTANCE_ATTR");
    }

  }

  /**
   * Returns the CS data of the parent entity.
   */
  protected EntityData getEntityData() {

    EntityData dataObj = null;

    if (entityData != null) {

      // The line group id belongs to the parent entity, so the lookup starts from the parent
      // handle.
      EntityHandle handle = entityData.getEntityHandle()
          .getParentHandle();
      dataObj = getCSEntityData(handle);
    }

    return dataObj;
  }
}
