package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Defines the type and image associated with a {@link CZFWMalcMtacFCCard} card.
 */
public class CZFWMalcMtacFCCardGDescriptor extends CZFWCardGDescriptor {
   /**
    * Default constructor.
    */
   public CZFWMalcMtacFCCardGDescriptor() {
      super();
   }

   /**
    * Constructs a new instance indicating whether the card image is inverted.
    *
    * @param isImageInverted <code>true</code> if image is inverted
    */
   public CZFWMalcMtacFCCardGDescriptor(boolean isImageInverted) {
      super(isImageInverted);
   }

   /**
    * Returns an instance of this class.
    *
    * @param isImageInverted <code>true</code> if image is inverted
    *
    * @return instance of this class with descriptors set accordingly
    */
   public static CZFWMalcMtacFCCardGDescriptor instance(boolean isImageInverted) {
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
    * Returns the device type associated with a {@link CZFWMalcMtacFCCard} card.
    *
    * @return device type associated with a {@link CZFWMalcMtacFCCard} card
    */
   protected String getTypeKey() {
      // The key is case sensitive and must match the resource bundle entry exactly.
      return TYPE_KEY;
   }


   // Class variables
   private static final String TYPE_KEY = "MALC_Mtac_FC";
   
   /**
    * Both instances are built once, at class initialization, so instance() never returns null.
    */
   private static CZFWMalcMtacFCCardGDescriptor instance = new CZFWMalcMtacFCCardGDescriptor();
   private static CZFWMalcMtacFCCardGDescriptor invertedInstance = new CZFWMalcMtacFCCardGDescriptor(true);
}
