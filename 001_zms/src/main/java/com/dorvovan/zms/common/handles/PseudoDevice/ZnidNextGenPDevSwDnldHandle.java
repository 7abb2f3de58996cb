package com.dorvovan.zms.common.handles.PseudoDevice;

import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSZnidNextGenPDevSwDnldData;

/**
 * ZNID Next-Gen download software Handle
 */
public class ZnidNextGenPDevSwDnldHandle extends DorvovanLinuxPDevFileDnldHandle
{
   /**
    * ZnidNextGenPDevSwDnldHandle default constructor.
    */
   public ZnidNextGenPDevSwDnldHandle()
   {
      // The cast picks the parent-and-id constructor; the result has no parent and instance 0.
      this((PseudoDeviceHandle)null, 0);
   }

   /**
    * Constructs a new ZnidNextGenPDevSwDnldHandle for the given parent and instance.
    * 
    * @param  parent    Parent device handle
    * @param  id        instance number
    */
   public ZnidNextGenPDevSwDnldHandle(PseudoDeviceHandle parent, int id)
   {
      // Passes its own object type to the parent class's type-taking constructor, so it does not
      // inherit that class's fixed type.
      super("ZnidNextGenPDevSwDnld", parent, id);  // name is always fixed
   }

   /**
    * Constructs a new ZnidNextGenPDevSwDnldHandle as a copy of the input handle.
    * 
    * @param handle ZnidNextGenPDevSwDnldHandle to be copied.
    */
   protected ZnidNextGenPDevSwDnldHandle(ZnidNextGenPDevSwDnldHandle handle)
   {
      super(handle);
   }

   /**
    * Overridden so the clone is this class and not the parent download class.
    */
   public Object clone()
   {
      return new ZnidNextGenPDevSwDnldHandle(this);
   }

   public CSEntityData createData()
   {
      return new CSZnidNextGenPDevSwDnldData(this);
   }
}
