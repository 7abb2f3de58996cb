/*
 * Reports the type key MALC_100_Gshdsl to the base card descriptor, and gives every caller of
 * instance() the one object created at class load.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalc100GshdslCardGDescriptor extends CZFWBaseCardGDescriptor
{

  public static CZFWMalc100GshdslCardGDescriptor instance ()
  {
    return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWMalc100GshdslCardGDescriptor instance = new CZFWMalc100GshdslCardGDescriptor ();

  private static final String TYPE_KEY = "MALC_100_Gshdsl";

}

/* end class CZFWMalc100GshdslCardGDescriptor */
