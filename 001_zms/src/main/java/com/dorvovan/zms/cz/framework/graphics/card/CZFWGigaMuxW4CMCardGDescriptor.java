/*
 * Reports the type key GigaMux_W4CM to the card descriptor base, and keeps one normal and one
 * inverted descriptor for card delegates to reuse.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxW4CMCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWGigaMuxW4CMCardGDescriptor ()
  {
    super ();
  }
  public CZFWGigaMuxW4CMCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Picks the inverted or the normal shared descriptor by the flag, so every call with the same
   * flag returns the same object.
   */
  public static CZFWGigaMuxW4CMCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWGigaMuxW4CMCardGDescriptor instance = new CZFWGigaMuxW4CMCardGDescriptor ();
  private static CZFWGigaMuxW4CMCardGDescriptor invertedInstance = new CZFWGigaMuxW4CMCardGDescriptor (true);

  private static final String TYPE_KEY = "GigaMux_W4CM";

}

/* end class CZFWGigaMuxW4CMCardGDescriptor */
