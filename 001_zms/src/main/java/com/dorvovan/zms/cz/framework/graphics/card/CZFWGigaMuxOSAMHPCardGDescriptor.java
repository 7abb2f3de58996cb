/*
 * Reports the type key GigaMux_OSAMHP to the card descriptor base, and keeps one normal and one
 * inverted descriptor, both made when the class loads, for card delegates to reuse.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxOSAMHPCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWGigaMuxOSAMHPCardGDescriptor ()
  {
    super ();
  }
  public CZFWGigaMuxOSAMHPCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns the inverted shared descriptor when the flag is true and the normal one otherwise, so
   * repeated calls give the same object.
   */
  public static CZFWGigaMuxOSAMHPCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWGigaMuxOSAMHPCardGDescriptor instance = new CZFWGigaMuxOSAMHPCardGDescriptor ();
  private static CZFWGigaMuxOSAMHPCardGDescriptor invertedInstance = new CZFWGigaMuxOSAMHPCardGDescriptor (true);

  private static final String TYPE_KEY = "GigaMux_OSAMHP";

}

/* end class CZFWGigaMuxOSAMHPCardGDescriptor */
