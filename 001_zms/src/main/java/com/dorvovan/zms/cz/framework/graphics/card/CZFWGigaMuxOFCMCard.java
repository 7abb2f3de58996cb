package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card for the GigaMux_OFCM type. This one class serves both orientations.
 */
public class CZFWGigaMuxOFCMCard extends CZFWCardGDelegate
{
  /**
   * The flag chooses the shared normal or inverted descriptor.
   */
  public CZFWGigaMuxOFCMCard (boolean inverted)
  {
    super (CZFWGigaMuxOFCMCardGDescriptor.instance (inverted));
  }

  /**
   * Returns an empty label.
   */
  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWGigaMuxOFCMCard */
