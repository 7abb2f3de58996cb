package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcXdsl48PortAMPotsPVCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWMalcXdsl48PortAMPotsPVCardGDescriptor ()
  {
    super ();
  }
  public CZFWMalcXdsl48PortAMPotsPVCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns one of two shared objects, never a new one.
   */
  public static CZFWMalcXdsl48PortAMPotsPVCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWMalcXdsl48PortAMPotsPVCardGDescriptor instance = new CZFWMalcXdsl48PortAMPotsPVCardGDescriptor ();
  private static CZFWMalcXdsl48PortAMPotsPVCardGDescriptor invertedInstance = new CZFWMalcXdsl48PortAMPotsPVCardGDescriptor (true);

  /**
   * This is a compile-time constant, so it is set before the static instances above are
   * constructed.
   */
  private static final String TYPE_KEY = "MALC_XDSL_48_AM_POTS_PV";

}

/* end class CZFWMalcXdsl48PortAMPotsPVCardGDescriptor */
