/*
 * Single shared descriptor for its constant type key, created once when the class initializes and
 * returned by instance(). It has no inverted copy.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcXP150AOspCardGDescriptor extends CZFWBaseCardGDescriptor {
  private static final String TYPE_KEY = "MalcXP_150AOsp";

  public static CZFWMalcXP150AOspCardGDescriptor instance() {
    return instance;
  }

  protected String getTypeKey() {
    return TYPE_KEY;
  }

  private static CZFWMalcXP150AOspCardGDescriptor instance = new CZFWMalcXP150AOspCardGDescriptor();

}
