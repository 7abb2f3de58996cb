package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxMD1001CardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWGigaMuxMD1001CardGDescriptor ()
  {
    super ();
  }
  public CZFWGigaMuxMD1001CardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns one of two shared objects, never a new one.
   */
  public static CZFWGigaMuxMD1001CardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWGigaMuxMD1001CardGDescriptor instance = new CZFWGigaMuxMD1001CardGDescriptor ();
  private static CZFWGigaMuxMD1001CardGDescriptor invertedInstance = new CZFWGigaMuxMD1001CardGDescriptor (true);

  /**
   * This is a compile-time constant, so it is set before the static instances above are
   * constructed.
   */
  private static final String TYPE_KEY = "GigaMux_MD1001";

}

/* end class CZFWGigaMuxMD1001CardGDescriptor */
