package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxOCM10GLRCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWGigaMuxOCM10GLRCardGDescriptor ()
  {
    super ();
  }
  public CZFWGigaMuxOCM10GLRCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns one of two shared objects, never a new one.
   */
  public static CZFWGigaMuxOCM10GLRCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWGigaMuxOCM10GLRCardGDescriptor instance = new CZFWGigaMuxOCM10GLRCardGDescriptor ();
  private static CZFWGigaMuxOCM10GLRCardGDescriptor invertedInstance = new CZFWGigaMuxOCM10GLRCardGDescriptor (true);

  /**
   * This is a compile-time constant, so it is set before the static instances above are
   * constructed.
   */
  private static final String TYPE_KEY = "GigaMux_OCM10GLR";

}

/* end class CZFWGigaMuxOCM10GLRCardGDescriptor */
