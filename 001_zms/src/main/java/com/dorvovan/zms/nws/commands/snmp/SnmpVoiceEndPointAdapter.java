package com.dorvovan.zms.nws.commands.snmp;

import com.dorvovan.zms.common.connections.NwsConnection;
import com.dorvovan.zms.cs.CsData.CSEntityData;

/**
 * Adapts voice endpoints. Delete sends nothing to the device and returns the entity data
 * unchanged, while add and modify are inherited. Subclasses such as SnmpVoiceVoipEndPointAdapter
 * inherit this delete that does nothing on the device, unless they override it.
 */
public class SnmpVoiceEndPointAdapter extends SnmpAdapter 
{
	// =======================================================================
	// Public Member Functions
	// =======================================================================

	/*--------------------------------------------------------------------
	 * SnmpVoiceEndPointAdapter
	 *
	 * Description: SnmpVoiceEndPointAdapter default constructor
	 *--------------------------------------------------------------------*/
	public SnmpVoiceEndPointAdapter ()
	{
		
	} // SnmpVoiceEndPointAdapter()

	/*--------------------------------------------------------------------
	 * SnmpVoiceEndPointAdapter
	 *
	 *--------------------------------------------------------------------*/
	public SnmpVoiceEndPointAdapter (NwsConnection conn, CSEntityData data)
	{
		super(conn, data);
	} // SnmpVoiceEndPointAdapter()

	// =======================================================================
	// Non-Public Member Functions
	// ======================================================================= 
  
  /*-------------------------------------------------------------------
   * deleteFromDevice
   *
   *-------------------------------------------------------------------*/
  protected CSEntityData deleteFromDevice()
  {
  	// nothing is sent to the device for the endpoint.
    return (data);
  } // deleteFromDevice()
} // SnmpVoiceEndPointAdapter
