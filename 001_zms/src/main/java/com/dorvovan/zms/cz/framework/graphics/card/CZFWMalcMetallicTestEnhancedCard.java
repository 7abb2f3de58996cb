package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Models an "Metallic Test Enhanced" card and resource bundle descriptor.
 */
public class CZFWMalcMetallicTestEnhancedCard extends CZFWCardGDelegate{
   /**
    * All cards built with the same inversion flag share one descriptor object.
    */
   public CZFWMalcMetallicTestEnhancedCard(boolean isImageInverted) {
      super(CZFWMalcMetallicTestEnhancedCardGDescriptor.instance(isImageInverted));
   }

   /**
    * An empty label means no text is drawn for this card.
    */
   protected String getLabel() {
      return "";
   }
}
