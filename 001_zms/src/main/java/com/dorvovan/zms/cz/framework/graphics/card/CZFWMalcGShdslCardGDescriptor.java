package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Defines the type and image associated with a {@link CZFWMalcGShdslCard} card.
 */
public class CZFWMalcGShdslCardGDescriptor extends CZFWCardGDescriptor {
   /**
    * Default constructor.
    */
   public CZFWMalcGShdslCardGDescriptor() {
      super();
   }

   /**
    * Constructs a new instance indicating whether the card image is inverted.
    *
    * @param isImageInverted <code>true</code> if image is inverted
    */
   public CZFWMalcGShdslCardGDescriptor(boolean isImageInverted) {
      super(isImageInverted);
   }

   /**
    * Returns an instance of this class.
    *
    * @param isImageInverted <code>true</code> if image is inverted
    *
    * @return instance of this class with descriptors set accordingly
    */
   public static CZFWMalcGShdslCardGDescriptor instance(boolean isImageInverted) {
      // Only two shared descriptors exist, one per flag value, so callers must not change the
      // returned object.
      if (isImageInverted) {
         return invertedInstance;
      }
      else {
         return instance;
      }
   }

   /**
    * Returns the device type associated with a {@link CZFWMalcGShdslCard} card.
    *
    * @return device type associated with a {@link CZFWMalcGShdslCard} card
    */
   protected String getTypeKey() {
      // The key must match a resource bundle entry, or the card image will not be found.
      return TYPE_KEY;
   }


   // Class variables
   private static final String TYPE_KEY = "MALC_G_SHDSL";
   
   /**
    * Built once, at class initialization, so instance() always returns one of these two objects.
    */
   private static CZFWMalcGShdslCardGDescriptor instance = new CZFWMalcGShdslCardGDescriptor();
   private static CZFWMalcGShdslCardGDescriptor invertedInstance = new CZFWMalcGShdslCardGDescriptor(true);
}
