/*
 * Card drawn through the shared CZFWMalcUlcsEbsCardGDescriptor that matches the invert flag, with
 * an empty label. The no-argument form uses the plain descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcUlcsEbsCard extends CZFWCardGDelegate {
  public CZFWMalcUlcsEbsCard(boolean invert) {
    super(CZFWMalcUlcsEbsCardGDescriptor.instance(invert));
  }

  public CZFWMalcUlcsEbsCard() {
   this(false);
  }

  protected String getLabel() {
    return "";
  }
}
