package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card for the GigaMux_MD10010 type. This one class serves both orientations.
 */
public class CZFWGigaMuxMD10010Card extends CZFWCardGDelegate
{
  /**
   * The flag chooses the shared normal or inverted descriptor.
   */
  public CZFWGigaMuxMD10010Card (boolean inverted)
  {
    super (CZFWGigaMuxMD10010CardGDescriptor.instance (inverted));
  }

  /**
   * Returns an empty label.
   */
  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWGigaMuxMD10010Card */
