/*
 * Reports the type key GigaMux_TAP to the card descriptor base, and keeps a normal and an inverted
 * descriptor that card delegates share.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxTAPCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWGigaMuxTAPCardGDescriptor ()
  {
    super ();
  }
  public CZFWGigaMuxTAPCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Picks the inverted or the normal shared descriptor by the flag, so every call with the same
   * flag returns the same object.
   */
  public static CZFWGigaMuxTAPCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWGigaMuxTAPCardGDescriptor instance = new CZFWGigaMuxTAPCardGDescriptor ();
  private static CZFWGigaMuxTAPCardGDescriptor invertedInstance = new CZFWGigaMuxTAPCardGDescriptor (true);

  private static final String TYPE_KEY = "GigaMux_TAP";

}

/* end class CZFWGigaMuxTAPCardGDescriptor */
