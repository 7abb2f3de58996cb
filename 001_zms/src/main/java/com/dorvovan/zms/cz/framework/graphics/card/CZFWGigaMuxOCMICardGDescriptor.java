package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxOCMICardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWGigaMuxOCMICardGDescriptor ()
  {
    super ();
  }
  public CZFWGigaMuxOCMICardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns one of two shared objects, never a new one.
   */
  public static CZFWGigaMuxOCMICardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWGigaMuxOCMICardGDescriptor instance = new CZFWGigaMuxOCMICardGDescriptor ();
  private static CZFWGigaMuxOCMICardGDescriptor invertedInstance = new CZFWGigaMuxOCMICardGDescriptor (true);

  /**
   * This is a compile-time constant, so it is set before the static instances above are
   * constructed.
   */
  private static final String TYPE_KEY = "GigaMux_OCMI";

}

/* end class CZFWGigaMuxOCMICardGDescriptor */
