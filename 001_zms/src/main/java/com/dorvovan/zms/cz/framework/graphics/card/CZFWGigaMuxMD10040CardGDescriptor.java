package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxMD10040CardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWGigaMuxMD10040CardGDescriptor ()
  {
    super ();
  }
  public CZFWGigaMuxMD10040CardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns one of two shared objects, never a new one.
   */
  public static CZFWGigaMuxMD10040CardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWGigaMuxMD10040CardGDescriptor instance = new CZFWGigaMuxMD10040CardGDescriptor ();
  private static CZFWGigaMuxMD10040CardGDescriptor invertedInstance = new CZFWGigaMuxMD10040CardGDescriptor (true);

  /**
   * This is a compile-time constant, so it is set before the static instances above are
   * constructed.
   */
  private static final String TYPE_KEY = "GigaMux_MD10040";

}

/* end class CZFWGigaMuxMD10040CardGDescriptor */
