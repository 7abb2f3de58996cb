package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card for the GigaMux_OCMU type. This one class serves both orientations.
 */
public class CZFWGigaMuxOCMUCard extends CZFWCardGDelegate
{
  /**
   * The flag chooses the shared normal or inverted descriptor.
   */
  public CZFWGigaMuxOCMUCard (boolean inverted)
  {
    super (CZFWGigaMuxOCMUCardGDescriptor.instance (inverted));
  }

  /**
   * Returns an empty label.
   */
  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWGigaMuxOCMUCard */
