package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcXdsl48PortBcomAM900SpltCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWMalcXdsl48PortBcomAM900SpltCardGDescriptor ()
  {
    super ();
  }
  public CZFWMalcXdsl48PortBcomAM900SpltCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns one of two shared objects, never a new one.
   */
  public static CZFWMalcXdsl48PortBcomAM900SpltCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWMalcXdsl48PortBcomAM900SpltCardGDescriptor instance = new CZFWMalcXdsl48PortBcomAM900SpltCardGDescriptor ();
  private static CZFWMalcXdsl48PortBcomAM900SpltCardGDescriptor invertedInstance = new CZFWMalcXdsl48PortBcomAM900SpltCardGDescriptor (true);

  /**
   * This is a compile-time constant, so it is set before the static instances above are
   * constructed.
   */
  private static final String TYPE_KEY = "MALC_XDSL_48_BCOM_AM_900_SPLT";

}

/* end class CZFWMalcXdsl48PortBcomAM900SpltCardGDescriptor */
