package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card for the GigaMux_MD1005 type. This one class serves both orientations.
 */
public class CZFWGigaMuxMD1005Card extends CZFWCardGDelegate
{
  /**
   * The flag chooses the shared normal or inverted descriptor.
   */
  public CZFWGigaMuxMD1005Card (boolean inverted)
  {
    super (CZFWGigaMuxMD1005CardGDescriptor.instance (inverted));
  }

  /**
   * Returns an empty label.
   */
  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWGigaMuxMD1005Card */
