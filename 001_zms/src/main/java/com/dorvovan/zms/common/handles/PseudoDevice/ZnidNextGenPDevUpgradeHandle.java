package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSZnidNextGenPDevUpgradeData;

/**
 * ZNID Next-Gen upgrade Handle
 */
public class ZnidNextGenPDevUpgradeHandle extends PDevSysOperationsHandle
{
   /**
    * ZnidNextGenPDevUpgradeHandle default constructor.
    */
   public ZnidNextGenPDevUpgradeHandle()
   {
      // The cast picks the parent-and-id constructor; the result has no parent and instance 0.
      this((PseudoDeviceHandle)null, 0);
   }

   /**
    * Constructs a new ZnidNextGenPDevUpgradeHandle for the given parent and instance.
    * 
    * @param  parent    Parent device handle
    * @param  id        instance number
    */
   public ZnidNextGenPDevUpgradeHandle(PseudoDeviceHandle parent, int id)
   {
      super("ZnidNextGenPDevUpgrade", parent, id);  // name is always fixed
   }

   /**
    * Constructs a new ZnidNextGenPDevUpgradeHandle with the given ZMS object type.
    * 
    * @param  zmsObjType  ZMS object type
    * @param  parent      Parent device handle
    * @param  id          instance number
    */
   protected ZnidNextGenPDevUpgradeHandle(String zmsObjType, PseudoDeviceHandle parent, int id)
   {
      // Lets a subclass reuse this behaviour under its own object type instead of the fixed one.
      super(zmsObjType, parent, id);
   }

   /**
    * Constructs a new ZnidNextGenPDevUpgradeHandle as a copy of the input handle.
    * 
    * @param handle ZnidNextGenPDevUpgradeHandle to be copied.
    */
   protected ZnidNextGenPDevUpgradeHandle(ZnidNextGenPDevUpgradeHandle handle)
   {
      super(handle);
   }

   /**
    * Built through the copy constructor; a subclass must override this or its clone loses the
    * subclass type.
    */
   public Object clone()
   {
      return new ZnidNextGenPDevUpgradeHandle(this);
   }

   public CSEntityData createData()
   {
      return new CSZnidNextGenPDevUpgradeData(this);
   }
}
