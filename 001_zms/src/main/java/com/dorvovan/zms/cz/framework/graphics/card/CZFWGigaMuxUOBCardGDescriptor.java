/*
 * Reports the type key GigaMux_UOB to the card descriptor base, and keeps a normal and an inverted
 * descriptor that card delegates share.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxUOBCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWGigaMuxUOBCardGDescriptor ()
  {
    super ();
  }
  public CZFWGigaMuxUOBCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Picks the inverted or the normal shared descriptor by the flag, so every call with the same
   * flag returns the same object.
   */
  public static CZFWGigaMuxUOBCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWGigaMuxUOBCardGDescriptor instance = new CZFWGigaMuxUOBCardGDescriptor ();
  private static CZFWGigaMuxUOBCardGDescriptor invertedInstance = new CZFWGigaMuxUOBCardGDescriptor (true);

  private static final String TYPE_KEY = "GigaMux_UOB";

}

/* end class CZFWGigaMuxUOBCardGDescriptor */
