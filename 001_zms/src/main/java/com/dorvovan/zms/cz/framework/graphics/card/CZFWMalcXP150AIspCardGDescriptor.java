/*
 * Single shared descriptor for its constant type key, created once when the class initializes and
 * handed out by instance(). It offers no invert flag.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcXP150AIspCardGDescriptor extends CZFWBaseCardGDescriptor {
  private static final String TYPE_KEY = "MalcXP_150AIsp";

  public static CZFWMalcXP150AIspCardGDescriptor instance() {
    return instance;
  }

  protected String getTypeKey() {
    return TYPE_KEY;
  }

  private static CZFWMalcXP150AIspCardGDescriptor instance = new CZFWMalcXP150AIspCardGDescriptor();

}
