/*
 * Builds a card delegate from the shared GigaMux_W4CD descriptor chosen by the inverted flag, and
 * gives it an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxW4CDCard extends CZFWCardGDelegate
{
  public CZFWGigaMuxW4CDCard (boolean inverted)
  {
    super (CZFWGigaMuxW4CDCardGDescriptor.instance (inverted));
  }

  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWGigaMuxW4CDCard */
