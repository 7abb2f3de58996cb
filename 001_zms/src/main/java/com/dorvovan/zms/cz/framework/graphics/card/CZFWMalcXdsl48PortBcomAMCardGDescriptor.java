package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcXdsl48PortBcomAMCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWMalcXdsl48PortBcomAMCardGDescriptor ()
  {
    super ();
  }
  public CZFWMalcXdsl48PortBcomAMCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns one of two shared objects, never a new one.
   */
  public static CZFWMalcXdsl48PortBcomAMCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWMalcXdsl48PortBcomAMCardGDescriptor instance = new CZFWMalcXdsl48PortBcomAMCardGDescriptor ();
  private static CZFWMalcXdsl48PortBcomAMCardGDescriptor invertedInstance = new CZFWMalcXdsl48PortBcomAMCardGDescriptor (true);

  /**
   * This is a compile-time constant, so it is set before the static instances above are
   * constructed.
   */
  private static final String TYPE_KEY = "MALC_XDSL_48_BCOM_AM";

}

/* end class CZFWMalcXdsl48PortBcomAMCardGDescriptor */
