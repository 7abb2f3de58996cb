package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSZnidGe22xxDeviceData;

/**
 * Handle for the 22xx GE model; inherits all operation factories from the next-gen base, so it has
 * no exec-config-script handle.
 */
public class ZnidGe22xxDeviceHandle extends ZnidNextGenPseudoDeviceHandle
{

   /**
    * Constructs a new ZnidGe22xxDeviceHandle using default values.
    */
   public ZnidGe22xxDeviceHandle()
   {
      // Default instance has no address, port 0, no community string and no parent.
      this(null, 0, null, null);
   }


   /**
    * Constructs a new ZnidGe22xxDeviceHandle using given values
    * 
    * @param ipAddr
    *           IP address.
    * @param patPortId
    *           PAT port id.
    * @param parentH
    *           Parent handle may be null.
    */
   public ZnidGe22xxDeviceHandle(String ipAddr, int patPortId, String communityString, PhysicalHandle parentH)
   {
      // The object type string fixes which model this handle represents; it must match the type
      // the data layer expects.
      super("ZnidGe22xx_Device", ipAddr, patPortId, communityString, parentH);
   }

   /**
    * Constructs a new ZnidGe22xxDeviceHandle as a copy of the input handle.
    * 
    * @param handle
    *           ZnidGe22xxDeviceHandle to be copied.
    */
   public ZnidGe22xxDeviceHandle(ZnidGe22xxDeviceHandle handle)
   {
      super(handle);
   }

   public String getDisplayType()
   {
      return "ZNID-GE-22xx";
   }
   
   @Override
   public CSPseudoDeviceData createData()
   {
      return new CSZnidGe22xxDeviceData(this);
   }
   
   /**
    * Built with the copy constructor rather than Object.clone, so the result is always of this
    * exact class.
    */
   public Object clone()
   {
      return new ZnidGe22xxDeviceHandle(this);
   }
}
