/*
 * Card drawn through the shared CZFWMalcUlcsIsdn2B1QCardGDescriptor that matches the invert flag,
 * with an empty label. The no-argument form defaults to non-inverted.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcUlcsIsdn2B1QCard extends CZFWCardGDelegate {
  public CZFWMalcUlcsIsdn2B1QCard(boolean invert) {
    super(CZFWMalcUlcsIsdn2B1QCardGDescriptor.instance(invert));
  }

  public CZFWMalcUlcsIsdn2B1QCard() {
   this(false);
  }

  protected String getLabel() {
    return "";
  }
}
