package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSImaCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSMALC100IpCardAdapter extends CSCardAdapter {
	
	/**
	 * Resolves this card type's object name through ZMSObjectTypes and delegates to the named
	 * constructor.
	 */
	public CSMALC100IpCardAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("MALC100Ip_Card"));
	}
	
	public CSMALC100IpCardAdapter(String objectName) throws Exception {
		super(objectName);
	}
	
	/**
	 * The card data must be a CSImaCardData as well as a CSCardData, since both casts are made
	 * here.
	 */
	public void postInsert( Connection conn, BaseData data, long transId ) throws Exception {
		int offset = 0;
		int count = 0;
		
		CSPhysicalAdapter adapter = null;
		int lineType = ((CSCardData)data).getCardLineType().getCurrentValue();
		
		// Add the ATM physical ports
		count = 8;
		// Any line type that TypeUtils does not report as E1 mode gets the T1 templates; either
		// way, 8 ports are made at offset 0.
		if (TypeUtils.isE1Mode(lineType)) {
			adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "E1ATMPhysicalAdapter" );
			adapter.autoGenerate(conn, data, transId, "E1ATM_PhysicalTemplate", "E1 ATM Physical Default", 
													offset, count);
		} else {
			adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "T1ATMPhysicalAdapter" );
			adapter.autoGenerate(conn, data, transId, "T1ATM_PhysicalTemplate", "T1 ATM Physical Default", 
													offset, count);
		}

		offset += count;
		// The IMA group count varies by card. With 4 groups they take 8 to 11, Ether 12 to 13,
		// Adsl 14 to 37 and RS232 38; with 0 groups Ether starts at 8.
		count = ((CSImaCardData)data).getNumImaGroups();
		
		ImaCreator.create(conn, data, transId, offset, count);
		
		offset += count;
		count = 2;
		adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "EtherPhysicalAdapter" );
		adapter.autoGenerate(conn, data, transId, "Ether_PhysicalTemplate", "Ether Physical Default", 
				offset, count);	

		offset += count;
		count = 24;
		adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "AdslPhysicalAdapter" );
		adapter.autoGenerate(conn, data, transId, "Adsl_PhysicalTemplate", "Adsl2A Physical Default", 
												offset, count);	
		offset += count;
		adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "RS232PhysicalAdapter" );
		adapter.autoGenerate(conn, data, transId, "RS232_PhysicalTemplate", "RS232 Physical Default", 
												offset, 1);	
		offset += 1;
		// Generated without an offset, apart from the port sequence.
		BaseAdapter baseAdapter = DSMetaOper.getAdapter("IpDhcpClientResourceAdapter");
		baseAdapter.autoGenerate(conn, data, transId, "IpDhcpClientResourceTemplate", "Ip Dhcp Client Resource Default", 
		        1);		
		
	}
	
	protected void setAutoGenObjAttrs(BaseData data, BaseData parentData,int id )
	{
		data.getHandle().setHandleId(id);
		CSCardData card = (CSCardData)data;
		
		// Determine if splitter
		String subType = ((CSDeviceData)parentData).getDeviceSubType().getCurrentValue();
		// 5205 is set only when "Splt" occurs after the first character of the parent's sub type.
		if (subType.indexOf("Splt") > 0) {
			card.setCardInterfaceType( 5205 );
		}
		
		// Set the line type from the device sub type suffix
		int lineType = card.getCardLineType().getCurrentValue();

		// No sub type can end with two of these suffixes. For example, a sub type ending
		// "E1_Device" gives 2, which then steers postInsert's E1/T1 choice if it runs afterwards
		// on this card. A sub type matching none keeps the current value.
		if (subType.endsWith("E1_Device")) {
			lineType = 2;
		} else if (subType.endsWith("E1Ima_Device")) {
			lineType = 4;
		} else if (subType.endsWith("T1_Device")) {
			lineType = 3;
		} else if (subType.endsWith("T1Ima_Device")) {
			lineType = 5;
		}
		card.setCardLineType(lineType);

		
	}
	
	protected void setAutoGenObjHandle(BaseData data, BaseData parentData)
	{
		EntityHandle handle = (EntityHandle)data.getHandle();
		DeviceHandle devHandle = (DeviceHandle)parentData.getHandle();
		
		// Construct handle based on parent
		int group = devHandle.getGroup();
	    // The card's parent becomes a shelf handle from the device's group and handle, and the
	    // card's group id matches it.
	    ShelfHandle shelfHandle = new ShelfHandle(group, 1, devHandle);
	    
	    handle.setParentHandle(shelfHandle);
	    handle.setGroupId(group);
	}
}
