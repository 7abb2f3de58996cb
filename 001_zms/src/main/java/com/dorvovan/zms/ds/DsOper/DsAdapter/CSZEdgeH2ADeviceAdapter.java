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
 * Adapter for ZEdgeH2A device object
 * 
 *************************************************************/

public class CSZEdgeH2ADeviceAdapter extends CSDeviceAdapter
{

	public CSZEdgeH2ADeviceAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName(
				"ZEdgeH2A_Device"));
	}
	
	public CSZEdgeH2ADeviceAdapter(String objectName) 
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

		// Create ZEdgeH2A card as a child to shelf object
		EntityHandle deviceHandle = (EntityHandle) data.getHandle();
		// This shelf object only carries the parent handle for card generation and is not inserted
		// here.
		CSShelfData shelfData = new CSShelfData();
		ShelfHandle shelfHandle = (ShelfHandle) shelfData.getHandle();
		shelfHandle.setGroupId(deviceHandle.getGroupId().getCurrentValue());
		shelfHandle.setShelfId(1);
		shelfHandle.setParentHandle(deviceHandle);

		adapter =
			DSMetaOper.getAdapter("ZEdgeH2ACardAdapter");
		adapter.autoGenerate(conn, shelfData, transId, 
				"ZEdgeH2A_CardTemplate", "ZEdge H2A Card Default", 1);

		super.postInsert(conn, data, transId);
	}
}
