package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Models an "G.SHDSL NTP Bonded" card and resource bundle descriptor.
 */
public class CZFWMalcGShdslNtpBondedCard extends CZFWCardGDelegate {
   /**
    * All cards built with the same flag share one descriptor object.
    */
   public CZFWMalcGShdslNtpBondedCard(boolean isImageInverted) {
      super(CZFWMalcGShdslNtpBondedCardGDescriptor.instance(isImageInverted));
   }

   /**
    * An empty label means no text is drawn for this card.
    */
   protected String getLabel() {
      return "";
   }
}
