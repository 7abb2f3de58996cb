package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxOFCDCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWGigaMuxOFCDCardGDescriptor ()
  {
    super ();
  }
  public CZFWGigaMuxOFCDCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns one of two shared objects, never a new one.
   */
  public static CZFWGigaMuxOFCDCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWGigaMuxOFCDCardGDescriptor instance = new CZFWGigaMuxOFCDCardGDescriptor ();
  private static CZFWGigaMuxOFCDCardGDescriptor invertedInstance = new CZFWGigaMuxOFCDCardGDescriptor (true);

  /**
   * This is a compile-time constant, so it is set before the static instances above are
   * constructed.
   */
  private static final String TYPE_KEY = "GigaMux_OFCD";

}

/* end class CZFWGigaMuxOFCDCardGDescriptor */
