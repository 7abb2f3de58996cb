package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Models an "G.SHDSL NTP Ext Bonded" card and resource bundle descriptor.
 */
public class CZFWMalcGShdslNtpExtBondedCard extends CZFWCardGDelegate {
   /**
    * All cards built with the same inversion flag share one descriptor object.
    */
   public CZFWMalcGShdslNtpExtBondedCard(boolean isImageInverted) {
      super(CZFWMalcGShdslNtpExtBondedCardGDescriptor.instance(isImageInverted));
   }

   /**
    * An empty label means no text is drawn on this card.
    */
   protected String getLabel() {
      return "";
   }
}
