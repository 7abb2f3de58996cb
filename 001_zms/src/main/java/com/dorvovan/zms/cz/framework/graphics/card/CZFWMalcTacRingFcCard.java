/*
 * Card drawn through the shared CZFWMalcTacRingFcCardGDescriptor that matches the invert flag,
 * with an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcTacRingFcCard extends CZFWCardGDelegate {
  public CZFWMalcTacRingFcCard(boolean invert) {
    super(CZFWMalcTacRingFcCardGDescriptor.instance(invert));
  }

  protected String getLabel() {
    return "";
  }
}
