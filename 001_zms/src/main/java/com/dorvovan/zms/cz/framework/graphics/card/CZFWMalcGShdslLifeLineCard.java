package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Models an "G.SHDSL Life Line" card and resource bundle descriptor.
 */
public class CZFWMalcGShdslLifeLineCard extends CZFWCardGDelegate{
   /**
    * The descriptor class here is named without the "G" used by the other cards, so search for it
    * by this exact name.
    */
   public CZFWMalcGShdslLifeLineCard(boolean isImageInverted) {
      super(CZFWMalcGShdslLifeLineCardDescriptor.instance(isImageInverted));
   }

   /**
    * An empty label means no text is drawn for this card.
    */
   protected String getLabel() {
      return "";
   }
}
