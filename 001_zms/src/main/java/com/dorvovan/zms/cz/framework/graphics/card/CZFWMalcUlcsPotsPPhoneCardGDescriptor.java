/*
 * Describes this card type by a constant key and keeps one plain and one inverted shared
 * descriptor. instance(invert) returns the matching copy, so each flag value always maps to the
 * same object.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcUlcsPotsPPhoneCardGDescriptor extends CZFWCardGDescriptor
{
  private static final String TYPE_KEY = "MALC_ULCS_POTS_PPHONE";

  public CZFWMalcUlcsPotsPPhoneCardGDescriptor() {
  }

  public CZFWMalcUlcsPotsPPhoneCardGDescriptor(boolean invert) {
    super(invert);
  }

  public static CZFWMalcUlcsPotsPPhoneCardGDescriptor instance(boolean invert) {
    if(invert) {
      return invertedInstance;
    }
    return instance;
  }

  protected String getTypeKey() {
    return TYPE_KEY;
  }

   /**
    * Both copies are created once at class initialization, and the second one passes true to
    * super(invert).
    */
   private static CZFWMalcUlcsPotsPPhoneCardGDescriptor instance = new CZFWMalcUlcsPotsPPhoneCardGDescriptor();
   private static CZFWMalcUlcsPotsPPhoneCardGDescriptor invertedInstance = new CZFWMalcUlcsPotsPPhoneCardGDescriptor(true);

}
