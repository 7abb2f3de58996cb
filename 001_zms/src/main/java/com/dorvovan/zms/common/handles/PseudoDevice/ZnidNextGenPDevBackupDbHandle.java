package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSZnidNextGenPDevBackupDbData;

/**
 * ZNID Next-Gen backup database Handle
 */
public class ZnidNextGenPDevBackupDbHandle extends PDevSysOperationsHandle
{
   /**
    * ZnidNextGenPDevBackupDbHandle default constructor.
    */
   public ZnidNextGenPDevBackupDbHandle()
   {
      // The cast picks the parent-and-id constructor; the result has no parent and instance 0.
      this((PseudoDeviceHandle)null, 0);
   }

   /**
    * Constructs a new ZnidNextGenPDevBackupDbHandle for the given parent and instance.
    * 
    * @param  parent    Parent device handle
    * @param  id        instance number
    */
   public ZnidNextGenPDevBackupDbHandle(PseudoDeviceHandle parent, int id)
   {
      super("ZnidNextGenPDevBackupDb", parent, id);  // name is always fixed
   }

   /**
    * Constructs a new ZnidNextGenPDevBackupDbHandle with the given ZMS object type.
    * 
    * @param  zmsObjType  ZMS object type
    * @param  parent      Parent device handle
    * @param  id          instance number
    */
   protected ZnidNextGenPDevBackupDbHandle(String zmsObjType, PseudoDeviceHandle parent, int id)
   {
      // Lets a subclass reuse this behaviour under its own object type instead of the fixed one.
      super(zmsObjType, parent, id);
   }

   /**
    * Constructs a new ZnidNextGenPDevBackupDbHandle as a copy of the input handle.
    * 
    * @param handle ZnidNextGenPDevBackupDbHandle to be copied.
    */
   protected ZnidNextGenPDevBackupDbHandle(ZnidNextGenPDevBackupDbHandle handle)
   {
      super(handle);
   }

   /**
    * Built through the copy constructor; a subclass must override this or its clone loses the
    * subclass type.
    */
   public Object clone()
   {
      return new ZnidNextGenPDevBackupDbHandle(this);
   }

   public CSEntityData createData()
   {
      return new CSZnidNextGenPDevBackupDbData(this);
   }
}
