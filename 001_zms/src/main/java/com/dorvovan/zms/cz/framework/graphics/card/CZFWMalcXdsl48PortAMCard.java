package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card for the MALC_XDSL_48_AM type. This one class serves both orientations.
 */
public class CZFWMalcXdsl48PortAMCard extends CZFWCardGDelegate
{
  /**
   * The flag chooses the shared normal or inverted descriptor.
   */
  public CZFWMalcXdsl48PortAMCard (boolean inverted)
  {
    super (CZFWMalcXdsl48PortAMCardGDescriptor.instance (inverted));
  }

  /**
   * Returns an empty label.
   */
  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWMalcXdsl48PortAMCard */
