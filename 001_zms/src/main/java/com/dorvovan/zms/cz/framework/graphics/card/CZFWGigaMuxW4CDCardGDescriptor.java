/*
 * Reports the type key GigaMux_W4CD to the card descriptor base, and keeps one normal and one
 * inverted descriptor for card delegates to reuse.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxW4CDCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWGigaMuxW4CDCardGDescriptor ()
  {
    super ();
  }
  public CZFWGigaMuxW4CDCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Picks the inverted or the normal shared descriptor by the flag, so every call with the same
   * flag returns the same object.
   */
  public static CZFWGigaMuxW4CDCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWGigaMuxW4CDCardGDescriptor instance = new CZFWGigaMuxW4CDCardGDescriptor ();
  private static CZFWGigaMuxW4CDCardGDescriptor invertedInstance = new CZFWGigaMuxW4CDCardGDescriptor (true);

  private static final String TYPE_KEY = "GigaMux_W4CD";

}

/* end class CZFWGigaMuxW4CDCardGDescriptor */
