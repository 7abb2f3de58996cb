package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxOCM4GCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWGigaMuxOCM4GCardGDescriptor ()
  {
    super ();
  }
  public CZFWGigaMuxOCM4GCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns one of two shared objects, never a new one.
   */
  public static CZFWGigaMuxOCM4GCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWGigaMuxOCM4GCardGDescriptor instance = new CZFWGigaMuxOCM4GCardGDescriptor ();
  private static CZFWGigaMuxOCM4GCardGDescriptor invertedInstance = new CZFWGigaMuxOCM4GCardGDescriptor (true);

  /**
   * This is a compile-time constant, so it is set before the static instances above are
   * constructed.
   */
  private static final String TYPE_KEY = "GigaMux_OCM4G";

}

/* end class CZFWGigaMuxOCM4GCardGDescriptor */
