package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSZnidNextGenPDevRestoreDbData;

/**
 * ZNID Next-Gen restore database Handle
 */
public class ZnidNextGenPDevRestoreDbHandle extends PDevSysOperationsHandle
{
   /**
    * ZnidNextGenPDevRestoreDbHandle default constructor.
    */
   public ZnidNextGenPDevRestoreDbHandle()
   {
      // The cast picks the parent-and-id constructor; the result has no parent and instance 0.
      this((PseudoDeviceHandle)null, 0);
   }

   /**
    * Constructs a new ZnidNextGenPDevRestoreDbHandle for the given parent and instance.
    * 
    * @param  parent    Parent device handle
    * @param  id        instance number
    */
   public ZnidNextGenPDevRestoreDbHandle(PseudoDeviceHandle parent, int id)
   {
      super("ZnidNextGenPDevRestoreDb", parent, id);  // name is always fixed
   }

   /**
    * Constructs a new ZnidNextGenPDevRestoreDbHandle with the given ZMS object type.
    * 
    * @param  zmsObjType  ZMS object type
    * @param  parent      Parent device handle
    * @param  id          instance number
    */
   protected ZnidNextGenPDevRestoreDbHandle(String zmsObjType, PseudoDeviceHandle parent, int id)
   {
      // Lets a subclass reuse this behaviour under its own object type instead of the fixed one.
      super(zmsObjType, parent, id);
   }

   /**
    * Constructs a new ZnidNextGenPDevRestoreDbHandle as a copy of the input handle.
    * 
    * @param handle ZnidNextGenPDevRestoreDbHandle to be copied.
    */
   protected ZnidNextGenPDevRestoreDbHandle(ZnidNextGenPDevRestoreDbHandle handle)
   {
      super(handle);
   }

   /**
    * Built through the copy constructor; a subclass must override this or its clone loses the
    * subclass type.
    */
   public Object clone()
   {
      return new ZnidNextGenPDevRestoreDbHandle(this);
   }

   public CSEntityData createData()
   {
      return new CSZnidNextGenPDevRestoreDbData(this);
   }
}
