package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxOCM2CardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWGigaMuxOCM2CardGDescriptor ()
  {
    super ();
  }
  public CZFWGigaMuxOCM2CardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns one of two shared objects, never a new one.
   */
  public static CZFWGigaMuxOCM2CardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWGigaMuxOCM2CardGDescriptor instance = new CZFWGigaMuxOCM2CardGDescriptor ();
  private static CZFWGigaMuxOCM2CardGDescriptor invertedInstance = new CZFWGigaMuxOCM2CardGDescriptor (true);

  /**
   * This is a compile-time constant, so it is set before the static instances above are
   * constructed.
   */
  private static final String TYPE_KEY = "GigaMux_OCM2";

}

/* end class CZFWGigaMuxOCM2CardGDescriptor */
