/*
 * Single shared descriptor for its constant type key, built once at class initialization and
 * returned by instance(). It has no inverted variant.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcXP150ACardGDescriptor extends CZFWBaseCardGDescriptor {
  private static final String TYPE_KEY = "MalcXP_150A";

  public static CZFWMalcXP150ACardGDescriptor instance() {
    return instance;
  }

  protected String getTypeKey() {
    return TYPE_KEY;
  }

  private static CZFWMalcXP150ACardGDescriptor instance = new CZFWMalcXP150ACardGDescriptor();

}
