package com.dorvovan.zms.nws.commands.snmp;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSDeviceVersions;
import com.dorvovan.zms.common.connections.NwsCommand;
import com.dorvovan.zms.common.connections.NwsConnection;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.cs.CsData.CSBridgePathData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsProv.components.device.entity.DeviceEntity;

import java.util.Vector;

/**
 * Adapter for bridge paths: trims the inherited attribute list by path type and device software
 * version before any add or modify.
 */
public class SnmpBridgePathAdapter extends SnmpAdapter {
	// =======================================================================
	// Public Member Functions
	// =======================================================================

	/*--------------------------------------------------------------------
	 * SnmpBridgePathAdapter
	 *
	 * Description: SnmpBridgePathAdapter default constructor
	 *--------------------------------------------------------------------*/
	public SnmpBridgePathAdapter ()
	{
		
	} // SnmpBridgePathAdapter()
	
	public SnmpBridgePathAdapter (NwsConnection conn, CSEntityData data)
	{
		super (conn, data);
	} // SnmpBridgePathAdapter()

  // =======================================================================
  // Non-Public Member Functions
  // =======================================================================  

  /*-------------------------------------------------------------------
   * createNwsAttrListForAdd
   *-------------------------------------------------------------------*/
  protected final void createNwsAttrListForAdd()
  {
  	super.createNwsAttrListForAdd();
  	// Must run after the superclass has built the list, since it only removes names from whatever
  	// list the data already holds.
  	checkVersion();
  } // createNwsAttrListForAdd()

  /**
   * Path types 1 and 2 always lose flapControl, loopPrevention and multicastAging; other types
   * lose flapControl only up to and including 1.11.4.209. All types then lose further attributes
   * by version, and flush is always removed.
   */
  private final void checkVersion()
  {
    Vector nwsAttrList = data.getNwsAttrList();
    // Nothing to trim when no attribute list was built or it is empty.
    if (nwsAttrList == null || nwsAttrList.size() <= 0)
        return;
    
    int addrType =
    	((CSBridgePathData)data).getPathType().getCurrentValue();
    DeviceEntity devEntity = nwsConn.devEntity();
    if (addrType != 2 &&
    	addrType != 1)
    {
    	// A compare result of zero or less means the device runs this version or older, so this
    	// version itself is excluded too.
    	if (devEntity.compareSwVersionTo(ZMSDeviceVersions.VERSION_1_11_4_209) <= 0) {
    		nwsAttrList.remove("flapControl");
    	}
    }
    else
    {
    	// path types 1 and 2 carry no flap control, loop prevention
    	// or multicast aging attributes
    	nwsAttrList.remove("flapControl");
    	nwsAttrList.remove("loopPrevention");
    	nwsAttrList.remove("multicastAging");
    }
    
    if (devEntity.compareSwVersionTo(ZMSDeviceVersions.VERSION_1_13) <= 0) {
    	nwsAttrList.remove("unicastAging");
    	nwsAttrList.remove("igmpQueryInterval");
    }
    
    if (devEntity.compareSwVersionTo(ZMSDeviceVersions.VERSION_1_15) <= 0) {
    	nwsAttrList.remove("staticBridgeFlags");
    }
    
    // Strictly older only: a device at exactly 2.1 keeps igmpCustomIP.
    if (devEntity.compareSwVersionTo(ZMSDeviceVersions.VERSION_2_1) < 0) {
    	nwsAttrList.remove("igmpCustomIP");
    }
    
    // This can remove loopPrevention a second time for types 1 and 2; Vector.remove of an absent
    // name does nothing.
    if (devEntity.compareSwVersionTo(ZMSDeviceVersions.VERSION_2_2_1_143) < 0) {
      nwsAttrList.remove("loopPrevention");
    }
    
    // flush is never sent on add or modify; only the delete path for type 0 sends it.
    nwsAttrList.remove("flush");
  } // checkVersion()

  /*-------------------------------------------------------------------
   * createNwsAttrListForMod
   *-------------------------------------------------------------------*/
  protected final void createNwsAttrListForMod()
  {
  	super.createNwsAttrListForMod();
  	checkVersion();
  } // createNwsAttrListForMod()  
  
  /*-------------------------------------------------------------------
   * createNwsAttrListForDel
   *   
   *   Make sure the Path is reset before to deleting. 
   *-------------------------------------------------------------------*/
  protected void createNwsAttrListForDel()
  {                        
    CSBridgePathData bpData = (CSBridgePathData)data;
  
    // Type 0 paths are flushed instead of deleted, so the delete list holds only the flush
    // attribute with its value set true.
    if (bpData.getPathType().getCurrentValue() == 0)
    {
      // for path type 0 the path is not removed from the box,
      // only flushed.
      Vector nwsAttrList = new Vector();    
      
      bpData.setFlushToTrue(); 
      nwsAttrList.add("flush");

      data.setNwsAttrList(nwsAttrList);   
    }
    else
    {
      super.createNwsAttrListForDel();        
    }
  } // createNwsAttrListForDel()

  /*-------------------------------------------------------------------
   * deleteFromDevice
   *-------------------------------------------------------------------*/
  protected CSEntityData deleteFromDevice()
  {
    // For types other than 0, a failed delete is ignored when the path is already gone from the
    // device, so a repeated delete does not fail the operation.
    try
    {
      // act like a normal delete.
      sendToDevice (NwsCommand.DELETE);
    }
    catch (CommandException exp)
    {
      int pathType =
      	((CSBridgePathData)data).getPathType().getCurrentValue();
      // Type 0 is a flush, so any failure is passed on unchanged.
      if (pathType != 0)
      {
        // check to see if the path is there. if it's there, rethrow the exception.
        // otherwise, if its not there , due to duplicate operations, or collections etc,
        // we should swallow the exp. and continue on.
        if (isExistingInDevice() == true)
        {
          throw exp; // it is there, something else bad happened.
        }
        else
        {
          Debug.trace ("NetworkService", 1, "object has been gone");
          Debug.katch ("NetworkService", exp);
        }
      }
      else
      {
        // it's not okay, so just rethrow it.
        throw exp;
      }
    }

    return data;      
  } // deleteFromDevice()
} // SnmpBridgePathAdapter
