package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card for the GigaMux_MPM type. This one class serves both orientations.
 */
public class CZFWGigaMuxMPMCard extends CZFWCardGDelegate
{
  /**
   * The flag chooses the shared normal or inverted descriptor.
   */
  public CZFWGigaMuxMPMCard (boolean inverted)
  {
    super (CZFWGigaMuxMPMCardGDescriptor.instance (inverted));
  }

  /**
   * Returns an empty label.
   */
  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWGigaMuxMPMCard */
