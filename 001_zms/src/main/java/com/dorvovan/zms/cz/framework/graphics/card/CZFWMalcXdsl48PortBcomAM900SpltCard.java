package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card for the MALC_XDSL_48_BCOM_AM_900_SPLT type. This one class serves both orientations.
 */
public class CZFWMalcXdsl48PortBcomAM900SpltCard extends CZFWCardGDelegate
{
  /**
   * The flag chooses the shared normal or inverted descriptor.
   */
  public CZFWMalcXdsl48PortBcomAM900SpltCard (boolean inverted)
  {
    super (CZFWMalcXdsl48PortBcomAM900SpltCardGDescriptor.instance (inverted));
  }

  /**
   * Returns an empty label.
   */
  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWMalcXdsl48PortBcomAM900SpltCard */
