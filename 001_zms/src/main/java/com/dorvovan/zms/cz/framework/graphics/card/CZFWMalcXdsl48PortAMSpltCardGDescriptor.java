package com.dorvovan.zms.cz.framework.graphics.card;

public class CZFWMalcXdsl48PortAMSpltCardGDescriptor extends CZFWCardGDescriptor
{

  public CZFWMalcXdsl48PortAMSpltCardGDescriptor ()
  {
    super ();
  }
  public CZFWMalcXdsl48PortAMSpltCardGDescriptor (boolean inverted)
  {
    super (inverted);
  }

  /**
   * Returns one of two shared objects, never a new one.
   */
  public static CZFWMalcXdsl48PortAMSpltCardGDescriptor instance (boolean inverted)
  {
    if (inverted) return invertedInstance;
    else return instance;
  }

  protected String getTypeKey ()
  {
    return TYPE_KEY;
  }

  private static CZFWMalcXdsl48PortAMSpltCardGDescriptor instance = new CZFWMalcXdsl48PortAMSpltCardGDescriptor ();
  private static CZFWMalcXdsl48PortAMSpltCardGDescriptor invertedInstance = new CZFWMalcXdsl48PortAMSpltCardGDescriptor (true);

  /**
   * This is a compile-time constant, so it is set before the static instances above are
   * constructed.
   */
  private static final String TYPE_KEY = "MALC_XDSL_48_AM_SPLT";

}

/* end class CZFWMalcXdsl48PortAMSpltCardGDescriptor */
