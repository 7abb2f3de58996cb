package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card for the GigaMux_OCM10GF type. This one class serves both orientations.
 */
public class CZFWGigaMuxOCM10GFCard extends CZFWCardGDelegate
{
  /**
   * The flag chooses the shared normal or inverted descriptor.
   */
  public CZFWGigaMuxOCM10GFCard (boolean inverted)
  {
    super (CZFWGigaMuxOCM10GFCardGDescriptor.instance (inverted));
  }

  /**
   * Returns an empty label.
   */
  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWGigaMuxOCM10GFCard */
