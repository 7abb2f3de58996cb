/*
 * Card drawn through the shared CZFWMalcUlcsIsdn4B3TCardGDescriptor that matches the invert flag,
 * with an empty label. The no-argument form defaults to non-inverted.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcUlcsIsdn4B3TCard extends CZFWCardGDelegate {
  public CZFWMalcUlcsIsdn4B3TCard(boolean invert) {
    super(CZFWMalcUlcsIsdn4B3TCardGDescriptor.instance(invert));
  }

  public CZFWMalcUlcsIsdn4B3TCard() {
   this(false);
  }

  protected String getLabel() {
    return "";
  }
}
