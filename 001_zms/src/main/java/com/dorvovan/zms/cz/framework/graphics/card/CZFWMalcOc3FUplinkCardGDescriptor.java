package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Defines the type and image associated with a {@link CZFWMalcOc3FUplinkCard} card.
 */
public class CZFWMalcOc3FUplinkCardGDescriptor extends CZFWCardGDescriptor {
   /**
    * Default constructor.
    */
   public CZFWMalcOc3FUplinkCardGDescriptor() {
      super();
   }

   /**
    * Constructs a new instance indicating whether the card image is inverted.
    *
    * @param isImageInverted <code>true</code> if image is inverted
    */
   public CZFWMalcOc3FUplinkCardGDescriptor(boolean isImageInverted) {
      super(isImageInverted);
   }

   /**
    * Returns an instance of this class.
    *
    * @param isImageInverted <code>true</code> if image is inverted
    *
    * @return instance of this class with descriptors set accordingly
    */
   public static CZFWMalcOc3FUplinkCardGDescriptor instance(boolean isImageInverted) {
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
    * Returns the device type associated with a {@link CZFWMalcOc3FUplinkCard} card.
    *
    * @return device type associated with a {@link CZFWMalcOc3FUplinkCard} card
    */
   protected String getTypeKey() {
      // The key is case sensitive and must match the resource bundle entry exactly, or the image
      // lookup misses.
      return TYPE_KEY;
   }


   // Class variables
   private static final String TYPE_KEY = "MALC_OC3F_Uplink";
   
   /**
    * Both instances are built once, at class initialization, so instance() never returns null.
    */
   private static CZFWMalcOc3FUplinkCardGDescriptor instance = new CZFWMalcOc3FUplinkCardGDescriptor();
   private static CZFWMalcOc3FUplinkCardGDescriptor invertedInstance = new CZFWMalcOc3FUplinkCardGDescriptor(true);
}
