/*
 * Describes this card type by a constant type key and keeps two shared descriptors, one plain and
 * one inverted. instance(invert) selects the copy that matches the flag and never returns a new
 * one.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcUlcsIsdn2B1QCardGDescriptor extends CZFWCardGDescriptor
{
  private static final String TYPE_KEY = "MALC_ULCS_ISDN_2B1Q";

  public CZFWMalcUlcsIsdn2B1QCardGDescriptor() {
  }

  public CZFWMalcUlcsIsdn2B1QCardGDescriptor(boolean invert) {
    super(invert);
  }

  public static CZFWMalcUlcsIsdn2B1QCardGDescriptor instance(boolean invert) {
    if(invert) {
      return invertedInstance;
    }
    return instance;
  }

  /**
   * TYPE_KEY is a compile-time constant, so this value is available even during construction of
   * the static instances.
   */
  protected String getTypeKey() {
    return TYPE_KEY;
  }

   private static CZFWMalcUlcsIsdn2B1QCardGDescriptor instance = new CZFWMalcUlcsIsdn2B1QCardGDescriptor();
   private static CZFWMalcUlcsIsdn2B1QCardGDescriptor invertedInstance = new CZFWMalcUlcsIsdn2B1QCardGDescriptor(true);

}
