/*
 * Builds a stand-alone card delegate around the shared MALC_100_48V_Gshdsl descriptor, and adds no
 * behavior of its own.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalc10048VGshdslCard extends CZFWStandAloneCardGDelegate
{
  public CZFWMalc10048VGshdslCard ()
  {
    super (CZFWMalc10048VGshdslCardGDescriptor.instance ());
  }

}

/* end class CZFWMalc10048VGshdslCard */
