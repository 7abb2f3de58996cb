/*
 * Card drawn through the shared CZFWMalcTacRingCardGDescriptor that matches the invert flag, with
 * an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcTacRingCard extends CZFWCardGDelegate {
  public CZFWMalcTacRingCard(boolean invert) {
    super(CZFWMalcTacRingCardGDescriptor.instance(invert));
  }

  protected String getLabel() {
    return "";
  }
}
