/*
 * Reports the type key GigaMux_UPSM to the card descriptor base, and keeps one normal and one
 * inverted descriptor for card delegates to reuse.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxUPSMCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWGigaMuxUPSMCardGDescriptor ()
  {
    super ();
  }
  public CZFWGigaMuxUPSMCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Picks the inverted or the normal shared descriptor by the flag, so every call with the same
   * flag returns the same object.
   */
  public static CZFWGigaMuxUPSMCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWGigaMuxUPSMCardGDescriptor instance = new CZFWGigaMuxUPSMCardGDescriptor ();
  private static CZFWGigaMuxUPSMCardGDescriptor invertedInstance = new CZFWGigaMuxUPSMCardGDescriptor (true);

  private static final String TYPE_KEY = "GigaMux_UPSM";

}

/* end class CZFWGigaMuxUPSMCardGDescriptor */
