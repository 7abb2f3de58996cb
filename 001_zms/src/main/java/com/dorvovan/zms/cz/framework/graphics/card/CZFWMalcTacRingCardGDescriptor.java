/*
 * Card descriptor for one fixed type key, holding a plain and an inverted shared instance. Callers
 * get one of those through instance(invert) rather than a new object.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcTacRingCardGDescriptor extends CZFWCardGDescriptor
{
  private static final String TYPE_KEY = "MALC_Tac_Ring";

  public CZFWMalcTacRingCardGDescriptor() {
  }

  public CZFWMalcTacRingCardGDescriptor(boolean invert) {
		super(invert);
	}

  public static CZFWMalcTacRingCardGDescriptor instance(boolean invert) {
		if(invert) {
			return invertedInstance;
		}		
		return instance;
  }

  protected String getTypeKey() {
    return TYPE_KEY;
  }

   /**
    * The no-argument constructor leaves the superclass at its default, while the second field
    * passes true to super(invert).
    */
   private static CZFWMalcTacRingCardGDescriptor instance = new CZFWMalcTacRingCardGDescriptor();
   private static CZFWMalcTacRingCardGDescriptor invertedInstance = new CZFWMalcTacRingCardGDescriptor(true);

}
