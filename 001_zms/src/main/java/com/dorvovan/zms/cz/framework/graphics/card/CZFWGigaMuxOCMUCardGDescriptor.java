package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxOCMUCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWGigaMuxOCMUCardGDescriptor ()
  {
    super ();
  }
  public CZFWGigaMuxOCMUCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns one of two shared objects, never a new one.
   */
  public static CZFWGigaMuxOCMUCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWGigaMuxOCMUCardGDescriptor instance = new CZFWGigaMuxOCMUCardGDescriptor ();
  private static CZFWGigaMuxOCMUCardGDescriptor invertedInstance = new CZFWGigaMuxOCMUCardGDescriptor (true);

  /**
   * This is a compile-time constant, so it is set before the static instances above are
   * constructed.
   */
  private static final String TYPE_KEY = "GigaMux_OCMU";

}

/* end class CZFWGigaMuxOCMUCardGDescriptor */
