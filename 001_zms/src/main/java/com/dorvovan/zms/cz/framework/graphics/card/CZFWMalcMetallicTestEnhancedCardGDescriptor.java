package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Defines the type and image associated with a {@link CZFWMalcMetallicTestEnhancedCard} card.
 */
public class CZFWMalcMetallicTestEnhancedCardGDescriptor extends CZFWCardGDescriptor {
   /**
    * Default constructor.
    */
   public CZFWMalcMetallicTestEnhancedCardGDescriptor() {
      super();
   }

   /**
    * Constructs a new instance indicating whether the card image is inverted.
    *
    * @param isImageInverted <code>true</code> if image is inverted
    */
   public CZFWMalcMetallicTestEnhancedCardGDescriptor(boolean isImageInverted) {
      super(isImageInverted);
   }

   /**
    * Returns an instance of this class.
    *
    * @param isImageInverted <code>true</code> if image is inverted
    *
    * @return instance of this class with descriptors set accordingly
    */
   public static CZFWMalcMetallicTestEnhancedCardGDescriptor instance(boolean isImageInverted) {
      // Only two shared descriptors exist, so repeated calls with the same flag always return the
      // same object.
      if (isImageInverted) {
         return invertedInstance;
      }
      else {
         return instance;
      }
   }

   /**
    * Returns the device type associated with a {@link CZFWMalcMetallicTestEnhancedCard} card.
    *
    * @return device type associated with a {@link CZFWMalcMetallicTestEnhancedCard} card
    */
   protected String getTypeKey() {
      // The key ends in "Enh", not "Enhanced", and must match the resource bundle entry exactly
      // for the image lookup.
      return TYPE_KEY;
   }


   // Class variables
   private static final String TYPE_KEY = "MALC_Metallic_Test_Enh";
   
   /**
    * Both instances are created once, at class initialization, so instance() never creates an
    * object or returns null.
    */
   private static CZFWMalcMetallicTestEnhancedCardGDescriptor instance = new CZFWMalcMetallicTestEnhancedCardGDescriptor();
   private static CZFWMalcMetallicTestEnhancedCardGDescriptor invertedInstance = new CZFWMalcMetallicTestEnhancedCardGDescriptor(true);
}
