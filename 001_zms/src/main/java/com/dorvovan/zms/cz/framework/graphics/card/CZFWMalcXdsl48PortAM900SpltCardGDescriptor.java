package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcXdsl48PortAM900SpltCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWMalcXdsl48PortAM900SpltCardGDescriptor ()
  {
    super ();
  }
  public CZFWMalcXdsl48PortAM900SpltCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns one of two shared objects, never a new one.
   */
  public static CZFWMalcXdsl48PortAM900SpltCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWMalcXdsl48PortAM900SpltCardGDescriptor instance = new CZFWMalcXdsl48PortAM900SpltCardGDescriptor ();
  private static CZFWMalcXdsl48PortAM900SpltCardGDescriptor invertedInstance = new CZFWMalcXdsl48PortAM900SpltCardGDescriptor (true);

  /**
   * This is a compile-time constant, so it is set before the static instances above are
   * constructed.
   */
  private static final String TYPE_KEY = "MALC_XDSL_48_AM_900_SPLT";

}

/* end class CZFWMalcXdsl48PortAM900SpltCardGDescriptor */
