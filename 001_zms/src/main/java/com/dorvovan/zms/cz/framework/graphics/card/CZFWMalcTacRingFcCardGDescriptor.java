/*
 * Describes this card type by TYPE_KEY and shares two descriptors, one plain and one inverted.
 * instance(invert) chooses between them, so each flag value always maps to one object.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcTacRingFcCardGDescriptor extends CZFWCardGDescriptor
{
  private static final String TYPE_KEY = "MALC_Tac_Ring_Fc";

  public CZFWMalcTacRingFcCardGDescriptor() {
  }

  public CZFWMalcTacRingFcCardGDescriptor(boolean invert) {
		super(invert);
	}

  /**
   * Passing true yields the copy built with super(true), and false yields the one from the
   * no-argument constructor.
   */
  public static CZFWMalcTacRingFcCardGDescriptor instance(boolean invert) {
		if(invert) {
			return invertedInstance;
		}		
		return instance;
  }

  protected String getTypeKey() {
    return TYPE_KEY;
  }

   private static CZFWMalcTacRingFcCardGDescriptor instance = new CZFWMalcTacRingFcCardGDescriptor();
   private static CZFWMalcTacRingFcCardGDescriptor invertedInstance = new CZFWMalcTacRingFcCardGDescriptor(true);

}
