package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Models an "G.SHDSL" card and resource bundle descriptor.
 */
public class CZFWMalcGShdslCard extends CZFWCardGDelegate {
   /**
    * All cards built with the same flag share one descriptor object.
    */
   public CZFWMalcGShdslCard(boolean isImageInverted) {
      super(CZFWMalcGShdslCardGDescriptor.instance(isImageInverted));
   }

   /**
    * An empty label means no text is drawn on this card.
    */
   protected String getLabel() {
      return "";
   }
}
