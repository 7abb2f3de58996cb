package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card for the MALC_XDSL_48_BCOM_AM type. This one class serves both orientations.
 */
public class CZFWMalcXdsl48PortBcomAMCard extends CZFWCardGDelegate
{
  /**
   * The flag chooses the shared normal or inverted descriptor.
   */
  public CZFWMalcXdsl48PortBcomAMCard (boolean inverted)
  {
    super (CZFWMalcXdsl48PortBcomAMCardGDescriptor.instance (inverted));
  }

  /**
   * Returns an empty label.
   */
  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWMalcXdsl48PortBcomAMCard */
