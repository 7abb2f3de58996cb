package com.dorvovan.zms.cz.framework.graphics.card;

/**
 * Card for the GigaMux_OCM10GLR type. This one class serves both orientations.
 */
public class CZFWGigaMuxOCM10GLRCard extends CZFWCardGDelegate
{
  /**
   * The flag chooses the shared normal or inverted descriptor.
   */
  public CZFWGigaMuxOCM10GLRCard (boolean inverted)
  {
    super (CZFWGigaMuxOCM10GLRCardGDescriptor.instance (inverted));
  }

  /**
   * Returns an empty label.
   */
  protected String getLabel ()
  {
    return "";
  }

}

/* end class CZFWGigaMuxOCM10GLRCard */
