package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Models an "G.SHDSL Bonded" card and resource bundle descriptor.
 */
public class CZFWMalcGShdslBondedCard extends CZFWCardGDelegate {
   /**
    * The descriptor is shared, not copied, so cards with the same inversion flag share one
    * descriptor object.
    */
   public CZFWMalcGShdslBondedCard(boolean isImageInverted) {
      super(CZFWMalcGShdslBondedCardGDescriptor.instance(isImageInverted));
   }

   /**
    * An empty label means no text is drawn for this card.
    */
   protected String getLabel() {
      return "";
   }
}
