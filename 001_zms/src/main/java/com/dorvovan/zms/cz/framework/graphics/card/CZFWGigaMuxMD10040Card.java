package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card for the GigaMux_MD10040 type. This one class serves both orientations.
 */
public class CZFWGigaMuxMD10040Card extends CZFWCardGDelegate
{
  /**
   * The flag chooses the shared normal or inverted descriptor.
   */
  public CZFWGigaMuxMD10040Card (boolean inverted)
  {
    super (CZFWGigaMuxMD10040CardGDescriptor.instance (inverted));
  }

  /**
   * Returns an empty label.
   */
  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWGigaMuxMD10040Card */
