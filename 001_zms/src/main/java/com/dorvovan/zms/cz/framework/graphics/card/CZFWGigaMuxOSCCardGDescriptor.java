/*
 * Reports the type key GigaMux_OSC to the card descriptor base, and keeps a normal and an inverted
 * descriptor that card delegates share.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxOSCCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWGigaMuxOSCCardGDescriptor ()
  {
    super ();
  }
  public CZFWGigaMuxOSCCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Picks the inverted or the normal shared descriptor by the flag, so every call with the same
   * flag returns the same object.
   */
  public static CZFWGigaMuxOSCCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWGigaMuxOSCCardGDescriptor instance = new CZFWGigaMuxOSCCardGDescriptor ();
  private static CZFWGigaMuxOSCCardGDescriptor invertedInstance = new CZFWGigaMuxOSCCardGDescriptor (true);

  private static final String TYPE_KEY = "GigaMux_OSC";

}

/* end class CZFWGigaMuxOSCCardGDescriptor */
