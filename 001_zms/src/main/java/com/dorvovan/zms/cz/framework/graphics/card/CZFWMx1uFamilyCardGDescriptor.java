/*
 * Provides the one shared descriptor with type key MX1U_Card, created at class load and used by
 * the 1U card factory when only the generic family test matches.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMx1uFamilyCardGDescriptor extends CZFWBaseCardGDescriptor
{

  public static CZFWMx1uFamilyCardGDescriptor instance()
  {
    return instance;
  }

  @Override
  protected String getTypeKey()
  {
    return TYPE_KEY;
  }

  private static final String                              TYPE_KEY = "MX1U_Card";
  private static CZFWMx1uFamilyCardGDescriptor instance = new CZFWMx1uFamilyCardGDescriptor();

}
