package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxOCMECardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWGigaMuxOCMECardGDescriptor ()
  {
    super ();
  }
  public CZFWGigaMuxOCMECardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns one of two shared objects, never a new one.
   */
  public static CZFWGigaMuxOCMECardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWGigaMuxOCMECardGDescriptor instance = new CZFWGigaMuxOCMECardGDescriptor ();
  private static CZFWGigaMuxOCMECardGDescriptor invertedInstance = new CZFWGigaMuxOCMECardGDescriptor (true);

  /**
   * This is a compile-time constant, so it is set before the static instances above are
   * constructed.
   */
  private static final String TYPE_KEY = "GigaMux_OCME";

}

/* end class CZFWGigaMuxOCMECardGDescriptor */
