/*
 * Builds a card delegate from the shared GigaMux_UPSM descriptor chosen by the inverted flag, and
 * gives it an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxUPSMCard extends CZFWCardGDelegate
{
  public CZFWGigaMuxUPSMCard (boolean inverted)
  {
    super (CZFWGigaMuxUPSMCardGDescriptor.instance (inverted));
  }

  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWGigaMuxUPSMCard */
