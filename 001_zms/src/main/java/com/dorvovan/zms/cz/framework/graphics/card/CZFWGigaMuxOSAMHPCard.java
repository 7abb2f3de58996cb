/*
 * Builds a card delegate from the shared GigaMux_OSAMHP descriptor chosen by the inverted flag,
 * and gives it an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxOSAMHPCard extends CZFWCardGDelegate
{
  public CZFWGigaMuxOSAMHPCard (boolean inverted)
  {
    super (CZFWGigaMuxOSAMHPCardGDescriptor.instance (inverted));
  }

  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWGigaMuxOSAMHPCard */
