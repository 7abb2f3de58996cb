package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcXdsl48PortAMCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWMalcXdsl48PortAMCardGDescriptor ()
  {
    super ();
  }
  public CZFWMalcXdsl48PortAMCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns one of two shared objects, never a new one.
   */
  public static CZFWMalcXdsl48PortAMCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWMalcXdsl48PortAMCardGDescriptor instance = new CZFWMalcXdsl48PortAMCardGDescriptor ();
  private static CZFWMalcXdsl48PortAMCardGDescriptor invertedInstance = new CZFWMalcXdsl48PortAMCardGDescriptor (true);

  /**
   * This is a compile-time constant, so it is set before the static instances above are
   * constructed.
   */
  private static final String TYPE_KEY = "MALC_XDSL_48_AM";

}

/* end class CZFWMalcXdsl48PortAMCardGDescriptor */
