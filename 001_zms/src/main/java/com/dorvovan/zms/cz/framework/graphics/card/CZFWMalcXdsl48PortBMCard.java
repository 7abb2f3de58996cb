package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card for the MALC_XDSL_48_BM type. This one class serves both orientations.
 */
public class CZFWMalcXdsl48PortBMCard extends CZFWCardGDelegate
{
  /**
   * The flag chooses the shared normal or inverted descriptor.
   */
  public CZFWMalcXdsl48PortBMCard (boolean inverted)
  {
    super (CZFWMalcXdsl48PortBMCardGDescriptor.instance (inverted));
  }

  /**
   * Returns an empty label.
   */
  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWMalcXdsl48PortBMCard */
