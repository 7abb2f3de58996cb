/*
 * Builds a card delegate from the shared GigaMux_W4CM descriptor chosen by the inverted flag, and
 * gives it an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxW4CMCard extends CZFWCardGDelegate
{
  public CZFWGigaMuxW4CMCard (boolean inverted)
  {
    super (CZFWGigaMuxW4CMCardGDescriptor.instance (inverted));
  }

  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWGigaMuxW4CMCard */
