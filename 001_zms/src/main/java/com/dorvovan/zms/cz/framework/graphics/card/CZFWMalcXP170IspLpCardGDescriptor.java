/*
 * Single shared descriptor for its constant type key, created once when the class initializes and
 * handed out by instance(). It has no inverted copy.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcXP170IspLpCardGDescriptor extends CZFWBaseCardGDescriptor {
  private static final String TYPE_KEY = "MalcXP_170IspLp";

  public static CZFWMalcXP170IspLpCardGDescriptor instance() {
    return instance;
  }

  protected String getTypeKey() {
    return TYPE_KEY;
  }

  private static CZFWMalcXP170IspLpCardGDescriptor instance = new CZFWMalcXP170IspLpCardGDescriptor();

}
