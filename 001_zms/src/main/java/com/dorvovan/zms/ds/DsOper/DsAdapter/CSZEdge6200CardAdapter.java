package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSZEdge6200CardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/**************************************************************
 *
 * Adapter for ZEdge6200 card object
 * 
 *************************************************************/

public class CSZEdge6200CardAdapter extends CSCardAdapter
{

	public CSZEdge6200CardAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName(
				"ZEdge6200_Card"));
	}
	
	public CSZEdge6200CardAdapter(String objectName) 
		throws Exception
	{
		super(objectName);
	}

	/*********************************************************
	 * Procedure Name: postInsert
	 *
	 * Description: This method is used to autogenerate physicals
	 * and voice ports.
	 * 
	 ********************************************************/
	public void postInsert(Connection conn, BaseData data, 
		long transId) throws Exception
	{
		// The two Ethernet physicals take ids 0 and 1. Voice ports therefore start at offset 2.
		int offset = 0;
		int count  = 2;

		CSPhysicalAdapter adapter = (CSPhysicalAdapter) 
			DSMetaOper.getAdapter("EtherPhysicalAdapter");
		adapter.autoGenerate(conn, data, transId, 
				"Ether_PhysicalTemplate",
				"Ether Physical Default", offset, count);

		// Create voice ports associated with this card
		createVoicePort(conn, (CSZEdge6200CardData)data, transId);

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
	
	/*********************************************************
	 * Procedure Name: setAutoGenObjHandle
	 *
	 * Description: Set the parent handle of objects
	 * created by this adapter
	 * 
	 ********************************************************/
	protected void setAutoGenObjHandle(BaseData data, 
			BaseData parentData) 
	{ 
		// Place the generated object under shelf 1 of the parent device
		EntityHandle handle = (EntityHandle)data.getHandle();
		DeviceHandle deviceHandle = (DeviceHandle) parentData.getHandle();
		// The shelf id is fixed at 1. Every generated object lands on the device's single shelf
		// and inherits its group.
		int groupId = deviceHandle.getGroup();
	
		ShelfHandle shelfHandle = new ShelfHandle(groupId, 1, deviceHandle);
		handle.setParentHandle(shelfHandle);

		// Set group Id of this object
		handle.setGroupId(groupId);
	}

	/*********************************************************
	 * Procedure Name: createVoicePort
	 *
	 * Description: Creates specific physicals as voice port.
	 *
	 * for example: if zEdgeType is T1 or E1, then create
	 * T1/E1 physicals. If zEdgeType is pots, create
	 * appropriate pots physicals.
	 * 
	 ********************************************************/
      
	private void createVoicePort(Connection conn,
			CSZEdge6200CardData card, long transId) 
			throws Exception
	{
		// Voice ports follow the two Ethernet ports. The number created comes from the card data.
		int offset = 2;
		int count  = card.getNumOfVoicePorts();
		String adaptorName = null;
		String templateType = null;
		String templateName = null;

		// Types 7001, 7002 and 7003 select E1/T1, POTS E&M and default POTS. Any other value
		// creates no voice ports.
		switch (card.getCardDorvovanType().getCurrentValue()) {
		case 7001:
			// line type 2 selects E1
			if (card.getCardLineType().getCurrentValue() == 2) { 
				adaptorName = "E1PhysicalAdapter";
				templateType = "E1_PhysicalTemplate";
				templateName = "E1 Physical Default";
			}
			else {
				adaptorName = "T1PhysicalAdapter";
				templateType = "T1_PhysicalTemplate";
				templateName = "T1 Physical Default";
			}
			break;
		case 7002:
			adaptorName = "PotsPhysicalAdapter";
			templateType = "Pots_PhysicalTemplate";
			templateName = "Pots Physical EM";
			break;
		case 7003:
			adaptorName = "PotsPhysicalAdapter";
			templateType = "Pots_PhysicalTemplate";
			templateName = "Pots Physical Default";
			break;
		default:
			return;
		}

		CSPhysicalAdapter adapter = (CSPhysicalAdapter) 
			DSMetaOper.getAdapter(adaptorName);
		adapter.autoGenerate(conn, card, transId, 
				templateType, templateName, offset, count);
	}
}
