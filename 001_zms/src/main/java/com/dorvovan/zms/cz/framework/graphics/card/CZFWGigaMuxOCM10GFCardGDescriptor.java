package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxOCM10GFCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWGigaMuxOCM10GFCardGDescriptor ()
  {
    super ();
  }
  public CZFWGigaMuxOCM10GFCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns one of two shared objects, never a new one.
   */
  public static CZFWGigaMuxOCM10GFCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWGigaMuxOCM10GFCardGDescriptor instance = new CZFWGigaMuxOCM10GFCardGDescriptor ();
  private static CZFWGigaMuxOCM10GFCardGDescriptor invertedInstance = new CZFWGigaMuxOCM10GFCardGDescriptor (true);

  /**
   * This is a compile-time constant, so it is set before the static instances above are
   * constructed.
   */
  private static final String TYPE_KEY = "GigaMux_OCM10GF";

}

/* end class CZFWGigaMuxOCM10GFCardGDescriptor */
