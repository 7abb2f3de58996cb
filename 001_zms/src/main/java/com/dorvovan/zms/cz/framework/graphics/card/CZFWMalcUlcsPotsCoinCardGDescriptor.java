/*
 * Card descriptor for a fixed type key, holding two shared copies, one plain and one inverted.
 * instance(invert) picks the copy for the flag, so callers share those two objects.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcUlcsPotsCoinCardGDescriptor extends CZFWCardGDescriptor
{
  private static final String TYPE_KEY = "MALC_ULCS_POTS_COIN";

  public CZFWMalcUlcsPotsCoinCardGDescriptor() {
  }

  public CZFWMalcUlcsPotsCoinCardGDescriptor(boolean invert) {
    super(invert);
  }

  public static CZFWMalcUlcsPotsCoinCardGDescriptor instance(boolean invert) {
    if(invert) {
      return invertedInstance;
    }
    return instance;
  }

  /**
   * TYPE_KEY is a compile-time constant, so this value can be read even while the static instances
   * are being constructed.
   */
  protected String getTypeKey() {
    return TYPE_KEY;
  }

   private static CZFWMalcUlcsPotsCoinCardGDescriptor instance = new CZFWMalcUlcsPotsCoinCardGDescriptor();
   private static CZFWMalcUlcsPotsCoinCardGDescriptor invertedInstance = new CZFWMalcUlcsPotsCoinCardGDescriptor(true);

}
