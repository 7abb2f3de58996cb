/*
 * Reports the type key GigaMux_OSAM to the card descriptor base, and keeps one normal and one
 * inverted descriptor for card delegates to reuse.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxOSAMCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWGigaMuxOSAMCardGDescriptor ()
  {
    super ();
  }
  public CZFWGigaMuxOSAMCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Picks the inverted or the normal shared descriptor by the flag, so every call with the same
   * flag returns the same object.
   */
  public static CZFWGigaMuxOSAMCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWGigaMuxOSAMCardGDescriptor instance = new CZFWGigaMuxOSAMCardGDescriptor ();
  private static CZFWGigaMuxOSAMCardGDescriptor invertedInstance = new CZFWGigaMuxOSAMCardGDescriptor (true);

  private static final String TYPE_KEY = "GigaMux_OSAM";

}

/* end class CZFWGigaMuxOSAMCardGDescriptor */
