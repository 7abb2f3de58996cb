/*
 * Describes this card type by a constant key and keeps two shared descriptors, one plain and one
 * inverted. instance(invert) returns the matching copy instead of a new object.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcXdsl48PortACardGDescriptor extends CZFWCardGDescriptor
{
  private static final String TYPE_KEY = "MALC_XDSL_48A";

  public CZFWMalcXdsl48PortACardGDescriptor() {
  }

  public CZFWMalcXdsl48PortACardGDescriptor(boolean invert) {
		super(invert);
	}

  public static CZFWMalcXdsl48PortACardGDescriptor instance(boolean invert) {
		if(invert) {
			return invertedInstance;
		}		
		return instance;
  }

  /**
   * TYPE_KEY is a compile-time constant, so this returns it even if called during construction of
   * the static instances.
   */
  protected String getTypeKey() {
    return TYPE_KEY;
  }

   private static CZFWMalcXdsl48PortACardGDescriptor instance = new CZFWMalcXdsl48PortACardGDescriptor();
   private static CZFWMalcXdsl48PortACardGDescriptor invertedInstance = new CZFWMalcXdsl48PortACardGDescriptor(true);

}
