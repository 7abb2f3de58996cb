/*
 * Builds a card delegate from the shared GigaMux_W2CMD descriptor chosen by the inverted flag, and
 * gives it an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxW2CMDCard extends CZFWCardGDelegate
{
  public CZFWGigaMuxW2CMDCard (boolean inverted)
  {
    super (CZFWGigaMuxW2CMDCardGDescriptor.instance (inverted));
  }

  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWGigaMuxW2CMDCard */
