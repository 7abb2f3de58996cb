/*
 * Builds a card delegate from the shared GigaMux_WFADM descriptor chosen by the inverted flag, and
 * gives it an empty label.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxWFADMCard extends CZFWCardGDelegate
{
  public CZFWGigaMuxWFADMCard (boolean inverted)
  {
    super (CZFWGigaMuxWFADMCardGDescriptor.instance (inverted));
  }

  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWGigaMuxWFADMCard */
