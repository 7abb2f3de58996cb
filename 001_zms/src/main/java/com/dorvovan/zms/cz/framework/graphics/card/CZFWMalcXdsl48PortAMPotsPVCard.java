package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card for the MALC_XDSL_48_AM_POTS_PV type. This one class serves both orientations.
 */
public class CZFWMalcXdsl48PortAMPotsPVCard extends CZFWCardGDelegate
{
  /**
   * The flag chooses the shared normal or inverted descriptor.
   */
  public CZFWMalcXdsl48PortAMPotsPVCard (boolean inverted)
  {
    super (CZFWMalcXdsl48PortAMPotsPVCardGDescriptor.instance (inverted));
  }

  /**
   * Returns an empty label.
   */
  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWMalcXdsl48PortAMPotsPVCard */
