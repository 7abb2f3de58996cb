package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Models an "Metallic Test" card and resource bundle descriptor.
 */
public class CZFWMalcMetallicTestCard extends CZFWCardGDelegate{
   /**
    * All cards built with the same flag share one descriptor object.
    */
   public CZFWMalcMetallicTestCard(boolean isImageInverted) {
      super(CZFWMalcMetallicTestCardGDescriptor.instance(isImageInverted));
   }

   /**
    * An empty label means no text is drawn for this card.
    */
   protected String getLabel() {
      return "";
   }
}
