/*
 * Builds a card delegate from the shared GigaMux_OSAM descriptor chosen by the inverted flag, and
 * gives it an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxOSAMCard extends CZFWCardGDelegate
{
  public CZFWGigaMuxOSAMCard (boolean inverted)
  {
    super (CZFWGigaMuxOSAMCardGDescriptor.instance (inverted));
  }

  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWGigaMuxOSAMCard */
