package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * Models an OLT card and resource bundle descriptor.
 */
public class CZFWMalcOltCard extends CZFWCardGDelegate {
   /**
    * Constructs a new instance with default descriptors.
    */
   public CZFWMalcOltCard() {
      // With no argument the card uses the non-inverted descriptor, the same one as passing false.
      super(CZFWMalcOltCardGDescriptor.instance(false));
   }

   /**
    * Constructs a new instance with descriptors.
    *
    * @param isImageInverted <code>true</code> if inverted
    */
   public CZFWMalcOltCard(boolean isImageInverted) {
      super(CZFWMalcOltCardGDescriptor.instance(isImageInverted));
   }
   
   /**
    * Unlike the other cards, the label text is looked up by the same key the descriptor uses as
    * its type key.
    */
   protected String getLabel() {
      return CZRResBundle.getString("properties.application", "MALC_OLT");
   }
}
