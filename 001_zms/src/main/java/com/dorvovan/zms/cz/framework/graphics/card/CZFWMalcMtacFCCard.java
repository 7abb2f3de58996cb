package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Models an "MTAC FC" card and resource bundle descriptor.
 */
public class CZFWMalcMtacFCCard extends CZFWCardGDelegate{
   /**
    * All cards built with the same flag share one descriptor object.
    */
   public CZFWMalcMtacFCCard(boolean isImageInverted) {
      super(CZFWMalcMtacFCCardGDescriptor.instance(isImageInverted));
   }

   /**
    * An empty label means no text is drawn for this card.
    */
   protected String getLabel() {
      return "";
   }
}
