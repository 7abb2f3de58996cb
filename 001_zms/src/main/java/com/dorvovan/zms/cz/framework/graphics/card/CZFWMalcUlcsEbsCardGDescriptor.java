/*
 * Card descriptor for one fixed type key, holding a plain and an inverted shared copy.
 * instance(invert) returns one of these copies and never builds another.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcUlcsEbsCardGDescriptor extends CZFWCardGDescriptor
{
  private static final String TYPE_KEY = "MALC_ULCS_EBS";

  public CZFWMalcUlcsEbsCardGDescriptor() {
  }

  public CZFWMalcUlcsEbsCardGDescriptor(boolean invert) {
    super(invert);
  }

  public static CZFWMalcUlcsEbsCardGDescriptor instance(boolean invert) {
    if(invert) {
      return invertedInstance;
    }
    return instance;
  }

  protected String getTypeKey() {
    return TYPE_KEY;
  }

   /**
    * Both copies are created once when the class initializes, before any outside call to instance
    * can run.
    */
   private static CZFWMalcUlcsEbsCardGDescriptor instance = new CZFWMalcUlcsEbsCardGDescriptor();
   private static CZFWMalcUlcsEbsCardGDescriptor invertedInstance = new CZFWMalcUlcsEbsCardGDescriptor(true);

}
