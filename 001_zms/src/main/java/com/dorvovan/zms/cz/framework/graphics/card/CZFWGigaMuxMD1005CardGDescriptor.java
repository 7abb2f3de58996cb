package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxMD1005CardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWGigaMuxMD1005CardGDescriptor ()
  {
    super ();
  }
  public CZFWGigaMuxMD1005CardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns one of two shared objects, never a new one.
   */
  public static CZFWGigaMuxMD1005CardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWGigaMuxMD1005CardGDescriptor instance = new CZFWGigaMuxMD1005CardGDescriptor ();
  private static CZFWGigaMuxMD1005CardGDescriptor invertedInstance = new CZFWGigaMuxMD1005CardGDescriptor (true);

  /**
   * This is a compile-time constant, so it is set before the static instances above are
   * constructed.
   */
  private static final String TYPE_KEY = "GigaMux_MD1005";

}

/* end class CZFWGigaMuxMD1005CardGDescriptor */
