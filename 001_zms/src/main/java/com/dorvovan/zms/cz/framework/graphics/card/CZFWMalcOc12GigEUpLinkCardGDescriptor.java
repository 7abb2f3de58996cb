package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Defines the type and image associated with a {@link CZFWMalcOc12GigEUpLinkCard} card.
 */
public class CZFWMalcOc12GigEUpLinkCardGDescriptor extends CZFWCardGDescriptor {
   /**
    * Default constructor.
    */
   public CZFWMalcOc12GigEUpLinkCardGDescriptor() {
      super();
   }

   /**
    * Constructs a new instance indicating whether the card image is inverted.
    *
    * @param isImageInverted <code>true</code> if image is inverted
    */
   public CZFWMalcOc12GigEUpLinkCardGDescriptor(boolean isImageInverted) {
      super(isImageInverted);
   }

   /**
    * Returns an instance of this class.
    *
    * @param isImageInverted <code>true</code> if image is inverted
    *
    * @return instance of this class with descriptors set accordingly
    */
   public static CZFWMalcOc12GigEUpLinkCardGDescriptor instance(boolean isImageInverted) {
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
    * Returns the device type associated with a {@link CZFWMalcOc12GigEUpLinkCard} card.
    *
    * @return device type associated with a {@link CZFWMalcOc12GigEUpLinkCard} card
    */
   protected String getTypeKey() {
      // The key is case sensitive and must match the resource bundle entry exactly, or the image
      // lookup misses.
      return TYPE_KEY;
   }


   // Class variables
   private static final String TYPE_KEY = "MALC_OC12GIGE_Uplink";
   
   /**
    * Both instances are created once, at class initialization, so instance() never allocates and
    * never returns null.
    */
   private static CZFWMalcOc12GigEUpLinkCardGDescriptor instance = new CZFWMalcOc12GigEUpLinkCardGDescriptor();
   private static CZFWMalcOc12GigEUpLinkCardGDescriptor invertedInstance = new CZFWMalcOc12GigEUpLinkCardGDescriptor(true);
}
