package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card for the GigaMux_OFCD type. This one class serves both orientations.
 */
public class CZFWGigaMuxOFCDCard extends CZFWCardGDelegate
{
  /**
   * The flag chooses the shared normal or inverted descriptor.
   */
  public CZFWGigaMuxOFCDCard (boolean inverted)
  {
    super (CZFWGigaMuxOFCDCardGDescriptor.instance (inverted));
  }

  /**
   * Returns an empty label.
   */
  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWGigaMuxOFCDCard */
