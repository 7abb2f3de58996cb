package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Models an "G.SHDSL NTWC Ext Bonded" card and resource bundle descriptor.
 */
public class CZFWMalcGShdslNtwcExtBondedCard extends CZFWCardGDelegate {
   /**
    * All cards built with the same inversion flag share one descriptor object.
    */
   public CZFWMalcGShdslNtwcExtBondedCard(boolean isImageInverted) {
      super(CZFWMalcGShdslNtwcExtBondedCardGDescriptor.instance(isImageInverted));
   }

   /**
    * An empty label means no text is drawn on this card.
    */
   protected String getLabel() {
      return "";
   }
}
