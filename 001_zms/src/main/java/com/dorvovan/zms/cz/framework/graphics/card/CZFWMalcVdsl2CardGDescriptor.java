/*
 * Card descriptor for a fixed type key with shared plain and inverted copies. Callers reach these
 * copies only through instance(invert), which never builds a new object.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcVdsl2CardGDescriptor extends CZFWCardGDescriptor
{
  private static final String TYPE_KEY = "MALC_VDSL2";

  public CZFWMalcVdsl2CardGDescriptor() {
  }

  public CZFWMalcVdsl2CardGDescriptor(boolean invert) {
    super(invert);
  }

  /**
   * A true flag returns the copy built with super(true), and false returns the default one.
   */
  public static CZFWMalcVdsl2CardGDescriptor instance(boolean invert) {
    if(invert) {
      return invertedInstance;
    }
    return instance;
  }

  protected String getTypeKey() {
    return TYPE_KEY;
  }

   private static CZFWMalcVdsl2CardGDescriptor instance = new CZFWMalcVdsl2CardGDescriptor();
   private static CZFWMalcVdsl2CardGDescriptor invertedInstance = new CZFWMalcVdsl2CardGDescriptor(true);

}
