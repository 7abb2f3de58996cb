package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card for the MALC_XDSL_48_AM_POTS type. This one class serves both orientations.
 */
public class CZFWMalcXdsl48PortAMPotsCard extends CZFWCardGDelegate
{
  /**
   * The flag chooses the shared normal or inverted descriptor.
   */
  public CZFWMalcXdsl48PortAMPotsCard (boolean inverted)
  {
    super (CZFWMalcXdsl48PortAMPotsCardGDescriptor.instance (inverted));
  }

  /**
   * Returns an empty label.
   */
  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWMalcXdsl48PortAMPotsCard */
