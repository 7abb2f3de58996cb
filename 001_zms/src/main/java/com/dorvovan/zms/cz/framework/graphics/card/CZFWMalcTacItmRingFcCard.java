/*
 * Card drawn through the shared CZFWMalcTacItmRingFcCardGDescriptor that matches the invert flag,
 * with an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcTacItmRingFcCard extends CZFWCardGDelegate {
  public CZFWMalcTacItmRingFcCard(boolean invert) {
    super(CZFWMalcTacItmRingFcCardGDescriptor.instance(invert));
  }

  protected String getLabel() {
    return "";
  }
}
