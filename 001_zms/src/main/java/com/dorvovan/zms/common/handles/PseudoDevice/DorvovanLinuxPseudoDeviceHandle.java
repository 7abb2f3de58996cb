/*
 * Models a pseudo device of the Linux family and acts as a factory for its system-operation
 * handles. The constructors only forward to PseudoDeviceHandle, so all stored state lives there.
 * Each create method builds a new handle with this device as parent and instance number 0, so
 * repeated calls return separate objects rather than a shared one.
 */
package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.common.handles.PhysicalHandle;

/**
 * Dorvovan Linux Pseudo Device Handle
 */
public class DorvovanLinuxPseudoDeviceHandle extends PseudoDeviceHandle
{

   /**
    * DorvovanLinuxPseudoDeviceHandle default constructor.
    */
   public DorvovanLinuxPseudoDeviceHandle()
   {
      // Defaults are object type "Pseudo_Device", no IP address, community string or parent, and
      // PAT port 0.
      this("Pseudo_Device", null, 0, null, null);
   }

   /**
    * Constructs a DorvovanLinuxPseudoDeviceHandle object.
    */
   protected DorvovanLinuxPseudoDeviceHandle(String zmsObjType, String ipAddr, int patPortId, String communityString, PhysicalHandle parentH)
   {
      super(zmsObjType, ipAddr, patPortId, communityString, parentH);
   }

   /**
    * Constructs a new DorvovanLinuxPseudoDeviceHandle as a copy of the input handle.
    * 
    * @param handle
    *           DorvovanLinuxPseudoDeviceHandle handle to be copied.
    */
   public DorvovanLinuxPseudoDeviceHandle(DorvovanLinuxPseudoDeviceHandle handle)
   {
      // What gets copied is decided by PseudoDeviceHandle's copy constructor.
      super(handle);
   }

   public PDevSysOperationsHandle createActivateSwHandle()
   {
      return new DorvovanLinuxPDevActivateSwHandle(this, 0);
   }

   public PDevSysOperationsHandle createBackupDbHandle()
   {
      return new DorvovanLinuxPDevBackupDbHandle(this, 0);
   }

   /**
    * Unlike the ZNID Next-Gen device, this family returns a real script-execution handle here.
    */
   public PDevSysOperationsHandle createExecCfgScriptHandle()
   {
      return new DorvovanLinuxPDevExecCfgScriptHandle(this, 0);
   }

   public PDevSysOperationsHandle createFileDnldHandle()
   {
     return new DorvovanLinuxPDevFileDnldHandle(this, 0);
   }

   public PDevSysOperationsHandle createRestoreDbHandle()
   {
     return new DorvovanLinuxPDevRestoreDbHandle(this, 0);
   }

   public PDevSysOperationsHandle createSwDnldHandle()
   {
     return new DorvovanLinuxPDevSwDnldHandle(this, 0);
   }

   public PDevSysOperationsHandle createUpgradeHandle()
   {
     return new DorvovanLinuxPDevUpgradeHandle(this, 0);
   }
}
