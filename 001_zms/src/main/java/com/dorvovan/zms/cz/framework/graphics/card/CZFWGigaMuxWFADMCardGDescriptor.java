/*
 * Reports the type key GigaMux_WFADM to the card descriptor base, and keeps one normal and one
 * inverted descriptor for card delegates to reuse.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxWFADMCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWGigaMuxWFADMCardGDescriptor ()
  {
    super ();
  }
  public CZFWGigaMuxWFADMCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Picks the inverted or the normal shared descriptor by the flag, so every call with the same
   * flag returns the same object.
   */
  public static CZFWGigaMuxWFADMCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWGigaMuxWFADMCardGDescriptor instance = new CZFWGigaMuxWFADMCardGDescriptor ();
  private static CZFWGigaMuxWFADMCardGDescriptor invertedInstance = new CZFWGigaMuxWFADMCardGDescriptor (true);

  private static final String TYPE_KEY = "GigaMux_WFADM";

}

/* end class CZFWGigaMuxWFADMCardGDescriptor */
