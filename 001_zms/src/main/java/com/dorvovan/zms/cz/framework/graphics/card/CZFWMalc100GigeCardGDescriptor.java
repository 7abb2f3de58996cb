/*
 * Reports the type key MALC_100_Gige to the base card descriptor, and gives every caller of
 * instance() the one object created at class load.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalc100GigeCardGDescriptor extends CZFWBaseCardGDescriptor
{

  public static CZFWMalc100GigeCardGDescriptor instance ()
  {
    return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWMalc100GigeCardGDescriptor instance = new CZFWMalc100GigeCardGDescriptor ();

  private static final String TYPE_KEY = "MALC_100_Gige";

}

/* end class CZFWMalc100GigeCardGDescriptor */
