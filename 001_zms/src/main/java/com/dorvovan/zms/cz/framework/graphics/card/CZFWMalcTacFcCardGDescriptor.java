/*
 * Supplies the card descriptor keyed by TYPE_KEY and keeps one shared plain and one shared
 * inverted copy. instance(invert) hands out one of those copies instead of building a new object.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcTacFcCardGDescriptor extends CZFWCardGDescriptor
{
  private static final String TYPE_KEY = "MALC_Tac_Fc";

  public CZFWMalcTacFcCardGDescriptor() {
  }

  public CZFWMalcTacFcCardGDescriptor(boolean invert) {
		super(invert);
	}

  public static CZFWMalcTacFcCardGDescriptor instance(boolean invert) {
		if(invert) {
			return invertedInstance;
		}		
		return instance;
  }

  protected String getTypeKey() {
    return TYPE_KEY;
  }

   /**
    * Built once when the class initializes, so every call with the same flag returns this same
    * object.
    */
   private static CZFWMalcTacFcCardGDescriptor instance = new CZFWMalcTacFcCardGDescriptor();
   private static CZFWMalcTacFcCardGDescriptor invertedInstance = new CZFWMalcTacFcCardGDescriptor(true);

}
