package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcXdsl48PortAMPotsCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWMalcXdsl48PortAMPotsCardGDescriptor ()
  {
    super ();
  }
  public CZFWMalcXdsl48PortAMPotsCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns one of two shared objects, never a new one.
   */
  public static CZFWMalcXdsl48PortAMPotsCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWMalcXdsl48PortAMPotsCardGDescriptor instance = new CZFWMalcXdsl48PortAMPotsCardGDescriptor ();
  private static CZFWMalcXdsl48PortAMPotsCardGDescriptor invertedInstance = new CZFWMalcXdsl48PortAMPotsCardGDescriptor (true);

  /**
   * This is a compile-time constant, so it is set before the static instances above are
   * constructed.
   */
  private static final String TYPE_KEY = "MALC_XDSL_48_AM_POTS";

}

/* end class CZFWMalcXdsl48PortAMPotsCardGDescriptor */
