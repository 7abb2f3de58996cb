package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.DASPCardHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSDASPCardBL;

/**
 * CS card data for a DASP card. Adds no attributes of its own.
 */
public class CSDASPCardData extends CSCardData{

   static final long serialVersionUID = 3457908690594094015L;

   /**
    * Zero, so the attribute count is whatever CSCardData itself provides.
    */
   private static final transient int NUM_ATTRIBUTES = 0;

   /**
    * Constructs a DASP card data instance with a default DASP card
    * handle.
    */
   public CSDASPCardData() {
      super(new DASPCardHandle(), NUM_ATTRIBUTES);
   }

   public CSDASPCardData(DASPCardHandle handle) {
      super(handle, NUM_ATTRIBUTES);
   }

   public CSDASPCardData(CSDASPCardData data) {
      super(data);
   }

   /**
    * Business-logic operations for this type come from the DASP-specific BL class.
    */
   protected CSBLOper createBL() {
      return new CSDASPCardBL();
   }

   public Object clone() {
      return new CSDASPCardData(this);
   }

}
