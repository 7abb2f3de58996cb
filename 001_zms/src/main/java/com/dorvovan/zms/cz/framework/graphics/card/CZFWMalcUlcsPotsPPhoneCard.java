/*
 * Card drawn through the shared CZFWMalcUlcsPotsPPhoneCardGDescriptor that matches the invert
 * flag, with an empty label. The no-argument form defaults to non-inverted.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcUlcsPotsPPhoneCard extends CZFWCardGDelegate {
  public CZFWMalcUlcsPotsPPhoneCard(boolean invert) {
    super(CZFWMalcUlcsPotsPPhoneCardGDescriptor.instance(invert));
  }

  public CZFWMalcUlcsPotsPPhoneCard() {
   this(false);
  }

  protected String getLabel() {
    return "";
  }
}
