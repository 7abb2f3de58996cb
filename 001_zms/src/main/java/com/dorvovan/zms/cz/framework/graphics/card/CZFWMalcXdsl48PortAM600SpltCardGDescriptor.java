package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcXdsl48PortAM600SpltCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWMalcXdsl48PortAM600SpltCardGDescriptor ()
  {
    super ();
  }
  public CZFWMalcXdsl48PortAM600SpltCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns one of two shared objects, never a new one.
   */
  public static CZFWMalcXdsl48PortAM600SpltCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWMalcXdsl48PortAM600SpltCardGDescriptor instance = new CZFWMalcXdsl48PortAM600SpltCardGDescriptor ();
  private static CZFWMalcXdsl48PortAM600SpltCardGDescriptor invertedInstance = new CZFWMalcXdsl48PortAM600SpltCardGDescriptor (true);

  /**
   * This is a compile-time constant, so it is set before the static instances above are
   * constructed.
   */
  private static final String TYPE_KEY = "MALC_XDSL_48_AM_600_SPLT";

}

/* end class CZFWMalcXdsl48PortAM600SpltCardGDescriptor */
