package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Models an "OC3F Uplink" card and resource bundle descriptor.
 */
public class CZFWMalcOc3FUplinkCard extends CZFWCardGDelegate{
   /**
    * All cards built with the same flag share one descriptor object.
    */
   public CZFWMalcOc3FUplinkCard(boolean isImageInverted) {
      super(CZFWMalcOc3FUplinkCardGDescriptor.instance(isImageInverted));
   }

   /**
    * An empty label means no text is drawn for this card.
    */
   protected String getLabel() {
      return "";
   }
}
