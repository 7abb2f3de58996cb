/*
 * Reports the type key IS to the card descriptor base, and holds one descriptor made when the
 * class loads; instance() returns that same object on every call.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWISCardGDescriptor extends CZFWCardGDescriptor
{

  public static CZFWISCardGDescriptor instance ()
  {
    return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWISCardGDescriptor instance = new CZFWISCardGDescriptor ();

  private static final String TYPE_KEY = "IS";

}

/* end class CZFWISCardGDescriptor */
