/*
 * Builds a stand-alone card delegate around the shared MALC_100_Gshdsl descriptor, with nothing
 * else added.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalc100GshdslCard extends CZFWStandAloneCardGDelegate
{
  public CZFWMalc100GshdslCard ()
  {
    super (CZFWMalc100GshdslCardGDescriptor.instance ());
  }

}

/* end class CZFWMalc100GshdslCard */
