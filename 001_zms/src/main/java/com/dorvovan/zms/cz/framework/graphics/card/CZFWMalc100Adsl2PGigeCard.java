/*
 * Builds a stand-alone card delegate around the shared MALC_100_Adsl2P_Gige descriptor, and adds
 * no behavior of its own.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalc100Adsl2PGigeCard extends CZFWStandAloneCardGDelegate
{
  public CZFWMalc100Adsl2PGigeCard ()
  {
    super (CZFWMalc100Adsl2PGigeCardGDescriptor.instance ());
  }

}

/* end class CZFWMalc100Adsl2PGigeCard */
