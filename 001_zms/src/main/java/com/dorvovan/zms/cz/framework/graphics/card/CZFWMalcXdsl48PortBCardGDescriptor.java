package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcXdsl48PortBCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWMalcXdsl48PortBCardGDescriptor ()
  {
    super ();
  }
  public CZFWMalcXdsl48PortBCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns one of two shared objects, never a new one.
   */
  public static CZFWMalcXdsl48PortBCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWMalcXdsl48PortBCardGDescriptor instance = new CZFWMalcXdsl48PortBCardGDescriptor ();
  private static CZFWMalcXdsl48PortBCardGDescriptor invertedInstance = new CZFWMalcXdsl48PortBCardGDescriptor (true);

  /**
   * This is a compile-time constant, so it is set before the static instances above are
   * constructed.
   */
  private static final String TYPE_KEY = "MALC_XDSL_48B";

}

/* end class CZFWMalcXdsl48PortBCardGDescriptor */
