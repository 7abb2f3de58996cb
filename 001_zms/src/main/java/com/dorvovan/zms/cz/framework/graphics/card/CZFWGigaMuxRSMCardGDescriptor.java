/*
 * Reports the type key GigaMux_RSM to the card descriptor base, and keeps a normal and an inverted
 * descriptor that card delegates share.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxRSMCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWGigaMuxRSMCardGDescriptor ()
  {
    super ();
  }
  public CZFWGigaMuxRSMCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Picks the inverted or the normal shared descriptor by the flag, so every call with the same
   * flag returns the same object.
   */
  public static CZFWGigaMuxRSMCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWGigaMuxRSMCardGDescriptor instance = new CZFWGigaMuxRSMCardGDescriptor ();
  private static CZFWGigaMuxRSMCardGDescriptor invertedInstance = new CZFWGigaMuxRSMCardGDescriptor (true);

  private static final String TYPE_KEY = "GigaMux_RSM";

}

/* end class CZFWGigaMuxRSMCardGDescriptor */
