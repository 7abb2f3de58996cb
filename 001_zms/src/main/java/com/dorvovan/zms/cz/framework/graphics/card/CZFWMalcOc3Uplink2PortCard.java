package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Models an "OC3 Uplink 2PORT" card and resource bundle descriptor.
 */
public class CZFWMalcOc3Uplink2PortCard extends CZFWCardGDelegate{
   /**
    * All cards built with the same inversion flag share one descriptor object.
    */
   public CZFWMalcOc3Uplink2PortCard(boolean isImageInverted) {
      super(CZFWMalcOc3Uplink2PortCardGDescriptor.instance(isImageInverted));
   }

   /**
    * An empty label means no text is drawn for this card.
    */
   protected String getLabel() {
      return "";
   }
}
