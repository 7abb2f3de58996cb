/*
 * Reports the type key GigaMux_OSAMLP to the card descriptor base, and keeps one normal and one
 * inverted descriptor, both made when the class loads, for card delegates to reuse.
 */
package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxOSAMLPCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWGigaMuxOSAMLPCardGDescriptor ()
  {
    super ();
  }
  public CZFWGigaMuxOSAMLPCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns the inverted shared descriptor when the flag is true and the normal one otherwise, so
   * repeated calls give the same object.
   */
  public static CZFWGigaMuxOSAMLPCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWGigaMuxOSAMLPCardGDescriptor instance = new CZFWGigaMuxOSAMLPCardGDescriptor ();
  private static CZFWGigaMuxOSAMLPCardGDescriptor invertedInstance = new CZFWGigaMuxOSAMLPCardGDescriptor (true);

  private static final String TYPE_KEY = "GigaMux_OSAMLP";

}

/* end class CZFWGigaMuxOSAMLPCardGDescriptor */
