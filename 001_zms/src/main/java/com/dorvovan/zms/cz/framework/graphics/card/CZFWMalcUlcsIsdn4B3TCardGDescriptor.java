/*
 * Card descriptor for a fixed type key with one shared plain and one shared inverted copy.
 * instance(invert) returns whichever copy matches the flag, so the same flag always gives the same
 * object.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcUlcsIsdn4B3TCardGDescriptor extends CZFWCardGDescriptor
{
  private static final String TYPE_KEY = "MALC_ULCS_ISDN_4B3T";

  public CZFWMalcUlcsIsdn4B3TCardGDescriptor() {
  }

  public CZFWMalcUlcsIsdn4B3TCardGDescriptor(boolean invert) {
    super(invert);
  }

  public static CZFWMalcUlcsIsdn4B3TCardGDescriptor instance(boolean invert) {
    if(invert) {
      return invertedInstance;
    }
    return instance;
  }

  protected String getTypeKey() {
    return TYPE_KEY;
  }

   /**
    * The plain copy comes from the no-argument constructor, and the inverted one passes true to
    * the superclass.
    */
   private static CZFWMalcUlcsIsdn4B3TCardGDescriptor instance = new CZFWMalcUlcsIsdn4B3TCardGDescriptor();
   private static CZFWMalcUlcsIsdn4B3TCardGDescriptor invertedInstance = new CZFWMalcUlcsIsdn4B3TCardGDescriptor(true);

}
