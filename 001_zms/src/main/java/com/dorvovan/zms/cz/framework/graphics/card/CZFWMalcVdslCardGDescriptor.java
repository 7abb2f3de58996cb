/*
 * Describes this card type by TYPE_KEY and keeps a plain and an inverted shared descriptor.
 * instance(invert) returns one of them, so both copies are shared by all callers.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcVdslCardGDescriptor extends CZFWCardGDescriptor
{
  private static final String TYPE_KEY = "MALC_VDSL";

  public CZFWMalcVdslCardGDescriptor() {
  }

  public CZFWMalcVdslCardGDescriptor(boolean invert) {
    super(invert);
  }

  public static CZFWMalcVdslCardGDescriptor instance(boolean invert) {
    if(invert) {
      return invertedInstance;
    }
    return instance;
  }

  protected String getTypeKey() {
    return TYPE_KEY;
  }

   /**
    * Created once at class initialization, before any outside call to instance.
    */
   private static CZFWMalcVdslCardGDescriptor instance = new CZFWMalcVdslCardGDescriptor();
   private static CZFWMalcVdslCardGDescriptor invertedInstance = new CZFWMalcVdslCardGDescriptor(true);

}
