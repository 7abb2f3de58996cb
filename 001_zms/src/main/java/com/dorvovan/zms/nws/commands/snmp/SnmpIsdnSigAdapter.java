/*
 * Adds ISDN signaling entities through the inherited add, then issues a GET against the same data.
 */
package com.dorvovan.zms.nws.commands.snmp;

import com.dorvovan.zms.common.connections.NwsCommand;
import com.dorvovan.zms.common.connections.NwsConnection;
import com.dorvovan.zms.cs.CsData.CSEntityData;

public class SnmpIsdnSigAdapter extends SnmpAdapter {
	// =======================================================================
	// Public Member Functions
	// =======================================================================


	/*--------------------------------------------------------------------
	 * SnmpIsdnSigAdapter
	 *
	 *--------------------------------------------------------------------*/
	public SnmpIsdnSigAdapter ()
	{
		
	} // SnmpIsdnSigAdapter()


	/*--------------------------------------------------------------------
	 * SnmpIsdnSigAdapter
	 *
	 *--------------------------------------------------------------------*/
	public SnmpIsdnSigAdapter (NwsConnection conn, CSEntityData data)
	{
		super (conn, data);
	} // SnmpIsdnSigAdapter()
  
  // after the add, a second request is sent with no attribute list
  protected CSEntityData addToDevice()
  {
    super.addToDevice();
    // Clears the add's attribute list so that the following GET does not reuse it.
    data.setNwsAttrList (null);
    sendToDevice (NwsCommand.GET);  
    // Returns the data after the GET, so it holds whatever that request wrote back rather than
    // only what was added.
    return data;
  } // addToDevice()  
  
} // SnmpIsdnSigAdapter
