/*
 * Builds a card delegate from the shared GigaMux_OSAMLP descriptor chosen by the inverted flag,
 * and gives it an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxOSAMLPCard extends CZFWCardGDelegate
{
  public CZFWGigaMuxOSAMLPCard (boolean inverted)
  {
    super (CZFWGigaMuxOSAMLPCardGDescriptor.instance (inverted));
  }

  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWGigaMuxOSAMLPCard */
