package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcXdsl48PortBcomAMPotsCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWMalcXdsl48PortBcomAMPotsCardGDescriptor ()
  {
    super ();
  }
  public CZFWMalcXdsl48PortBcomAMPotsCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns one of two shared objects, never a new one.
   */
  public static CZFWMalcXdsl48PortBcomAMPotsCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWMalcXdsl48PortBcomAMPotsCardGDescriptor instance = new CZFWMalcXdsl48PortBcomAMPotsCardGDescriptor ();
  private static CZFWMalcXdsl48PortBcomAMPotsCardGDescriptor invertedInstance = new CZFWMalcXdsl48PortBcomAMPotsCardGDescriptor (true);

  /**
   * This is a compile-time constant, so it is set before the static instances above are
   * constructed.
   */
  private static final String TYPE_KEY = "MALC_XDSL_48_BCOM_AM_POTS";

}

/* end class CZFWMalcXdsl48PortBcomAMPotsCardGDescriptor */
