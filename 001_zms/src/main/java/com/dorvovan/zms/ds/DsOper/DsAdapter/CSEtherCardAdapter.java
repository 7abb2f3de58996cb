/*
 * After an Ether card is inserted, auto-generates its Ether physicals and then an IP DHCP client
 * resource object under it, each through an adapter looked up by name from DSMetaOper.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSEtherCardAdapter extends CSCardAdapter 
{
	public CSEtherCardAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("Ether_Card"));
	}
	
	public CSEtherCardAdapter(String objectName) throws Exception 
	{
		super(objectName);
	}
	
	public void postInsert(Connection conn, BaseData data, long transId)
		throws Exception 
	{
		// The cast fails with ClassCastException if the adapter registered as EtherPhysicalAdapter
		// is not a CSPhysicalAdapter.
		CSPhysicalAdapter adapter = (CSPhysicalAdapter) DSMetaOper
		.getAdapter("EtherPhysicalAdapter");

		adapter.autoGenerate(conn, data, transId, "Ether_PhysicalTemplate",
		"Ether Physical Default", 3);
		
		/* DHCP Resource Object */
		BaseAdapter baseAdapter = DSMetaOper.getAdapter("IpDhcpClientResourceAdapter");
		
		baseAdapter.autoGenerate(conn, data, transId, "IpDhcpClientResourceTemplate", "Ip Dhcp Client Resource Default", 1);
		

	}

}
