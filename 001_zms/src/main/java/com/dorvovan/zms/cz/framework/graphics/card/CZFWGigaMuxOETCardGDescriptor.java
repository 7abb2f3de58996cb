package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxOETCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWGigaMuxOETCardGDescriptor ()
  {
    super ();
  }
  public CZFWGigaMuxOETCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns one of two shared objects, never a new one.
   */
  public static CZFWGigaMuxOETCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWGigaMuxOETCardGDescriptor instance = new CZFWGigaMuxOETCardGDescriptor ();
  private static CZFWGigaMuxOETCardGDescriptor invertedInstance = new CZFWGigaMuxOETCardGDescriptor (true);

  /**
   * This is a compile-time constant, so it is set before the static instances above are
   * constructed.
   */
  private static final String TYPE_KEY = "GigaMux_OET";

}

/* end class CZFWGigaMuxOETCardGDescriptor */
