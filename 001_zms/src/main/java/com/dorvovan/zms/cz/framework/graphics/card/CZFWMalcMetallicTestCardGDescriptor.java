package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Defines the type and image associated with a {@link CZFWMalcMetallicTestCard} card.
 */
public class CZFWMalcMetallicTestCardGDescriptor extends CZFWCardGDescriptor {
   /**
    * Default constructor.
    */
   public CZFWMalcMetallicTestCardGDescriptor() {
      super();
   }

   /**
    * Constructs a new instance indicating whether the card image is inverted.
    *
    * @param isImageInverted <code>true</code> if image is inverted
    */
   public CZFWMalcMetallicTestCardGDescriptor(boolean isImageInverted) {
      super(isImageInverted);
   }

   /**
    * Returns an instance of this class.
    *
    * @param isImageInverted <code>true</code> if image is inverted
    *
    * @return instance of this class with descriptors set accordingly
    */
   public static CZFWMalcMetallicTestCardGDescriptor instance(boolean isImageInverted) {
      // Only two shared descriptors exist, so repeated calls with the same flag return the same
      // object.
      if (isImageInverted) {
         return invertedInstance;
      }
      else {
         return instance;
      }
   }

   /**
    * Returns the device type associated with a {@link CZFWMalcMetallicTestCard} card.
    *
    * @return device type associated with a {@link CZFWMalcMetallicTestCard} card
    */
   protected String getTypeKey() {
      // The key uses mixed case, and it must match the resource bundle entry exactly for the image
      // lookup.
      return TYPE_KEY;
   }


   // Class variables
   private static final String TYPE_KEY = "MALC_Metallic_Test";
   
   /**
    * Both instances are created once, at class initialization, so instance() never allocates and
    * never returns null.
    */
   private static CZFWMalcMetallicTestCardGDescriptor instance = new CZFWMalcMetallicTestCardGDescriptor();
   private static CZFWMalcMetallicTestCardGDescriptor invertedInstance = new CZFWMalcMetallicTestCardGDescriptor(true);
}
