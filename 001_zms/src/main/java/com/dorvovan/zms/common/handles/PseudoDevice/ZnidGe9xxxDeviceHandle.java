package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSZnidGe9xxxDeviceData;

/**
 * Handle for the 9xxx GE model; operation factories come from the next-gen base, where the
 * exec-config-script handle is null.
 */
public class ZnidGe9xxxDeviceHandle extends ZnidNextGenPseudoDeviceHandle
{

   /**
    * Constructs a new ZnidGe9xxxDeviceHandle using default values.
    */
   public ZnidGe9xxxDeviceHandle()
   {
      // Default instance has no address, port 0, no community string and no parent.
      this(null, 0, null, null);
   }

   /**
    * Constructs a new ZnidGe9xxxDeviceHandle using given values
    * 
    * @param ipAddr
    *           IP address.
    * @param patPortId
    *           PAT port id.
    * @param parentH
    *           Parent handle may be null.
    */
   public ZnidGe9xxxDeviceHandle(String ipAddr, int patPortId, String communityString, PhysicalHandle parentH)
   {
      // The object type string selects this model; changing it separates these handles from the
      // matching data.
      super("ZnidGe9xxx_Device", ipAddr, patPortId, communityString, parentH);
   }

   /**
    * Constructs a new ZnidGe9xxxDeviceHandle as a copy of the input handle.
    * 
    * @param handle
    *           ZnidGe9xxxDeviceHandle to be copied.
    */
   public ZnidGe9xxxDeviceHandle(ZnidGe9xxxDeviceHandle handle)
   {
      super(handle);
   }

   public String getDisplayType()
   {
      return "ZNID-GE-9xxx";
   }
   
   @Override
   public CSPseudoDeviceData createData()
   {
      return new CSZnidGe9xxxDeviceData(this);
   }
   
   /**
    * Uses the copy constructor so the clone keeps this exact runtime class.
    */
   public Object clone()
   {
      return new ZnidGe9xxxDeviceHandle(this);
   }
}
