/*
 * Builds a stand-alone card delegate around the shared MALC_100_Gige descriptor, with nothing else
 * added.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalc100GigeCard extends CZFWStandAloneCardGDelegate
{
  public CZFWMalc100GigeCard ()
  {
    super (CZFWMalc100GigeCardGDescriptor.instance ());
  }

}

/* end class CZFWMalc100GigeCard */
