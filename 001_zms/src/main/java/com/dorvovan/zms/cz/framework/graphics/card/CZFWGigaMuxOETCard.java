package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card for the GigaMux_OET type. This one class serves both orientations.
 */
public class CZFWGigaMuxOETCard extends CZFWCardGDelegate
{
  /**
   * The flag chooses the shared normal or inverted descriptor.
   */
  public CZFWGigaMuxOETCard (boolean inverted)
  {
    super (CZFWGigaMuxOETCardGDescriptor.instance (inverted));
  }

  /**
   * Returns an empty label.
   */
  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWGigaMuxOETCard */
