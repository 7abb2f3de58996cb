package com.dorvovan.zms.nws.NwsOper.NwsInstance;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;

/**
 * The NWSIpDhcpClientResourceInstance class contains all of the indexing information 
 * necessary to create an snmp cli operation index value for the IpDhcpClientResource
 * entities called IpDhcpClientResourceInstance
 */
public class NWSIpDhcpClientResourceInstance extends NWSInstance
{

  /**
   * Constructor.
   */
  protected NWSIpDhcpClientResourceInstance()
  {
    Debug.trace( "NetworkService", 3, 
                 "NWSIpDhcpClientResourceInstance()" );
  }

  /**
   * Returns the Dhcp instance value.
   * @return String
   */
  protected String getInstance()
  {
    Debug.trace( "NetworkService", 3, 
                 "NWSIpDhcpClientResourceInstance.getInstance()" );
    // Returns null unless both shelf and card ids were set; a result looks like shelfId "."
    // cardId, for example "1.3".
    String instance = null;
    
    if (shelfId != null && cardId != null)
    {
	    instance = shelfId + "." + cardId;
    }
    

    return (instance);
  }

  /**
   * Method that each subclass implements given their entity data. 
   * Their implementations are responsible for retrieving the 
   * correct index data out of the passed in entity data.
   */
  protected void getInstanceFields()
  throws NWSException
{
       // Trace.
    Debug.trace( "NetworkService", 3, 
              "NWSIpDhcpClientResourceInstance.getInstanceFields()" );
    
    // Get the EntityHandle from the EntityData so that we can retrieve the index fields from it.
     EntityHandle handle = entityData.getEntityHandle();
     
    // Pull the second nested handle off for retrieving the Card Id (2nd index);
     CardHandle cardHandle = (CardHandle)handle.getParentHandle();
     
      // Pull the third (and last) nested handle for retrieving the Shelf Id (1st index).
     if ( cardHandle.getParentHandle() != null)
 	{
       ShelfHandle shelfHandle = (ShelfHandle) cardHandle.getParentHandle();
 	
 	     // If we have a valid ShelfId and CardId then store them, else throw exception.
    if ( shelfHandle != null && shelfHandle.getShelfId() != null && cardHandle.getCardId() != null )
    {
      shelfId   = shelfHandle.getShelfId().getCurrentValueAsString();
      cardId    = cardHandle.getCardId().getCurrentValueAsString();
    }
    else
    {
      throw(new NWSException("NWS_NO_INSTANCE_ATTR"));
    }
    
    
 	}
  }

  // Data Members
  private String shelfId        = null;
  private String cardId         = null;
}
