package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Models a GPON card and resource bundle descriptor.
 */
public class CZFWMalcGponCard extends CZFWCardGDelegate {
   /**
    * Constructs a new instance with default descriptors.
    */
   public CZFWMalcGponCard() {
      // With no argument the card uses the non-inverted shared descriptor, the same one as passing
      // false.
      super(CZFWMalcGponCardGDescriptor.instance(false));
   }

   /**
    * Constructs a new instance with descriptors.
    *
    * @param isImageInverted <code>true</code> if inverted
    */
   public CZFWMalcGponCard(boolean isImageInverted) {
      super(CZFWMalcGponCardGDescriptor.instance(isImageInverted));
   }

   /**
    * An empty label means no text is drawn for this card.
    */
   protected String getLabel() {
      return "";
   }
}
