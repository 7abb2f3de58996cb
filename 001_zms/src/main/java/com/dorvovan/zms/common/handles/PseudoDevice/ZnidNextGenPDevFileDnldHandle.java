package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSZnidNextGenPDevFileDnldData;

/**
 * ZNID Next-Gen download file Handle
 */
public class ZnidNextGenPDevFileDnldHandle extends PDevSysOperationsHandle
{
   /**
    * ZnidNextGenPDevFileDnldHandle default constructor.
    */
   public ZnidNextGenPDevFileDnldHandle()
   {
      // The cast picks the parent-and-id constructor; the result has no parent and instance 0.
      this((PseudoDeviceHandle)null, 0);
   }

   /**
    * Constructs a new ZnidNextGenPDevFileDnldHandle for the given parent and instance.
    * 
    * @param  parent    Parent device handle
    * @param  id        instance number
    */
   public ZnidNextGenPDevFileDnldHandle(PseudoDeviceHandle parent, int id)
   {
      super("ZnidNextGenPDevFileDnld", parent, id);  // name is always fixed
   }

   /**
    * Constructs a new ZnidNextGenPDevFileDnldHandle with the given ZMS object type.
    * 
    * @param  zmsObjType  ZMS object type
    * @param  parent      Parent device handle
    * @param  id          instance number
    */
   protected ZnidNextGenPDevFileDnldHandle(String zmsObjType, PseudoDeviceHandle parent, int id)
   {
      // Lets a subclass reuse this behaviour under its own object type instead of the fixed one.
      super(zmsObjType, parent, id);
   }

   /**
    * Constructs a new ZnidNextGenPDevFileDnldHandle as a copy of the input handle.
    * 
    * @param handle ZnidNextGenPDevFileDnldHandle to be copied.
    */
   protected ZnidNextGenPDevFileDnldHandle(ZnidNextGenPDevFileDnldHandle handle)
   {
      super(handle);
   }

   /**
    * Built through the copy constructor; a subclass must override this or its clone loses the
    * subclass type.
    */
   public Object clone()
   {
      return new ZnidNextGenPDevFileDnldHandle(this);
   }

   public CSEntityData createData()
   {
      return new CSZnidNextGenPDevFileDnldData(this);
   }
}
