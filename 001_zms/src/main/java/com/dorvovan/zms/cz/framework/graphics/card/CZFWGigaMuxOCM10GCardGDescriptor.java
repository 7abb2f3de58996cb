package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxOCM10GCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWGigaMuxOCM10GCardGDescriptor ()
  {
    super ();
  }
  public CZFWGigaMuxOCM10GCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns one of two shared objects, never a new one.
   */
  public static CZFWGigaMuxOCM10GCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWGigaMuxOCM10GCardGDescriptor instance = new CZFWGigaMuxOCM10GCardGDescriptor ();
  private static CZFWGigaMuxOCM10GCardGDescriptor invertedInstance = new CZFWGigaMuxOCM10GCardGDescriptor (true);

  /**
   * This is a compile-time constant, so it is set before the static instances above are
   * constructed.
   */
  private static final String TYPE_KEY = "GigaMux_OCM10G";

}

/* end class CZFWGigaMuxOCM10GCardGDescriptor */
