package com.dorvovan.zms.nws.NwsOper.NwsInstance;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.ps.PsData.PSEntityData;

/**
 * The NWSVdslPhysicalStatusInstance class contains all of the indexing information 
 * necessary to create an snmp cli operation index value for the vdsl Physical Device
 * entities called NWSVdslPhysicalStatusInstance. The instance value is the common
 * instance followed by the handle id of the entity.
 */

public class NWSVdslPhysicalStatusInstance extends NWSCommonInstance
{
  
  /**
   * Constructor.
   */
  protected NWSVdslPhysicalStatusInstance()
  {
    Debug.trace( "NetworkService", 3, 
                 "NWSVdslPhysicalStatusInstance()" );
  }

  /**
   * Returns the PhysicalStatus instance value.
   * @return String
   */
  public String getInstance(String deviceRep)
  {
  // Trace.
    Debug.trace( "NetworkService", 3, 
                 "NWSVdslPhysicalStatusInstance.getInstance()" );
     
    // Appends the entity's handle id to the common instance; a null entityData throws
    // NullPointerException.
    String instance = getInstance() + "." + entityData.getHandle().getHandleId();

    return(instance);
  }
 
  /**
   * Returns the entity data itself if it is CS or PS data, otherwise the
   * CS entity data of the parent handle.
   */
  protected EntityData getEntityData() {
      
      EntityData entityDataAlias = null;
      
      // Returns null when entityData is null.
      if(entityData != null) {
          if(entityData instanceof CSEntityData || 
                  entityData instanceof PSEntityData){
              entityDataAlias = entityData;
          }else {
              // Other data types are resolved through the parent handle's CS entity data; this
              // assumes the entity handle has a parent.
              EntityHandle parentHandle = entityData.getEntityHandle().getParentHandle();
              entityDataAlias = getCSEntityData(parentHandle);
          }
      }      
      
      return entityDataAlias; 
  }
}
