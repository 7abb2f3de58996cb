/*
 * Builds a card delegate from the shared GigaMux_OSC descriptor chosen by the inverted flag, and
 * gives it an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxOSCCard extends CZFWCardGDelegate
{
  public CZFWGigaMuxOSCCard (boolean inverted)
  {
    super (CZFWGigaMuxOSCCardGDescriptor.instance (inverted));
  }

  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWGigaMuxOSCCard */
