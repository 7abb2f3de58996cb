/*
 * Single shared descriptor for its constant type key, built once at class initialization.
 * instance() returns that object, and there is no inverted variant.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcXP150ASpltCardGDescriptor extends CZFWBaseCardGDescriptor {
  private static final String TYPE_KEY = "MalcXP_150A_Splt";

  public static CZFWMalcXP150ASpltCardGDescriptor instance() {
    return instance;
  }

  protected String getTypeKey() {
    return TYPE_KEY;
  }

  private static CZFWMalcXP150ASpltCardGDescriptor instance = new CZFWMalcXP150ASpltCardGDescriptor();

}
