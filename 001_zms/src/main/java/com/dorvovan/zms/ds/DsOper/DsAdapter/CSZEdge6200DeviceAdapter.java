package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/**************************************************************
 *
 * Adapter for ZEdge6200 device object
 * 
 *************************************************************/

public class CSZEdge6200DeviceAdapter extends CSDeviceAdapter
{

	public CSZEdge6200DeviceAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName(
				"ZEdge6200_Device"));
	}
	
	public CSZEdge6200DeviceAdapter(String objectName) 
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
			"Shelf Default", 1);

		// Create IpRoutingDomain template for this new device object
		adapter =
			DSMetaOper.getAdapter("IpRoutingDomainAdapter");
		adapter.autoGenerate(conn, data, transId, 
			"IpRoutingDomainTemplate",
			"Ip Routing Domain Default", 1);

		// Create Software Download template for this device
		adapter = DSMetaOper.getAdapter(
				"SoftwareDownloadAdapter");
		adapter.autoGenerate(conn, data, transId, 
				"SoftwareDownloadTemplate", 
				"Software Download Default", 1);

		// Create VASP Default Config template for this device
		adapter = DSMetaOper.getAdapter(
				"VASPDefaultConfigAdapter");
		adapter.autoGenerate(conn, data, transId, 
				"VASPDefaultConfigTemplate", 
				"VASP Default Config Default", 1);
	}
}
