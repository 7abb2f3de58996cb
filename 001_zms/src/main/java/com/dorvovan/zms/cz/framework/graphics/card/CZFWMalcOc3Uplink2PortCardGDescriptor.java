package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Defines the type and image associated with a {@link CZFWMalcOc3Uplink2PortCard} card.
 */
public class CZFWMalcOc3Uplink2PortCardGDescriptor extends CZFWCardGDescriptor {
   /**
    * Default constructor.
    */
   public CZFWMalcOc3Uplink2PortCardGDescriptor() {
      super();
   }

   /**
    * Constructs a new instance indicating whether the card image is inverted.
    *
    * @param isImageInverted <code>true</code> if image is inverted
    */
   public CZFWMalcOc3Uplink2PortCardGDescriptor(boolean isImageInverted) {
      super(isImageInverted);
   }

   /**
    * Returns an instance of this class.
    *
    * @param isImageInverted <code>true</code> if image is inverted
    *
    * @return instance of this class with descriptors set accordingly
    */
   public static CZFWMalcOc3Uplink2PortCardGDescriptor instance(boolean isImageInverted) {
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
    * Returns the device type associated with a {@link CZFWMalcOc3Uplink2PortCard} card.
    *
    * @return device type associated with a {@link CZFWMalcOc3Uplink2PortCard} card
    */
   protected String getTypeKey() {
      // The key is case sensitive and must match the resource bundle entry exactly, or the image
      // lookup misses.
      return TYPE_KEY;
   }


   // Class variables
   private static final String TYPE_KEY = "MALC_OC3_Uplink_2_Port";
   
   /**
    * Both instances are created once, at class initialization, so instance() never allocates and
    * never returns null.
    */
   private static CZFWMalcOc3Uplink2PortCardGDescriptor instance = new CZFWMalcOc3Uplink2PortCardGDescriptor();
   private static CZFWMalcOc3Uplink2PortCardGDescriptor invertedInstance = new CZFWMalcOc3Uplink2PortCardGDescriptor(true);
}
