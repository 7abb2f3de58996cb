package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSZnidGpon42xxDeviceData;

/**
 * Handle for the 42xx GPON model; operation factories come from the next-gen base, where the
 * exec-config-script handle is null.
 */
public class ZnidGpon42xxDeviceHandle extends ZnidNextGenPseudoDeviceHandle
{

   /**
    * Constructs a new ZnidGpon42xxDeviceHandle using default values.
    */
   public ZnidGpon42xxDeviceHandle()
   {
      // Default instance has no address, port 0, no community string and no parent.
      this(null, 0, null, null);
   }


   /**
    * Constructs a new ZnidGpon42xxDeviceHandle using given values
    * 
    * @param ipAddr
    *           IP address.
    * @param patPortId
    *           PAT port id.
    * @param parentH
    *           Parent handle may be null.
    */
   public ZnidGpon42xxDeviceHandle(String ipAddr, int patPortId, String communityString, PhysicalHandle parentH)
   {
      // The object type string selects this model; changing it separates these handles from the
      // matching data.
      super("ZnidGpon42xx_Device", ipAddr, patPortId, communityString, parentH);
   }

   /**
    * Constructs a new ZnidGpon42xxDeviceHandle as a copy of the input handle.
    * 
    * @param handle
    *           ZnidGpon42xxDeviceHandle to be copied.
    */
   public ZnidGpon42xxDeviceHandle(ZnidGpon42xxDeviceHandle handle)
   {
      super(handle);
   }

   public String getDisplayType()
   {
      return "ZNID-GPON-42xx";
   }
   
   @Override
   public CSPseudoDeviceData createData()
   {
      return new CSZnidGpon42xxDeviceData(this);
   }
   
   /**
    * Uses the copy constructor so the clone keeps this exact runtime class.
    */
   public Object clone()
   {
      return new ZnidGpon42xxDeviceHandle(this);
   }
}
