/*
 * Card drawn through the shared CZFWMalcVdsl2CardGDescriptor that matches the invert flag, with an
 * empty label. The no-argument form uses the plain descriptor.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcVdsl2Card extends CZFWCardGDelegate {
  public CZFWMalcVdsl2Card(boolean invert) {
    super(CZFWMalcVdsl2CardGDescriptor.instance(invert));
  }

  public CZFWMalcVdsl2Card() {
   this(false);
  }

  protected String getLabel() {
    return "";
  }
}
