package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcXdsl48PortBMCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWMalcXdsl48PortBMCardGDescriptor ()
  {
    super ();
  }
  public CZFWMalcXdsl48PortBMCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns one of two shared objects, never a new one.
   */
  public static CZFWMalcXdsl48PortBMCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWMalcXdsl48PortBMCardGDescriptor instance = new CZFWMalcXdsl48PortBMCardGDescriptor ();
  private static CZFWMalcXdsl48PortBMCardGDescriptor invertedInstance = new CZFWMalcXdsl48PortBMCardGDescriptor (true);

  /**
   * This is a compile-time constant, so it is set before the static instances above are
   * constructed.
   */
  private static final String TYPE_KEY = "MALC_XDSL_48_BM";

}

/* end class CZFWMalcXdsl48PortBMCardGDescriptor */
