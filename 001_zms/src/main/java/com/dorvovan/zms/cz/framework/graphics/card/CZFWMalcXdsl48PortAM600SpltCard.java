package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card for the MALC_XDSL_48_AM_600_SPLT type. This one class serves both orientations.
 */
public class CZFWMalcXdsl48PortAM600SpltCard extends CZFWCardGDelegate
{
  /**
   * The flag chooses the shared normal or inverted descriptor.
   */
  public CZFWMalcXdsl48PortAM600SpltCard (boolean inverted)
  {
    super (CZFWMalcXdsl48PortAM600SpltCardGDescriptor.instance (inverted));
  }

  /**
   * Returns an empty label.
   */
  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWMalcXdsl48PortAM600SpltCard */
