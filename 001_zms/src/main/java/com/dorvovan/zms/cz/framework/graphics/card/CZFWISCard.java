/*
 * Builds a card delegate from the shared IS descriptor, and looks up its label in the
 * properties.application resource bundle under the key IS.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZFWISCard extends CZFWCardGDelegate
{
  public CZFWISCard ()
  {
    super (CZFWISCardGDescriptor.instance ());
  }

  protected String getLabel ()
  {
    return CZRResBundle.getString ("properties.application", "IS");
  }

}

/* end class CZFWISCard */
