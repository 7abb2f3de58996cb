package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card for the GigaMux_OCM2 type. This one class serves both orientations.
 */
public class CZFWGigaMuxOCM2Card extends CZFWCardGDelegate
{
  /**
   * The flag chooses the shared normal or inverted descriptor.
   */
  public CZFWGigaMuxOCM2Card (boolean inverted)
  {
    super (CZFWGigaMuxOCM2CardGDescriptor.instance (inverted));
  }

  /**
   * Returns an empty label.
   */
  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWGigaMuxOCM2Card */
