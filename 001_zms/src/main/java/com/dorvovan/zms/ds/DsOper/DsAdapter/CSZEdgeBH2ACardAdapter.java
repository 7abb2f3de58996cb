package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/**************************************************************
 *
 * Adapter for ZEdgeBH2A card object
 * 
 *************************************************************/

public class CSZEdgeBH2ACardAdapter extends CSCardAdapter
{

	public CSZEdgeBH2ACardAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName(
				"ZEdgeBH2A_Card"));
	}
	
	public CSZEdgeBH2ACardAdapter(String objectName) 
		throws Exception
	{
		super(objectName);
	}

	/*********************************************************
	 * Procedure Name: postInsert
	 *
	 * Description: This method is used to autogenerate default
	 * physicals and the Ip Dhcp Client Resource.
	 * 
	 ********************************************************/
	public void postInsert(Connection conn, BaseData data, 
		long transId) throws Exception
	{
		// The physicals get consecutive ids: DSL 0, Ether 1, ISDN BRI 2 through 5. Each offset
		// advances by the previous count, so changing a count shifts every later id.
		int offset = 0;
		int count  = 1;

		CSPhysicalAdapter adapter = (CSPhysicalAdapter) 
			DSMetaOper.getAdapter("DSLPhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, 
				"DSL_PhysicalTemplate",
				"DSL Physical Default", offset, count);

		offset += count;
		count = 1;
		adapter = (CSPhysicalAdapter) 
			DSMetaOper.getAdapter("EtherPhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, 
				"Ether_PhysicalTemplate",
				"Ether Physical Default", offset, count);

		offset += count;
		count = 4;
		adapter = (CSPhysicalAdapter) 
			DSMetaOper.getAdapter("IsdnBriPhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, 
				"IsdnBri_PhysicalTemplate",
				"Isdn Bri Physical Default", offset, count);

		// Create Ip Dhcp Client Resource
		BaseAdapter baseAdapter = DSMetaOper.getAdapter(
				"IpDhcpClientResourceAdapter");
		baseAdapter.autoGenerate(conn, data, transId, 
				"IpDhcpClientResourceTemplate", 
				"Ip Dhcp Client Resource Default", 1);
	}

	/*********************************************************
	 * Procedure Name: setAutoGenObjAttrs
	 *
	 * Description: Set additional attributes for objects
	 * created by this adapter
	 * 
	 ********************************************************/
	protected void setAutoGenObjAttrs(BaseData data, 
			BaseData parentData, int id) 
	{ 
		// Set the ID field of the generated object
		data.getHandle().setHandleId(id);
	}
}
