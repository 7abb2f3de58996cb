package com.dorvovan.zms.nws.NwsOper.NwsInstance;

import com.adventnet.snmp.mibs.MibNode;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;
import com.dorvovan.zms.ps.PsData.PSIntervalData;

/**
 * The NWSPhysicalInstance class contains all of the indexing information 
 * necessary to create an snmp cli operation index value for the Physical Device
 * entities called NWSPhysicalInstance
 * Subclasses in here should just override the getInstanceFields() method to pull
 * out their proper fields for a instance value and then set their internal data
 * members to the proper values.
 */

public class NWSPhysicalInstance extends NWSCommonInstance
{

  /**
   * Constructor.
   */
  protected NWSPhysicalInstance()
  {
    Debug.trace( "NetworkService", 3, 
                 "NWSPhysicalInstance()" );
  }

  /**
   * Returns the Physical instance value.
   * @return String
   */
  public String getInstance(String deviceRep)
  {
    Debug.trace( "NetworkService", 3, 
                 "NWSPhysicalInstance.getInstanceFields()" );

    String instance=getInstance();
    
    if(this.interval!= null) {
    	
    	MibNode snmpNode=mibOperations.getMibNode(deviceRep);
    	if(snmpNode != null) {    	
    		
    		MibNode parent=snmpNode.getParent();
    		// Assumes an existing node always has a parent; a root node would throw
    		// NullPointerException here.
    		if(parent.getLabel().indexOf("Interval")!= -1) {
    			// this is a interval node
                instance = instance + "." + this.interval ;
    		}
    	}    	
    }

    return(instance);
  }

  
  /**
   * Method that each subclass implements given their entity data. 
   * Their implementations are responsible for retrieving the 
   * correct index data out of the passed in entity data.
   */
  protected void getInstanceFields()
    throws NWSException
  {
    // Common fields are filled first; the interval is added only for PSIntervalData.
    super.getInstanceFields();

    if(entityData!=null && entityData instanceof PSIntervalData) {
    	this.interval=""+((PSIntervalData)entityData).getInterval();
    }
  }

  // Data Members
    private String ifIndex=null;
    private String interval=null;
}
