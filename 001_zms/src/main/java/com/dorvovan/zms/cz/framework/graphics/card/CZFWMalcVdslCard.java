/*
 * Card drawn through the shared CZFWMalcVdslCardGDescriptor that matches the invert flag, with an
 * empty label. The no-argument form uses the plain descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcVdslCard extends CZFWCardGDelegate {
  public CZFWMalcVdslCard(boolean invert) {
    super(CZFWMalcVdslCardGDescriptor.instance(invert));
  }

  public CZFWMalcVdslCard() {
   this(false);
  }

  protected String getLabel() {
    return "";
  }
}
