package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Models an "OC12 Gigabit Ethernet Uplink" card and resource bundle descriptor.
 */
public class CZFWMalcOc12GigEUpLinkCard extends CZFWCardGDelegate{
   /**
    * All cards built with the same inversion flag share one descriptor object.
    */
   public CZFWMalcOc12GigEUpLinkCard(boolean isImageInverted) {
      super(CZFWMalcOc12GigEUpLinkCardGDescriptor.instance(isImageInverted));
   }

   /**
    * An empty label means no text is drawn for this card.
    */
   protected String getLabel() {
      return "";
   }
}
