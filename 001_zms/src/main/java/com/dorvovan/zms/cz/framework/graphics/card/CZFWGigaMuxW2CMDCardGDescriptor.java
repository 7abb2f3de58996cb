/*
 * Reports the type key GigaMux_W2CMD to the card descriptor base, and keeps one normal and one
 * inverted descriptor for card delegates to reuse.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxW2CMDCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWGigaMuxW2CMDCardGDescriptor ()
  {
    super ();
  }
  public CZFWGigaMuxW2CMDCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Picks the inverted or the normal shared descriptor by the flag, so every call with the same
   * flag returns the same object.
   */
  public static CZFWGigaMuxW2CMDCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWGigaMuxW2CMDCardGDescriptor instance = new CZFWGigaMuxW2CMDCardGDescriptor ();
  private static CZFWGigaMuxW2CMDCardGDescriptor invertedInstance = new CZFWGigaMuxW2CMDCardGDescriptor (true);

  private static final String TYPE_KEY = "GigaMux_W2CMD";

}

/* end class CZFWGigaMuxW2CMDCardGDescriptor */
