package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Defines the type and image associated with a {@link CZFWMalcGShdslLifeLineCard} card.
 */
public class CZFWMalcGShdslLifeLineCardDescriptor extends CZFWCardGDescriptor {
   /**
    * Default constructor.
    */
   public CZFWMalcGShdslLifeLineCardDescriptor() {
      super();
   }

   /**
    * Constructs a new instance indicating whether the card image is inverted.
    *
    * @param isImageInverted <code>true</code> if image is inverted
    */
   public CZFWMalcGShdslLifeLineCardDescriptor(boolean isImageInverted) {
      super(isImageInverted);
   }

   /**
    * Returns an instance of this class.
    *
    * @param isImageInverted <code>true</code> if image is inverted
    *
    * @return instance of this class with descriptors set accordingly
    */
   public static CZFWMalcGShdslLifeLineCardDescriptor instance(boolean isImageInverted) {
      // Only two shared descriptors exist, so every caller with the same flag gets the same
      // object.
      if (isImageInverted) {
         return invertedInstance;
      }
      else {
         return instance;
      }
   }

   /**
    * Returns the device type associated with a {@link CZFWMalcGShdslLifeLineCard} card.
    *
    * @return device type associated with a {@link CZFWMalcGShdslLifeLineCard} card
    */
   protected String getTypeKey() {
      // The key must match a resource bundle entry for this card type, or the image lookup will
      // miss.
      return TYPE_KEY;
   }


   // Class variables
   private static final String TYPE_KEY = "MALC_G_SHDSL_LIFE_LINE";
   
   /**
    * Both instances are created once, at class initialization, so instance() never allocates and
    * never returns null.
    */
   private static CZFWMalcGShdslLifeLineCardDescriptor instance = new CZFWMalcGShdslLifeLineCardDescriptor();
   private static CZFWMalcGShdslLifeLineCardDescriptor invertedInstance = new CZFWMalcGShdslLifeLineCardDescriptor(true);
}
