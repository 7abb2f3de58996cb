package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card for the GigaMux_OCM10G type. This one class serves both orientations.
 */
public class CZFWGigaMuxOCM10GCard extends CZFWCardGDelegate
{
  /**
   * The flag chooses the shared normal or inverted descriptor.
   */
  public CZFWGigaMuxOCM10GCard (boolean inverted)
  {
    super (CZFWGigaMuxOCM10GCardGDescriptor.instance (inverted));
  }

  /**
   * Returns an empty label.
   */
  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWGigaMuxOCM10GCard */
