/*
 * Builds a card delegate from the shared GigaMux_UOB descriptor chosen by the inverted flag, and
 * gives it an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxUOBCard extends CZFWCardGDelegate
{
  public CZFWGigaMuxUOBCard (boolean inverted)
  {
    super (CZFWGigaMuxUOBCardGDescriptor.instance (inverted));
  }

  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWGigaMuxUOBCard */
