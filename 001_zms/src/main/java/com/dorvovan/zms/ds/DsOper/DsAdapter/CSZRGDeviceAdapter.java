package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSZRGDeviceData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/**
 * Device adapter for ZRG devices. After a device row is inserted, it generates the shelf and the
 * DHCP server defaults, then the card and configuration rows that fit the device sub type.
 */
public class CSZRGDeviceAdapter extends CSDeviceAdapter {
	
	public CSZRGDeviceAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("ZRG_Device"));
	}
	
	public  CSZRGDeviceAdapter(String objectName) throws Exception
	{
		super(objectName);
	}
	
	protected void postInsert(Connection conn, BaseData data, long transId) 
																throws Exception 
	{
		BaseAdapter adapter;
		
		// Create entry in Shelf table
		adapter = DSMetaOper.getAdapter(
				"ShelfAdapter");
		adapter.autoGenerate(conn, data, transId, "ShelfTemplate", "ZRG Shelf Default", 1);

		// Create entry in DHCPServDefault table
		adapter = DSMetaOper.getAdapter(
				"DHCPServDefaultAdapter");
		adapter.autoGenerate(conn, data, transId, "DHCPServDefaultTemplate", 
				"DHCP Serv Default Default", 1);
		
		// Create the card entries that match the device sub type
		String deviceSubType = ((CSZRGDeviceData) data).getDeviceSubType().getCurrentValue();
		if (TypeUtils.isZRG3xx(deviceSubType))
		{
			//Create entry in the Zrg300Card table
			adapter = DSMetaOper.getAdapter(
					"ZRG300CardAdapter");
			adapter.autoGenerate(conn, data, transId, "ZRG300_CardTemplate", "ZRG 300 Card Default", 1);
		}
		else if (TypeUtils.isZRG5xx(deviceSubType))
		{
			//Create entry in the Zrg500Card table
			adapter = DSMetaOper.getAdapter(
					"ZRG500CardAdapter");
			adapter.autoGenerate(conn, data, transId, "ZRG500_CardTemplate", "ZRG 500 Card Default", 1);
		}
		else if (TypeUtils.isZRG6xx(deviceSubType))
		{
			//Create default NAT config table
			adapter = DSMetaOper.getAdapter(
					"NatConfigAdapter");
			adapter.autoGenerate(conn, data, transId, "NatConfigTemplate", "Nat Config Default", 1);
					
			//Create entry in the Zrg600Card table
			adapter = DSMetaOper.getAdapter(
					"ZRG600CardAdapter");
			adapter.autoGenerate(conn, data, transId, "ZRG600_CardTemplate", "ZRG 600 Card Default", 1);

			// Create entry in VASPDefaultConfig table
			adapter = DSMetaOper.getAdapter(
					"VASPDefaultConfigAdapter");
			adapter.autoGenerate(conn, data, transId, "VASPDefaultConfigTemplate", 
					"VASP Default Config Default", 1);
		}
		else if (TypeUtils.isZRG7xx(deviceSubType))
		{
			//Create entry in the Zrg700Card table
			adapter = DSMetaOper.getAdapter(
					"ZRG700CardAdapter");
			adapter.autoGenerate(conn, data, transId, "ZRG700_CardTemplate", "ZRG 700 Card Default", 1);
		}
		else if (TypeUtils.isZRG8xx(deviceSubType))
		{
			//Create entry in the Zrg800Card table
			adapter = DSMetaOper.getAdapter(
					"ZRG800CardAdapter");
			adapter.autoGenerate(conn, data, transId, "ZRG800_CardTemplate", "ZRG 800 Card Default", 1);

			// Create entry in VASPDefaultConfig table
			adapter = DSMetaOper.getAdapter(
					"VASPDefaultConfigAdapter");
			adapter.autoGenerate(conn, data, transId, "VASPDefaultConfigTemplate", 
					"VASP Default Config Default", 1);
		}
		// The parent's post-insert runs last, with the same connection and transId, after every
		// row above has been generated.
		super.postInsert(conn, data, transId);
		return;
	}
	
}
