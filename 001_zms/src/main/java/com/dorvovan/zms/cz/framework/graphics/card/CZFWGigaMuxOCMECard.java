package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card for the GigaMux_OCME type. This one class serves both orientations.
 */
public class CZFWGigaMuxOCMECard extends CZFWCardGDelegate
{
  /**
   * The flag chooses the shared normal or inverted descriptor.
   */
  public CZFWGigaMuxOCMECard (boolean inverted)
  {
    super (CZFWGigaMuxOCMECardGDescriptor.instance (inverted));
  }

  /**
   * Returns an empty label.
   */
  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWGigaMuxOCMECard */
