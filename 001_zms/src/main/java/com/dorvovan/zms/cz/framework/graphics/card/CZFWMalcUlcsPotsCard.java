/*
 * Card drawn through the shared CZFWMalcUlcsPotsCardGDescriptor that matches the invert flag, with
 * an empty label. The no-argument form uses the plain descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcUlcsPotsCard extends CZFWCardGDelegate {
  public CZFWMalcUlcsPotsCard(boolean invert) {
    super(CZFWMalcUlcsPotsCardGDescriptor.instance(invert));
  }

  public CZFWMalcUlcsPotsCard() {
   this(false);
  }

  protected String getLabel() {
    return "";
  }
}
