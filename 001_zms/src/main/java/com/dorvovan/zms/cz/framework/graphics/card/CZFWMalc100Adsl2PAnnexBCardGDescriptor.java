/*
 * Reports the type key MALC_100_Adsl2P_AnnexB to the base card descriptor, and gives every caller
 * of instance() the one object created when the class loads.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalc100Adsl2PAnnexBCardGDescriptor extends CZFWBaseCardGDescriptor
{

  public static CZFWMalc100Adsl2PAnnexBCardGDescriptor instance ()
  {
    return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWMalc100Adsl2PAnnexBCardGDescriptor instance = new CZFWMalc100Adsl2PAnnexBCardGDescriptor ();

  private static final String TYPE_KEY = "MALC_100_Adsl2P_AnnexB";

}

/* end class CZFWMalc100Adsl2PAnnexBCardGDescriptor */
