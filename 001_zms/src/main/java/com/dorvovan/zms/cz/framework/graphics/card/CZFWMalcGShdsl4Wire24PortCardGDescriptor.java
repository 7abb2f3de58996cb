package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Defines the type and image associated with a {@link CZFWMalcGShdsl4Wire24PortCard} card.
 */
public class CZFWMalcGShdsl4Wire24PortCardGDescriptor extends CZFWCardGDescriptor {
   /**
    * Default constructor.
    */
   public CZFWMalcGShdsl4Wire24PortCardGDescriptor() {
      super();
   }

   /**
    * Constructs a new instance indicating whether the card image is inverted.
    *
    * @param isImageInverted <tt>true</tt> if image is inverted
    */
   public CZFWMalcGShdsl4Wire24PortCardGDescriptor(boolean isImageInverted) {
      super(isImageInverted);
   }

   /**
    * Returns an instance of this class.
    *
    * @param isImageInverted <tt>true</tt> if image is inverted
    *
    * @return Instance of this class with descriptors set accordingly
    */
   public static CZFWMalcGShdsl4Wire24PortCardGDescriptor instance(boolean isImageInverted) {
      // Only two shared descriptors exist, so every card of this type created with the same flag
      // gets the same object back.
      if (isImageInverted) {
         return invertedInstance;
      }
      else {
         return instance;
      }
   }

   /**
    * Returns the device type associated with a {@link CZFWMalcGShdsl4Wire24PortCard} card.
    *
    * @return Device type associated with a {@link CZFWMalcGShdsl4Wire24PortCard} card
    */
   protected String getTypeKey() {
      // The returned key must match an entry in the resource bundle for this card type, or the
      // card image lookup will miss.
      return TYPE_KEY;
   }


   // Class variables
   private static final String TYPE_KEY = "MALC_G_SHDSL_4WIRE_24PORT";

   /**
    * Both instances are built once, when the class is initialized, so instance() never returns
    * null and never creates a new object.
    */
   private static CZFWMalcGShdsl4Wire24PortCardGDescriptor instance = new CZFWMalcGShdsl4Wire24PortCardGDescriptor();
   private static CZFWMalcGShdsl4Wire24PortCardGDescriptor invertedInstance = new CZFWMalcGShdsl4Wire24PortCardGDescriptor(true);
}
