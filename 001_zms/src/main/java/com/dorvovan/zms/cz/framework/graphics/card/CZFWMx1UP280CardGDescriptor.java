/*
 * Provides the single shared descriptor with type key MX1UP_280, created when the class loads and
 * offered without an inverted variant.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMx1UP280CardGDescriptor extends CZFWBaseCardGDescriptor
{

  public static CZFWMx1UP280CardGDescriptor instance()
  {
    return instance;
  }

  @Override
  protected String getTypeKey()
  {
    return TYPE_KEY;
  }

  private static final String   TYPE_KEY = "MX1UP_280";
  private static CZFWMx1UP280CardGDescriptor instance = new CZFWMx1UP280CardGDescriptor();

}
