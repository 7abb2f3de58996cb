/*
 * Builds SNMP attribute lists for DHCP subnet entities and gates them by the device's software
 * version. On add, the first request creates the row with createAndGo, network and netmask, plus
 * the range attributes when the subnet is the default route, plus the version-gated server and
 * group attributes. addToDevice then sends a second MODIFY for default-route subnets, carrying the
 * lease, boot, router, name-server and domain attributes. On modify, the inherited list is pruned
 * using the same version thresholds as on add, which are 1.8, 1.10 and 1.15.
 */
package com.dorvovan.zms.nws.commands.snmp;

import com.dorvovan.zms.common.basics.ZMSDeviceVersions;
import com.dorvovan.zms.common.connections.NwsCommand;
import com.dorvovan.zms.common.connections.NwsConnection;
import com.dorvovan.zms.cs.CsData.CSDHCPSubnetData;
import com.dorvovan.zms.cs.CsData.CSEntityData;

import java.util.Vector;

public class SnmpDhcpSubnetAdapter extends SnmpAdapter {
	// =======================================================================
	// Public Member Functions
	// =======================================================================


	/*--------------------------------------------------------------------
	 * SnmpDhcpSubnetAdapter
	 *
	 *--------------------------------------------------------------------*/
	public SnmpDhcpSubnetAdapter ()
	{
		
	} // SnmpDhcpSubnetAdapter()

	/*--------------------------------------------------------------------
	 * SnmpDhcpSubnetAdapter
	 *
	 *--------------------------------------------------------------------*/
	public SnmpDhcpSubnetAdapter (NwsConnection conn, CSEntityData data)
	{
		super (conn, data); 
	} // SnmpDhcpSubnetAdapter()

	// =======================================================================
	// Non-Public Member Functions
	// =======================================================================



	/*------------------------------------------------------------
	 * createNwsAttrListForAdd
	 *
	 *------------------------------------------------------------*/
	protected final void createNwsAttrListForAdd()
	{
		Vector nwsAttrList = new Vector();

		data.setRowStatus(4); 	// createAndGo
		nwsAttrList.add ("rowStatus");  
		nwsAttrList.add ("network");
		nwsAttrList.add ("netmask");

		// Range attributes go into the creating request only for the default route; other subnets
		// are created with just the row status, network, netmask and version-gated attributes.
		if (((CSDHCPSubnetData )data).isDefaultRoute() == true)
		{
			nwsAttrList.add ("domain");
			nwsAttrList.add ("range1Start");
			nwsAttrList.add ("range1End");
			nwsAttrList.add ("range2Start");
			nwsAttrList.add ("range2End");
			nwsAttrList.add ("range3Start");
			nwsAttrList.add ("range3End");
			nwsAttrList.add ("range4Start");
			nwsAttrList.add ("range4End");
			nwsAttrList.add ("range4End"); 			
		} // pdu 1 data for the network...

		// Each gate adds its attributes only at or above its threshold and works independently of
		// the others. For example, a device at 1.10 gets externalServer, stickyAddr and
		// subnetGroup, but not alternateServer.
		if (nwsConn.devEntity().compareSwVersionTo(
				ZMSDeviceVersions.VERSION_1_15) >= 0) {
			nwsAttrList.add ("alternateServer");
		}
				
		if (nwsConn.devEntity().compareSwVersionTo(
				ZMSDeviceVersions.VERSION_1_10) >= 0) {
			nwsAttrList.add ("externalServer");
		}
		
		
		if (nwsConn.devEntity().compareSwVersionTo(
				ZMSDeviceVersions.VERSION_1_8) >= 0) {
			nwsAttrList.add ("stickyAddr");
			nwsAttrList.add ("subnetGroup");
		}
		
		data.setNwsAttrList (nwsAttrList);
	} // createNwsAttrListForAdd()	


	private final Vector create2ndPduForAdd()
	{		
		// This is the second-request list, used only by addToDevice after the row has been
		// created.
		Vector nwsAttrList = new Vector();        
		nwsAttrList.add ("defLeaseTime");
		nwsAttrList.add ("minLeaseTime");
		nwsAttrList.add ("maxLeaseTime");
		nwsAttrList.add ("bootFile");
		nwsAttrList.add ("bootServer");
		nwsAttrList.add ("defRouter");
		nwsAttrList.add ("priNameServer");
		nwsAttrList.add ("secNameServer");
		nwsAttrList.add ("domainName");
		return (nwsAttrList);
	} // create2ndPduForAdd()	


	/*------------------------------------------------------------
	 * addToDevice
	 *
	 * Description: First we create the dhcp subnet. If it is the
	 * 				default route, we then send a 2nd pdu with the rest.
	 *------------------------------------------------------------*/
	protected CSEntityData addToDevice()
	{
		// The row is created first so that the follow-up MODIFY has an existing row to update.
		super.addToDevice();

		if (((CSDHCPSubnetData)data).isDefaultRoute() == true)
		{ 
			// we're the default route, so send a 2nd pdu with the rest...
			data.setNwsAttrList (create2ndPduForAdd());
			// Replaces the data's attribute list, so after a default-route add the data carries
			// the second-request list rather than the creating one.
			sendToDevice (NwsCommand.MODIFY);
		}

		return (data);
	} // addToDevice()


	
	protected void createNwsAttrListForMod()
	{
		Vector nwsAttrList;
				
		super.createNwsAttrListForMod();
		
		nwsAttrList = data.getNwsAttrList ();
		
		// A null or empty list means there is nothing to modify, so no pruning is done.
		if ((nwsAttrList != null) && (nwsAttrList.size() > 0))
		{
			// Uses the same thresholds as the add path, so an attribute that add would never send
			// is also never modified on an older device.
			if(nwsConn.devEntity().compareSwVersionTo(
					ZMSDeviceVersions.VERSION_1_8) < 0) {
				nwsAttrList.remove("stickyAddr");
				nwsAttrList.remove("subnetGroup");
			}
				
			
			if(nwsConn.devEntity().compareSwVersionTo(
					ZMSDeviceVersions.VERSION_1_10) < 0) {
				nwsAttrList.remove("externalServer");
			}
			
			if (nwsConn.devEntity().compareSwVersionTo(
					ZMSDeviceVersions.VERSION_1_15) < 0) {
				nwsAttrList.remove("alternateServer");
			}
				
		}
	} // createNwsAttrListForMod()
} // SnmpDhcpSubnetAdapter
