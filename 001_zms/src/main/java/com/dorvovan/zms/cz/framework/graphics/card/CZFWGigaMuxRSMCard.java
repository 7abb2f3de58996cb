/*
 * Builds a card delegate from the shared GigaMux_RSM descriptor chosen by the inverted flag, and
 * gives it an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxRSMCard extends CZFWCardGDelegate
{
  public CZFWGigaMuxRSMCard (boolean inverted)
  {
    super (CZFWGigaMuxRSMCardGDescriptor.instance (inverted));
  }

  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWGigaMuxRSMCard */
