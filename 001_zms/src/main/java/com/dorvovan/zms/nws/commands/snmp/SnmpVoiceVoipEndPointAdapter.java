/*
 * Adapts VoIP voice endpoints. It inherits the endpoint delete, which sends nothing, and after the
 * inherited add and modify builds it prunes the attribute list by software version. This keeps
 * only the attributes the device's version supports.
 */
package com.dorvovan.zms.nws.commands.snmp;

import com.dorvovan.zms.common.basics.ZMSDeviceVersions;
import com.dorvovan.zms.common.connections.NwsConnection;
import com.dorvovan.zms.cs.CsData.CSEntityData;

import java.util.Vector;

public class SnmpVoiceVoipEndPointAdapter extends SnmpVoiceEndPointAdapter {
	// =======================================================================
	// Public Member Functions
	// =======================================================================
	

	/*--------------------------------------------------------------------
	 * SnmpVoiceVoipEndPointAdapter
	 *
	 *--------------------------------------------------------------------*/
	public SnmpVoiceVoipEndPointAdapter ()
	{
		
	} // SnmpVoiceVoipEndPointAdapter()

	/*--------------------------------------------------------------------
	 * SnmpVoiceVoipEndPointAdapter
	 *
	 *--------------------------------------------------------------------*/
	public SnmpVoiceVoipEndPointAdapter (NwsConnection conn, CSEntityData data)
	{
		super (conn, data); 
	} // SnmpVoiceVoipEndPointAdapter()
	
	// =======================================================================
	// Non-Public Member Functions
	// ======================================================================= 
	
	/*-------------------------------------------------------------------
	 * createNwsAttrListForAdd
	 *-------------------------------------------------------------------*/	
	protected final void createNwsAttrListForAdd()
	{
		super.createNwsAttrListForAdd();
		checkVersion();
	} // createNwsAttrListForAdd()	
	
  private final void checkVersion()
  {
    Vector nwsAttrList = data.getNwsAttrList();
    // A null or empty list has nothing to prune.
    if (nwsAttrList == null || nwsAttrList.size() <= 0)
        return;
    
    // Exactly one of registrationServer and plar is kept. For example, a device at 1.10 keeps
    // plar, while a device at 1.11 or later keeps registrationServer.
    if(nwsConn.devEntity().compareSwVersionTo(
    		ZMSDeviceVersions.VERSION_1_11) < 0) {
      nwsAttrList.remove("registrationServer");      
    }else
    {
      nwsAttrList.remove("plar");
    }
    
    // The remaining gates are independent of each other. For example, a device at 1.13.2 keeps
    // t38Fax but loses authUserId until 1.15.
    if(nwsConn.devEntity().compareSwVersionTo(
    		ZMSDeviceVersions.VERSION_1_13_2) < 0) {
      nwsAttrList.remove("t38Fax");
    }
    
    if(nwsConn.devEntity().compareSwVersionTo(
    		ZMSDeviceVersions.VERSION_1_15) < 0) {
      nwsAttrList.remove("authUserId");
    }
  } // checkVersion()	

	/*-------------------------------------------------------------------
	 * createNwsAttrListForMod
	 *-------------------------------------------------------------------*/	
	protected final void createNwsAttrListForMod()
	{
		super.createNwsAttrListForMod();
  	checkVersion();
	} // createNwsAttrListForMod()	
} // SnmpVoiceVoipEndPointAdapter
