package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card for the MALC_XDSL_48_AM_SPLT type. This one class serves both orientations.
 */
public class CZFWMalcXdsl48PortAMSpltCard extends CZFWCardGDelegate
{
  /**
   * The flag chooses the shared normal or inverted descriptor.
   */
  public CZFWMalcXdsl48PortAMSpltCard (boolean inverted)
  {
    super (CZFWMalcXdsl48PortAMSpltCardGDescriptor.instance (inverted));
  }

  /**
   * Returns an empty label.
   */
  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWMalcXdsl48PortAMSpltCard */
