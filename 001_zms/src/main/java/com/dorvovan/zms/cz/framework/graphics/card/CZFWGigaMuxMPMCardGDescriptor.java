package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWGigaMuxMPMCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWGigaMuxMPMCardGDescriptor ()
  {
    super ();
  }
  public CZFWGigaMuxMPMCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns one of two shared objects, never a new one.
   */
  public static CZFWGigaMuxMPMCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWGigaMuxMPMCardGDescriptor instance = new CZFWGigaMuxMPMCardGDescriptor ();
  private static CZFWGigaMuxMPMCardGDescriptor invertedInstance = new CZFWGigaMuxMPMCardGDescriptor (true);

  /**
   * This is a compile-time constant, so it is set before the static instances above are
   * constructed.
   */
  private static final String TYPE_KEY = "GigaMux_MPM";

}

/* end class CZFWGigaMuxMPMCardGDescriptor */
