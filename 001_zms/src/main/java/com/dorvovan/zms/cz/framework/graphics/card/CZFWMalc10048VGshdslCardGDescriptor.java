/*
 * Reports the type key MALC_100_48V_Gshdsl to the base card descriptor, and gives every caller of
 * instance() the one object created when the class loads.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalc10048VGshdslCardGDescriptor extends CZFWBaseCardGDescriptor
{

  public static CZFWMalc10048VGshdslCardGDescriptor instance ()
  {
    return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWMalc10048VGshdslCardGDescriptor instance = new CZFWMalc10048VGshdslCardGDescriptor ();

  private static final String TYPE_KEY = "MALC_100_48V_Gshdsl";

}

/* end class CZFWMalc10048VGshdslCardGDescriptor */
