package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcXdsl48PortBcomAMPotsPVCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWMalcXdsl48PortBcomAMPotsPVCardGDescriptor ()
  {
    super ();
  }
  public CZFWMalcXdsl48PortBcomAMPotsPVCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns one of two shared objects, never a new one.
   */
  public static CZFWMalcXdsl48PortBcomAMPotsPVCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWMalcXdsl48PortBcomAMPotsPVCardGDescriptor instance = new CZFWMalcXdsl48PortBcomAMPotsPVCardGDescriptor ();
  private static CZFWMalcXdsl48PortBcomAMPotsPVCardGDescriptor invertedInstance = new CZFWMalcXdsl48PortBcomAMPotsPVCardGDescriptor (true);

  /**
   * This is a compile-time constant, so it is set before the static instances above are
   * constructed.
   */
  private static final String TYPE_KEY = "MALC_XDSL_48_BCOM_AM_POTS_PV";

}

/* end class CZFWMalcXdsl48PortBcomAMPotsPVCardGDescriptor */
