package com.dorvovan.zms.nws.NwsOper.NwsInstance;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.cs.CsData.CSIpStaticRouteData;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;

/**
 * The NWSIpStaticRouteInstance class contains all of the indexing information
 * necessary to create an snmp cli operation index value for the IpStaticRoute
 * entities
 */
public class NWSIpStaticRouteInstance extends NWSInstance
{

  /**
   * Constructor.
   */
  protected NWSIpStaticRouteInstance()
  {
  }

  /**
   * Returns the IP Static Route instance value.
   * @return String
   */
  protected String getInstance()
  {
    // Assumes entityData is a CSIpStaticRouteData; any other type throws ClassCastException.
    CSIpStaticRouteData  ipsrData  = (CSIpStaticRouteData)entityData;
    
    // Five components: rdIndex, address, netmask, nextHop and ifNumber. When source routing is
    // supported the route type is added as a sixth component.
    String instance = rdIndex + "." + address + "." + netmask + "." + nextHop + "." + ifNumber;
	if ( ipsrData.isSourceRoutingSupported() )
	{
	    // Append the route type as well.
		instance = instance + "." + routeType;
	}

    Debug.trace( "NetworkService", 3,
                 "NWSIpStaticRouteInstance.getInstance()=" + instance );

    return(instance);
  }

  /**
   * Method that each subclass implements given their entity data.
   * Their implementations are responsible for retrieving the
   * correct index data out of the passed in entity data.
   */
  protected void getInstanceFields() throws NWSException
  {
    CSIpStaticRouteData ipsrData = (CSIpStaticRouteData)entityData;

    try
    {
      // routeType is always read, even when getInstance will not use it. Any missing attribute
      // fails the whole instance with NWS_NO_INSTANCE_ATTR.
      rdIndex   = ipsrData.getRdIndex().getCurrentValue();
      address   = ipsrData.getDest().getCurrentValueAsString();
      netmask   = ipsrData.getNetmask().getCurrentValueAsString();
      nextHop   = ipsrData.getNextHop().getCurrentValueAsString();
	  ifNumber  = ipsrData.getIfNumber().getCurrentValue();
	  routeType = ipsrData.getRouteType().getCurrentValue();
    }
    catch (Exception exp)
    {
      Debug.katch("NetworkService", exp);
      throw(new NWSException("NWS_NO_INSTANCE_ATTR"));
    }
  }

  // Data Members
  private int rdIndex       = 0;
  private String address    = null;
  private String netmask    = null;
  private String nextHop    = null;
  private int ifNumber      = 0;
  private int routeType     = 0;
}
