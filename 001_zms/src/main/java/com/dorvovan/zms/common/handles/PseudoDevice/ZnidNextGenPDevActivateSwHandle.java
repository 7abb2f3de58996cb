package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSZnidNextGenPDevActivateSwData;

/**
 * ZNID Next-Gen activate software Handle
 */
public class ZnidNextGenPDevActivateSwHandle extends PDevSysOperationsHandle
{
   /**
    * ZnidNextGenPDevActivateSwHandle default constructor.
    */
   public ZnidNextGenPDevActivateSwHandle()
   {
      // The cast picks the parent-and-id constructor; the result has no parent and instance 0.
      this((PseudoDeviceHandle)null, 0);
   }

   /**
    * Constructs a new ZnidNextGenPDevActivateSwHandle for the given parent and instance.
    * 
    * @param  parent    Parent device handle
    * @param  id        instance number
    */
   public ZnidNextGenPDevActivateSwHandle(PseudoDeviceHandle parent, int id)
   {
      // Has no constructor taking an object type, so a subclass of this class cannot choose its
      // own type.
      super("ZnidNextGenPDevActivateSw", parent, id);  // name is always fixed for this ZMS Object Type
   }

   /**
    * Constructs a new ZnidNextGenPDevActivateSwHandle as a copy of the input handle.
    * 
    * @param handle ZnidNextGenPDevActivateSwHandle to be copied.
    */
   protected ZnidNextGenPDevActivateSwHandle(ZnidNextGenPDevActivateSwHandle handle)
   {
      super(handle);
   }

   /**
    * Built through the copy constructor, so a subclass that does not override this returns an
    * instance of this class.
    */
   public Object clone()
   {
      return new ZnidNextGenPDevActivateSwHandle(this);
   }

   public CSEntityData createData()
   {
      return new CSZnidNextGenPDevActivateSwData(this);
   }
}
