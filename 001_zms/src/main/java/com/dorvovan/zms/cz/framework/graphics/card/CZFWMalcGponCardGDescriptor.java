package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Defines the type and image associated with a GPON card.
 */
public class CZFWMalcGponCardGDescriptor extends CZFWCardGDescriptor {
   /**
    * Default constructor.
    */
   public CZFWMalcGponCardGDescriptor() {
      super();
   }

   /**
    * Constructs a new instance indicating whether the card image is inverted.
    *
    * @param isImageInverted <code>true</code> if image is inverted
    */
   public CZFWMalcGponCardGDescriptor(boolean isImageInverted) {
      super(isImageInverted);
   }

   /**
    * Returns an instance of this class.
    *
    * @param isImageInverted <code>true</code> if image is inverted
    *
    * @return instance of this class with descriptors set accordingly
    */
   public static CZFWMalcGponCardGDescriptor instance(boolean isImageInverted) {
      // Only two shared descriptors exist, so callers with the same flag share one object.
      if (isImageInverted) {
         return invertedInstance;
      }
      else {
         return instance;
      }
   }

   /**
    * Returns the device type associated GPON card.
    *
    * @return device type associated a GPON card
    */
   protected String getTypeKey() {
      // The key must match a resource bundle entry for this card type, or the image lookup fails.
      return TYPE_KEY;
   }


   // Class variables
   private static final String TYPE_KEY = "MALC_GPON";
   
   /**
    * Both instances are created once, at class initialization, so instance() never returns null.
    */
   private static CZFWMalcGponCardGDescriptor instance = new CZFWMalcGponCardGDescriptor();
   private static CZFWMalcGponCardGDescriptor invertedInstance = new CZFWMalcGponCardGDescriptor(true);
}
