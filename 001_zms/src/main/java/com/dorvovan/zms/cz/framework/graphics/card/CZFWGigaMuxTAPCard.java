/*
 * Builds a card delegate from the shared GigaMux_TAP descriptor chosen by the inverted flag, and
 * gives it an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxTAPCard extends CZFWCardGDelegate
{
  public CZFWGigaMuxTAPCard (boolean inverted)
  {
    super (CZFWGigaMuxTAPCardGDescriptor.instance (inverted));
  }

  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWGigaMuxTAPCard */
