package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Defines the type and image associated with a {@link CZFWMalcGShdslNtpBondedCard} card.
 */
public class CZFWMalcGShdslNtpBondedCardGDescriptor extends CZFWCardGDescriptor {
   /**
    * Default constructor.
    */
   public CZFWMalcGShdslNtpBondedCardGDescriptor() {
      super();
   }

   /**
    * Constructs a new instance indicating whether the card image is inverted.
    *
    * @param isImageInverted <code>true</code> if image is inverted
    */
   public CZFWMalcGShdslNtpBondedCardGDescriptor(boolean isImageInverted) {
      super(isImageInverted);
   }

   /**
    * Returns an instance of this class.
    *
    * @param isImageInverted <code>true</code> if image is inverted
    *
    * @return instance of this class with descriptors set accordingly
    */
   public static CZFWMalcGShdslNtpBondedCardGDescriptor instance(boolean isImageInverted) {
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
    * Returns the device type associated with a {@link CZFWMalcGShdslNtpBondedCard} card.
    *
    * @return device type associated with a {@link CZFWMalcGShdslNtpBondedCard} card
    */
   protected String getTypeKey() {
      // The key must match a resource bundle entry for this card type, or the image lookup will
      // not find it.
      return TYPE_KEY;
   }


   // Class variables
   private static final String TYPE_KEY = "MALC_G_SHDSL_NTP_BONDED";
   
   /**
    * Both instances are created once, at class initialization, so instance() never creates an
    * object or returns null.
    */
   private static CZFWMalcGShdslNtpBondedCardGDescriptor instance = new CZFWMalcGShdslNtpBondedCardGDescriptor();
   private static CZFWMalcGShdslNtpBondedCardGDescriptor invertedInstance = new CZFWMalcGShdslNtpBondedCardGDescriptor(true);
}
