/*
 * Generates default child records for a newly inserted card and gives generated objects their
 * handles. postInsert creates Onu, Ether and Pots physical entries whose offsets follow one
 * another, then one IpDhcpClientResource entry, all on one connection and transaction id.
 * setAutoGenObjHandle parents each object on a shelf handle built from the device's group.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSZRG800CardAdapter extends CSCardAdapter{
	public CSZRG800CardAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("ZRG800_Card"));
	}
	
	public  CSZRG800CardAdapter(String objectName) throws Exception
	{
		super(objectName);
	}
	
	public void postInsert(Connection conn, BaseData data, long transId) 
																			throws Exception 
	{
		// Offsets chain through the previous counts: Onu gets offset 0 and count 1, Ether 1 and 2,
		// Pots 3 and 4, seven physical entries altogether.
		int offset = 0;
		int count = 1;
		
		// Create entries in Physical table
		CSPhysicalAdapter physicalAdapter=(CSPhysicalAdapter)DSMetaOper.getAdapter(
				"OnuPhysicalAdapter");
		physicalAdapter.autoGenerate(conn, data, transId, "Onu_PhysicalTemplate", 
				"Onu Physical Default", offset, count);
		offset += count;
		count = 2;
		
		physicalAdapter=(CSPhysicalAdapter)DSMetaOper.getAdapter(
				"EtherPhysicalAdapter");
		physicalAdapter.autoGenerate(conn, data, transId, "Ether_PhysicalTemplate", 
				"Ether Physical Default", offset, count);
		offset += count;
		count = 4;
		
		physicalAdapter=(CSPhysicalAdapter)DSMetaOper.getAdapter(
				"PotsPhysicalAdapter");
		physicalAdapter.autoGenerate(conn, data, transId, "Pots_PhysicalTemplate", 
				"Pots Physical Default", offset, count);

		
		// Create entries in IpDhcpClientResource table
		BaseAdapter adapter = DSMetaOper.getAdapter(
				"IpDhcpClientResourceAdapter");
		// This runs only when no earlier autoGenerate call has thrown, because exceptions are not
		// caught in this method.
		adapter.autoGenerate(conn, data, transId, "IpDhcpClientResourceTemplate", 
				"Ip Dhcp Client Resource Default", 1);
		return;
	}
	
	protected void setAutoGenObjAttrs(BaseData data, BaseData parentData, int id)
	{
	    // The handle id is taken from the caller's id; parentData is not consulted.
	    data.getHandle().setHandleId(id);
	    return;
	}
	
	protected void setAutoGenObjHandle(BaseData data, BaseData parentData)
	{
		// ClassCastException results unless data carries an EntityHandle and parentData a
		// DeviceHandle; the device group and the fixed value 1 form the shelf parent, and the
		// group id is also set on the child.
		EntityHandle handle = ((EntityHandle) data.getHandle());
		DeviceHandle deviceHandle = (DeviceHandle)parentData.getHandle();
		int groupId = deviceHandle.getGroup();
		ShelfHandle shelfHandle = new ShelfHandle(groupId,1,deviceHandle);
		handle.setParentHandle(shelfHandle);
		handle.setGroupId(groupId);
		return;
	}
}
