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

public class CSMALC100Adsl2PGigeCardAdapter extends CSCardAdapter {
	
	/**
	 * Resolves this card type's object name through ZMSObjectTypes and delegates to the named
	 * constructor.
	 */
	public CSMALC100Adsl2PGigeCardAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("MALC100Adsl2PGige_Card"));
	}
	
	public CSMALC100Adsl2PGigeCardAdapter(String objectName) throws Exception {
		super(objectName);
	}
	
	/**
	 * Each offset is the sum of the earlier counts: Ether takes 0 to 2, Pots starts at 3, Adsl at
	 * 51 and RS232 at 99. An exception from any call stops the remaining generations and reaches
	 * the caller.
	 */
	public void postInsert( Connection conn, BaseData data, long transId ) throws Exception {
		int offset = 0;
		int count = 0;
		
		int lineType = ((CSCardData)data).getCardLineType().getCurrentValue();
		
		CSPhysicalAdapter adapter = null;
		
		// Add the Ethernet card data
		offset = offset + count;
		count = 3;
		adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "EtherPhysicalAdapter" );
		adapter.autoGenerate(conn, data, transId, "Ether_PhysicalTemplate", "Ether Physical Default", 
												offset, count);
		
		offset = offset + count;
		count = 48;
		adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "PotsPhysicalAdapter" );
		adapter.autoGenerate(conn, data, transId, "Pots_PhysicalTemplate", "Pots Physical Default", 
												offset, count);
		
		offset = offset + count;
		count = 48;
		adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "AdslPhysicalAdapter" );
		adapter.autoGenerate(conn, data, transId, "Adsl_PhysicalTemplate", "Adsl2A Physical Default", 
												offset, count);	

		offset = offset + count;
		count = 1;
		adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "RS232PhysicalAdapter" );
		adapter.autoGenerate(conn, data, transId, "RS232_PhysicalTemplate", "RS232 Physical Default", 
												offset, count);	

		// Generated with no offset argument, so its placement does not follow the running port
		// offset.
		BaseAdapter baseAdapter = DSMetaOper.getAdapter("IpDhcpClientResourceAdapter");
		baseAdapter.autoGenerate(conn, data, transId, "IpDhcpClientResourceTemplate", "Ip Dhcp Client Resource Default", 
		        1);		
		
		// These line types also get an RPR config object
		if( lineType == 16 || lineType == 18 ||
            lineType == 17 || lineType == 19)  
		{
		    BaseAdapter rprAdapter = DSMetaOper.getAdapter( "RprConfigAdapter" );
		    rprAdapter.autoGenerate(conn, data, transId, "RprConfigTemplate", "Rpr Config Default", 1);		    
		}  
		

	}
	
	protected void setAutoGenObjAttrs(BaseData data, BaseData parentData, int id )
	{
		data.getHandle().setHandleId(id);
		CSCardData card = (CSCardData)data;

		// check if splitter
		String subType = ((CSDeviceData)parentData).getDeviceSubType().getCurrentValue();
		// Interface type 5205 is set only when "Splt" occurs after the first character of the
		// parent's sub type; otherwise the card keeps its value.
		if (subType.indexOf("Splt") > 0) {
			card.setCardInterfaceType( 5205 );
		}
		
		// Set the line type from the device sub type suffix
		int lineType = card.getCardLineType().getCurrentValue();

		// No string can end with two of these suffixes, so branch order does not matter. For
		// example, a sub type ending "T1Ima_Device" gives 5, and a sub type matching none keeps
		// the card's current line type.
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
		// The casts need an EntityHandle on the card and a DeviceHandle on the parent, or they
		// throw ClassCastException.
		EntityHandle handle = (EntityHandle)data.getHandle();
		DeviceHandle devHandle = (DeviceHandle)parentData.getHandle();
		
		// Construct handle based on parent
		int group = devHandle.getGroup();
	    // The card's parent becomes a shelf handle built from the device's group and handle, and
	    // the card takes that same group id.
	    ShelfHandle shelfHandle = new ShelfHandle(group, 1, devHandle);
	    
	    handle.setParentHandle(shelfHandle);
	    handle.setGroupId(group);
	}
}
