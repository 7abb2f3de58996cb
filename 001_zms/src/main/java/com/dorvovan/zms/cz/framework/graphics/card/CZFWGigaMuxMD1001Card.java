package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card for the GigaMux_MD1001 type. This one class serves both orientations.
 */
public class CZFWGigaMuxMD1001Card extends CZFWCardGDelegate
{
  /**
   * The flag chooses the shared normal or inverted descriptor.
   */
  public CZFWGigaMuxMD1001Card (boolean inverted)
  {
    super (CZFWGigaMuxMD1001CardGDescriptor.instance (inverted));
  }

  /**
   * Returns an empty label.
   */
  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWGigaMuxMD1001Card */
