package com.dorvovan.zms.nws.NwsOper.NwsInstance;

import com.adventnet.snmp.mibs.MibOperations;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDevActionHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.ds.DsBean.DataService;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;
import com.dorvovan.zms.nws.NwsOper.NwsUtils.NWSUtils;
import com.dorvovan.zms.ps.PsData.PSEntityData;

/**
 * This is used to determine the instance of the Mib that needs to accessed.
 */
public abstract class NWSInstance {

  /**
   * Constructor
   */
  protected NWSInstance() {
    Debug.trace("NetworkService", 3, "NWSInstance()");
  }

  /**
   * Sets the EntityData for this request.
   */
  protected void setEntityData(EntityData entityData) {
    Debug.trace("NetworkService", 3, "NWSInstance.setEntityData()");
    this.entityData = entityData;
  }

  /**
   * Sets the EntityHandle for this request.
   */
  protected void setEntityData(EntityHandle entityHandle) {
    // A handle is turned into data through a database lookup; if that fails entityData becomes
    // null.
    this.entityData = getCSEntityData(entityHandle);
  }

  /**
   * Returns the instance of the entity to be used in the Mib request.
   */
  protected abstract String getInstance();

  /**
   * Returns the instance of the entity to be used in the Mib request. For a
   * GigaMux device and the dlStatus request the instance is "0".
   */
  public String getInstance(String deviceRep) {
    Debug.trace("NetworkService", 3, "NWSInstance().getInstance(String deviceRep)");
    // This special case applies only to GigaMux devices and the dlStatus request; everything else
    // uses the subclass instance.
    if (entityData != null && deviceRep != null && TypeUtils.isGigaMuxDevice(entityData.getEntityHandle())
        && deviceRep.equals("dlStatus"))
      return new String("0");
    else
      return getInstance();
  }

  /**
   * This method creates instance fields from corresponding attribute names in the
   * entity data and stores them. These instance fields are used to create the
   * instance string using getInstance();. The number and format/type of instance
   * fields differ  per the instance's subclass.
   */
  protected abstract void getInstanceFields() throws NWSException;

  /**
   * This method returns the cached entity data or constructs a new EntityData
   * subclass from an entity handle.
   */
  protected EntityData getEntityData() {
    EntityData dataObj = null;
    if (entityData != null) {
      // CS or PS data is used as is; any other data is rebuilt from its handle.
      if (entityData instanceof CSEntityData || entityData instanceof PSEntityData) // already CS or PS data
        dataObj = entityData;
      else {
        EntityHandle handle = entityData.getEntityHandle();
        // Pseudo devices build their data locally instead of reading it from the database.
        if (TypeUtils.isPseudoDeviceEntity(handle)) {
          if (TypeUtils.isPseudoDevice(handle.getTypeAsString())) {
            dataObj = ((PseudoDeviceHandle) handle).createData();
          }
          else {
            dataObj = ((PseudoDevActionHandle) handle).createData();
          }
        }
        else {
          dataObj = getCSEntityData(handle);
        }
      }
    }

    return dataObj;
  }

  /**
   * Calls the DS EJB to get the data from the datbase for a given handle.
   */
  protected CSEntityData getCSEntityData(EntityHandle handle) {
    Debug.trace("NetworkService", 3, "NWSInstance.getCSEntityData(EntityHandle handle)");

    CSEntityData csData = null;

    try {

      initDataService();

      if (dsBean != null) {

        CommonResponseElement rspElement = null;

        // Both arguments name CS, so the result is expected to be CS entity data, hence the cast.
        rspElement = dsBean.get(handle, "CS", "CS");

        if (rspElement != null)
          csData = (CSEntityData) rspElement.getData();
      }
      else {
        Debug.trace("NetworkService", 1, "UNABLE TO OBTAIN DB REFERENCE IN NWS");
      }

    } catch (Exception e) {
      // Errors are logged and null is returned, so callers must handle a null result.
      Debug.katch("NetworkService", e);
    }

    return csData;

  }

  /**
   * Initializes the cached reference to the DataService EJB.
   */

  private void initDataService() throws Exception {

    // The bean reference is static and shared by all instances; it is created on first use and
    // kept after that.
    if (dsBean == null)
      dsBean = (DataService) ZMSUtils.createEJB("DataService");
  }

  /**
   * Cached reference to the DataService EJB.
   */
  private static DataService dsBean = null;

  /**
   * The current EntityData.
   */
  protected EntityData entityData = null;

  /**
   * Initialize reference to MibOperations
   */
  protected MibOperations mibOperations = NWSUtils.getLoadedMibs();

}
