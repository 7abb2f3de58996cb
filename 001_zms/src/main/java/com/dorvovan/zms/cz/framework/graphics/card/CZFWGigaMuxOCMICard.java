package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card for the GigaMux_OCMI type. This one class serves both orientations.
 */
public class CZFWGigaMuxOCMICard extends CZFWCardGDelegate
{
  /**
   * The flag chooses the shared normal or inverted descriptor.
   */
  public CZFWGigaMuxOCMICard (boolean inverted)
  {
    super (CZFWGigaMuxOCMICardGDescriptor.instance (inverted));
  }

  /**
   * Returns an empty label.
   */
  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWGigaMuxOCMICard */
