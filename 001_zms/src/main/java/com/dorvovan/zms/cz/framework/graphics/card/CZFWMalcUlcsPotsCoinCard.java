/*
 * Card drawn through the shared CZFWMalcUlcsPotsCoinCardGDescriptor that matches the invert flag,
 * with an empty label. The no-argument form defaults to non-inverted.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcUlcsPotsCoinCard extends CZFWCardGDelegate {
  public CZFWMalcUlcsPotsCoinCard(boolean invert) {
    super(CZFWMalcUlcsPotsCoinCardGDescriptor.instance(invert));
  }

  public CZFWMalcUlcsPotsCoinCard() {
   this(false);
  }

  protected String getLabel() {
    return "";
  }
}
