package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

public class CSMALC100GshdslCardAdapter extends CSCardAdapter {
	
	/**
	 * Resolves the object name for this card type via ZMSObjectTypes, then delegates.
	 */
	public CSMALC100GshdslCardAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("MALC100Gshdsl_Card"));
	}
	
	public CSMALC100GshdslCardAdapter(String objectName) throws Exception {
		super(objectName);
	}
	
	/**
	 * Each offset adds up the earlier counts: DSL covers 0 to 3, Adsl 4 to 19, Ether 20, RS232 21.
	 */
	public void postInsert( Connection conn, BaseData data, long transId ) throws Exception {
		int offset = 0;
		int count = 4;
		CSPhysicalAdapter adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "DSLPhysicalAdapter" );
		adapter.autoGenerate(conn, data, transId, "DSL_PhysicalTemplate", "SHDSL Physical Default", 
												offset, count);	
		
		offset = offset + count;
		count = 16;
		adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "AdslPhysicalAdapter" );
		adapter.autoGenerate(conn, data, transId, "Adsl_PhysicalTemplate", "Adsl Physical Default", 
				offset, count);	

		offset = offset + count;
		count = 1;
		adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "EtherPhysicalAdapter" );
		adapter.autoGenerate(conn, data, transId, "Ether_PhysicalTemplate", "Ether Physical Default", 
												offset, count);
		
		offset = offset + count;
		count = 1;
		adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "RS232PhysicalAdapter" );
		adapter.autoGenerate(conn, data, transId, "RS232_PhysicalTemplate", "RS232 Physical Default", 
												offset, count);
		
		
		// Uses the form without an offset, so it is not placed in the port sequence.
		BaseAdapter baseAdapter = DSMetaOper.getAdapter("IpDhcpClientResourceAdapter");
		baseAdapter.autoGenerate(conn, data, transId, "IpDhcpClientResourceTemplate", "Ip Dhcp Client Resource Default", 
		        1);		
		
	}
	
	protected void setAutoGenObjAttrs(BaseData data, BaseData parentData,int id )
	{
		data.getHandle().setHandleId(id);
	
		// Determine if splitter
		String subType = ((CSDeviceData)parentData).getDeviceSubType().getCurrentValue();
		// This is an exact string match, unlike a substring test, so any other sub type leaves the
		// interface type as it was.
		if (subType.equals( "Raptor100lpSpltGshdsl_Device" )) {
				((CSCardData)data).setCardInterfaceType( 5205 );
		}
	
		
	}
		
	protected void setAutoGenObjHandle(BaseData data, BaseData parentData)
	{
		EntityHandle handle = (EntityHandle)data.getHandle();
		DeviceHandle devHandle = (DeviceHandle)parentData.getHandle();
		
		// Construct handle based on parent
		int group = devHandle.getGroup();
	    // The card's parent becomes a shelf handle in the device's group, and the card takes the
	    // same group id; the casts throw if the handles are not Entity and Device handles.
	    ShelfHandle shelfHandle = new ShelfHandle(group, 1, devHandle);
	    
	    handle.setParentHandle(shelfHandle);
	    handle.setGroupId(group);
	}
}
