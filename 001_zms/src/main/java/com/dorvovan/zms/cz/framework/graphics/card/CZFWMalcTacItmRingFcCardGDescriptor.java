/*
 * Describes this card type by a fixed type key and keeps two shared descriptors, one plain and one
 * inverted. instance(invert) picks between them, so callers never create their own copies.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcTacItmRingFcCardGDescriptor extends CZFWCardGDescriptor
{
  private static final String TYPE_KEY = "MALC_Tac_Itm_Ring_Fc";

  public CZFWMalcTacItmRingFcCardGDescriptor() {
  }

  public CZFWMalcTacItmRingFcCardGDescriptor(boolean invert) {
		super(invert);
	}

  public static CZFWMalcTacItmRingFcCardGDescriptor instance(boolean invert) {
		if(invert) {
			return invertedInstance;
		}		
		return instance;
  }

  /**
   * TYPE_KEY is a compile-time constant, so this returns it even if called while the static
   * instances are still being built.
   */
  protected String getTypeKey() {
    return TYPE_KEY;
  }

   private static CZFWMalcTacItmRingFcCardGDescriptor instance = new CZFWMalcTacItmRingFcCardGDescriptor();
   private static CZFWMalcTacItmRingFcCardGDescriptor invertedInstance = new CZFWMalcTacItmRingFcCardGDescriptor(true);

}
