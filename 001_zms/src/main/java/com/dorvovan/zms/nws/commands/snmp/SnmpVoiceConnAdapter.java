/*
 * Adapts voice connection entities. Before the inherited delete, a connection whose adminStatus is
 * 1 is first sent a MODIFY that sets it to 2. If that MODIFY throws, the delete is never reached.
 * On add, a hunt group value of 1 drops featureSetOne outright, and any other value goes through
 * checkVersion instead. On modify, checkVersion always runs, and it removes featureSetOne on
 * devices below 1.10.
 */
package com.dorvovan.zms.nws.commands.snmp;

import com.dorvovan.zms.common.basics.ZMSDeviceVersions;
import com.dorvovan.zms.common.connections.NwsCommand;
import com.dorvovan.zms.common.connections.NwsConnection;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;

import java.util.Vector;

public class SnmpVoiceConnAdapter extends SnmpAdapter {
	// =======================================================================
	// Public Member Functions
	// =======================================================================


	/*--------------------------------------------------------------------
	 * SnmpVoiceConnAdapter
	 *
	 *--------------------------------------------------------------------*/
	public SnmpVoiceConnAdapter ()
	{
		
	} // SnmpVoiceConnAdapter()

	/*--------------------------------------------------------------------
	 * SnmpVoiceConnAdapter
	 *
	 *--------------------------------------------------------------------*/
	public SnmpVoiceConnAdapter (NwsConnection conn, CSEntityData data)
	{
		super (conn, data);
	} // SnmpVoiceConnAdapter()

	// =======================================================================
	// Non-Public Member Functions
	// ======================================================================= 
    
    /*--------------------------------------------------------------------
    * deleteFromDevice
    *
    * Description: takes the connection admin down before deleting it.
    *--------------------------------------------------------------------*/
    protected final CSEntityData deleteFromDevice()
    {
    	// Only a status of 1 triggers the extra request; any other value goes straight to the
    	// inherited delete.
    	if (((CSSubVoiceConnData)data).getAdminStatus().getCurrentValue() == 
        1)
        {
            Vector nwsList= new Vector();
            
            ((CSSubVoiceConnData)data).setAdminStatus(
            2);
            
            nwsList.add("adminStatus");
            
            // The list holds only adminStatus, so the MODIFY changes that one attribute. The list
            // then stays in data when the delete runs.
            data.setNwsAttrList(nwsList);
            
            sendToDevice(NwsCommand.MODIFY);
        }
        return (super.deleteFromDevice());
    }
    
    /*-------------------------------------------------------------------
    * createNwsAttrListForAdd
    *
    *-------------------------------------------------------------------*/
    protected final void createNwsAttrListForAdd()
    {
    	super.createNwsAttrListForAdd();
                              
      if(((CSSubVoiceConnData)data).getHuntGroup().getCurrentValue() 
      	== 1) 
      {
        // This removes featureSetOne whatever the version, which is why checkVersion is skipped on
        // this branch.
        data.getNwsAttrList().remove("featureSetOne");
      }
      else
      {
      	checkVersion();
      }
      
    } //createNwsAttrListForAdd()     

  private final void checkVersion()
  {
    Vector nwsAttrList = data.getNwsAttrList();
    // A null or empty list has nothing to prune.
    if (nwsAttrList == null || nwsAttrList.size() <= 0)
        return;
      
    if(nwsConn.devEntity().compareSwVersionTo(
    		ZMSDeviceVersions.VERSION_1_10) < 0) 
    {
      nwsAttrList.remove("featureSetOne");
    }
  } // checkVersion()

    /*-------------------------------------------------------------------
    * createNwsAttrListForMod
    *
    *-------------------------------------------------------------------*/
    protected final void createNwsAttrListForMod()
    {
        super.createNwsAttrListForMod();
        checkVersion();      
    }
} // SnmpVoiceConnAdapter
