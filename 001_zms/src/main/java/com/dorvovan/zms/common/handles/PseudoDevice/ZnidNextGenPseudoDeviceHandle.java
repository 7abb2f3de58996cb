/*
 * Has the same factory shape as the Linux pseudo device but returns the ZnidNextGenPDev operation
 * handles. It is the parent class of the ZNID GE and GPON device handles, which pass their own
 * object type through the protected constructor and inherit these factory methods. Every non-null
 * operation handle gets this device as parent and instance number 0.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.common.handles.PhysicalHandle;

/**
 * ZNID Next-Gen Pseudo Device Handle
 */
public class ZnidNextGenPseudoDeviceHandle extends PseudoDeviceHandle
{

   /**
    * ZnidNextGenPseudoDeviceHandle default constructor.
    */
   public ZnidNextGenPseudoDeviceHandle()
   {
      // Direct instances get the generic "Pseudo_Device" type, while subclasses supply their own
      // type string.
      this("Pseudo_Device", null, 0, null, null);
   }

   /**
    * Constructs a ZnidNextGenPseudoDeviceHandle object.
    */
   protected ZnidNextGenPseudoDeviceHandle(String zmsObjType, String ipAddr, int patPortId, String communityString, PhysicalHandle parentH)
   {
      super(zmsObjType, ipAddr, patPortId, communityString, parentH);
   }

   /**
    * Constructs a new ZnidNextGenPseudoDeviceHandle as a copy of the input handle.
    * 
    * @param handle
    *           ZnidNextGenPseudoDeviceHandle handle to be copied.
    */
   public ZnidNextGenPseudoDeviceHandle(ZnidNextGenPseudoDeviceHandle handle)
   {
      super(handle);
   }

   public PDevSysOperationsHandle createActivateSwHandle()
   {
      return new ZnidNextGenPDevActivateSwHandle(this, 0);
   }

   public PDevSysOperationsHandle createBackupDbHandle()
   {
      return new ZnidNextGenPDevBackupDbHandle(this, 0);
   }

   public PDevSysOperationsHandle createExecCfgScriptHandle()
   {
     // No script-execution handle exists for this family, so callers must be ready for null here.
     return null;
   }

   public PDevSysOperationsHandle createFileDnldHandle()
   {
      return new ZnidNextGenPDevFileDnldHandle(this, 0);
   }

   public PDevSysOperationsHandle createRestoreDbHandle()
   {
      return new ZnidNextGenPDevRestoreDbHandle(this, 0);
   }

   public PDevSysOperationsHandle createSwDnldHandle()
   {
      // The returned handle's class extends DorvovanLinuxPDevFileDnldHandle rather than
      // PDevSysOperationsHandle directly, so its class chain passes through the Linux
      // file-download handle.
      return new ZnidNextGenPDevSwDnldHandle(this, 0);
   }

   public PDevSysOperationsHandle createUpgradeHandle()
   {
      return new ZnidNextGenPDevUpgradeHandle(this, 0);
   }
}
