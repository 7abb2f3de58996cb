/*
 * Describes this card type by TYPE_KEY and shares a plain and an inverted descriptor.
 * instance(invert) hands out the one that matches the flag rather than creating a new object.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcUlcsPotsCardGDescriptor extends CZFWCardGDescriptor
{
  private static final String TYPE_KEY = "MALC_ULCS_POTS";

  public CZFWMalcUlcsPotsCardGDescriptor() {
  }

  public CZFWMalcUlcsPotsCardGDescriptor(boolean invert) {
    super(invert);
  }

  /**
   * Passing true returns invertedInstance; any other call returns the plain instance.
   */
  public static CZFWMalcUlcsPotsCardGDescriptor instance(boolean invert) {
    if(invert) {
      return invertedInstance;
    }
    return instance;
  }

  protected String getTypeKey() {
    return TYPE_KEY;
  }

   private static CZFWMalcUlcsPotsCardGDescriptor instance = new CZFWMalcUlcsPotsCardGDescriptor();
   private static CZFWMalcUlcsPotsCardGDescriptor invertedInstance = new CZFWMalcUlcsPotsCardGDescriptor(true);

}
