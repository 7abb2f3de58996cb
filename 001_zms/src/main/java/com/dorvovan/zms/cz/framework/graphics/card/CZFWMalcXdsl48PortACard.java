/*
 * Card drawn through the shared CZFWMalcXdsl48PortACardGDescriptor that matches the invert flag,
 * with an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcXdsl48PortACard extends CZFWCardGDelegate {
  public CZFWMalcXdsl48PortACard(boolean invert) {
    super(CZFWMalcXdsl48PortACardGDescriptor.instance(invert));
  }

  protected String getLabel() {
    return "";
  }
}
