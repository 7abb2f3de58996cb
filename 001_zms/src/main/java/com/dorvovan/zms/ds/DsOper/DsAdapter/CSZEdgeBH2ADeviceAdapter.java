package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSShelfData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/**************************************************************
 *
 * Adapter for ZEdgeBH2A device object
 * 
 *************************************************************/

public class CSZEdgeBH2ADeviceAdapter extends CSDeviceAdapter
{

	public CSZEdgeBH2ADeviceAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName(
				"ZEdgeBH2A_Device"));
	}
	
	public CSZEdgeBH2ADeviceAdapter(String objectName) 
		throws Exception
	{
		super(objectName);
	}

	/*********************************************************
	 * Procedure Name: postInsert
	 *
	 * Description: Autogenerates default child objects for
	 * a new device.
	 * 
	 ********************************************************/
	protected void postInsert(Connection conn, BaseData data, 
		long transId) throws Exception
	{
		// Create shelf template for this new device object
		BaseAdapter adapter =
			DSMetaOper.getAdapter("ShelfAdapter");
		adapter.autoGenerate(conn, data, transId, "ShelfTemplate", 
			"ZEdge Shelf Default", 1);

		// Create NatConfig template for this new device object
		adapter =
			DSMetaOper.getAdapter("NatConfigAdapter");
		adapter.autoGenerate(conn, data, transId, "NatConfigTemplate",
			"Nat Config Default", 1);

		// Create DHCPServDefault template for this new device object
		adapter =
			DSMetaOper.getAdapter("DHCPServDefaultAdapter");
		adapter.autoGenerate(conn, data, transId, 
			"DHCPServDefaultTemplate", 
			"DHCP Serv Default Default", 1);

		// Create ZEdgeBH2A card as a child to shelf object
		EntityHandle deviceHandle = (EntityHandle) data.getHandle();
		// This shelf object is only a parent carrier for card generation and is not inserted here.
		CSShelfData shelfData = new CSShelfData();
		ShelfHandle shelfHandle = (ShelfHandle) shelfData.getHandle();
		shelfHandle.setGroupId(deviceHandle.getGroupId().getCurrentValue());
		shelfHandle.setShelfId(1);
		shelfHandle.setParentHandle(deviceHandle);

		adapter =
			DSMetaOper.getAdapter("ZEdgeBH2ACardAdapter");
		adapter.autoGenerate(conn, shelfData, transId, 
				"ZEdgeBH2A_CardTemplate", "ZEdge BH2A Card Default", 1);

		super.postInsert(conn, data, transId);
	}
}
