package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxOFCMCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWGigaMuxOFCMCardGDescriptor ()
  {
    super ();
  }
  public CZFWGigaMuxOFCMCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns one of two shared objects, never a new one.
   */
  public static CZFWGigaMuxOFCMCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWGigaMuxOFCMCardGDescriptor instance = new CZFWGigaMuxOFCMCardGDescriptor ();
  private static CZFWGigaMuxOFCMCardGDescriptor invertedInstance = new CZFWGigaMuxOFCMCardGDescriptor (true);

  /**
   * This is a compile-time constant, so it is set before the static instances above are
   * constructed.
   */
  private static final String TYPE_KEY = "GigaMux_OFCM";

}

/* end class CZFWGigaMuxOFCMCardGDescriptor */
