package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card for the GigaMux_OCM4G type. This one class serves both orientations.
 */
public class CZFWGigaMuxOCM4GCard extends CZFWCardGDelegate
{
  /**
   * The flag chooses the shared normal or inverted descriptor.
   */
  public CZFWGigaMuxOCM4GCard (boolean inverted)
  {
    super (CZFWGigaMuxOCM4GCardGDescriptor.instance (inverted));
  }

  /**
   * Returns an empty label.
   */
  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWGigaMuxOCM4GCard */
