package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Defines the type and image associated with a {@link CZFWMalcGShdslBondedCard} card.
 */
public class CZFWMalcGShdslBondedCardGDescriptor extends CZFWCardGDescriptor {
   /**
    * Default constructor.
    */
   public CZFWMalcGShdslBondedCardGDescriptor() {
      super();
   }

   /**
    * Constructs a new instance indicating whether the card image is inverted.
    *
    * @param isImageInverted <code>true</code> if image is inverted
    */
   public CZFWMalcGShdslBondedCardGDescriptor(boolean isImageInverted) {
      super(isImageInverted);
   }

   /**
    * Returns an instance of this class.
    *
    * @param isImageInverted <code>true</code> if image is inverted
    *
    * @return instance of this class with descriptors set accordingly
    */
   public static CZFWMalcGShdslBondedCardGDescriptor instance(boolean isImageInverted) {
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
    * Returns the device type associated with a {@link CZFWMalcGShdslBondedCard} card.
    *
    * @return device type associated with a {@link CZFWMalcGShdslBondedCard} card
    */
   protected String getTypeKey() {
      // The key must match a resource bundle entry for this card type, or the image lookup fails.
      return TYPE_KEY;
   }


   // Class variables
   private static final String TYPE_KEY = "MALC_G_SHDSL_BONDED";
   
   /**
    * Both instances are built once, at class initialization, so instance() never allocates and
    * never returns null.
    */
   private static CZFWMalcGShdslBondedCardGDescriptor instance = new CZFWMalcGShdslBondedCardGDescriptor();
   private static CZFWMalcGShdslBondedCardGDescriptor invertedInstance = new CZFWMalcGShdslBondedCardGDescriptor(true);
}
