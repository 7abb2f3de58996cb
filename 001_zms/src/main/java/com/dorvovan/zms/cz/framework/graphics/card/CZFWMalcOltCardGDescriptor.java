package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Defines the type and image associated with an OLT card.
 */
public class CZFWMalcOltCardGDescriptor extends CZFWCardGDescriptor {
   /**
    * Default constructor.
    */
   public CZFWMalcOltCardGDescriptor() {
      super();
   }

   /**
    * Constructs a new instance indicating whether the card image is inverted.
    *
    * @param isImageInverted <code>true</code> if image is inverted
    */
   public CZFWMalcOltCardGDescriptor(boolean isImageInverted) {
      super(isImageInverted);
   }

   /**
    * Returns an instance of this class.
    *
    * @param isImageInverted <code>true</code> if image is inverted
    *
    * @return instance of this class with descriptors set accordingly
    */
   public static CZFWMalcOltCardGDescriptor instance(boolean isImageInverted) {
      // Only two shared descriptors exist, so callers with the same flag share one object.
      if (isImageInverted) {
         return invertedInstance;
      }
      else {
         return instance;
      }
   }

   /**
    * Returns the device type associated OLT card.
    *
    * @return device type associated a OLT card
    */
   protected String getTypeKey() {
      // The key is also used by the card to look up its label, so renaming it affects both the
      // image and the label.
      return TYPE_KEY;
   }


   // Class variables
   private static final String TYPE_KEY = "MALC_OLT";
   
   /**
    * Both instances are created once, at class initialization, so instance() never returns null.
    */
   private static CZFWMalcOltCardGDescriptor instance = new CZFWMalcOltCardGDescriptor();
   private static CZFWMalcOltCardGDescriptor invertedInstance = new CZFWMalcOltCardGDescriptor(true);
}
