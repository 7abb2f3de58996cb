package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxMD10010CardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWGigaMuxMD10010CardGDescriptor ()
  {
    super ();
  }
  public CZFWGigaMuxMD10010CardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns one of two shared objects, never a new one.
   */
  public static CZFWGigaMuxMD10010CardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWGigaMuxMD10010CardGDescriptor instance = new CZFWGigaMuxMD10010CardGDescriptor ();
  private static CZFWGigaMuxMD10010CardGDescriptor invertedInstance = new CZFWGigaMuxMD10010CardGDescriptor (true);

  /**
   * This is a compile-time constant, so it is set before the static instances above are
   * constructed.
   */
  private static final String TYPE_KEY = "GigaMux_MD10010";

}

/* end class CZFWGigaMuxMD10010CardGDescriptor */
