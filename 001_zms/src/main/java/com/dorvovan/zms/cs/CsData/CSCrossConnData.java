/*
 * Declares the shape shared by cross-connect data: subclasses supply an index and, for a high and
 * a low side, an interface index plus Vpi and Vci values, all as ZInteger.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZInteger;

public abstract class CSCrossConnData 
   extends CSEntityData 
{

   static final long serialVersionUID = -4837607110890369359L;

   /**
    * size is forwarded unchanged to CSEntityData.
    */
   public CSCrossConnData(EntityHandle handle, int size) {
      super(handle, size);
   }
   
   public CSCrossConnData(CSCrossConnData data) {
      super(data);
   }

   /*----- abstract accessor method ----------*/
   public abstract ZInteger getIndex();

   public abstract ZInteger getHiIfIndex();
   public abstract ZInteger getHiVpi();
   public abstract ZInteger getHiVci();

   public abstract ZInteger getLowIfIndex();
   public abstract ZInteger getLowVpi();
   public abstract ZInteger getLowVci();
     
}
