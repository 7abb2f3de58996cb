/*
 * Builds a stand-alone card delegate around the shared MALC_100_Adsl2P_AnnexB descriptor, and adds
 * no behavior of its own.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalc100Adsl2PAnnexBCard extends CZFWStandAloneCardGDelegate
{
  public CZFWMalc100Adsl2PAnnexBCard ()
  {
    super (CZFWMalc100Adsl2PAnnexBCardGDescriptor.instance ());
  }

}

/* end class CZFWMalc100Adsl2PAnnexBCard */
