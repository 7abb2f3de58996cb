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

public class CSMALC100GigeCardAdapter extends CSCardAdapter {
	
	/**
	 * Looks up this type's object name through ZMSObjectTypes and passes it to the named
	 * constructor.
	 */
	public CSMALC100GigeCardAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("MALC100Gige_Card"));
	}
	
	public CSMALC100GigeCardAdapter(String objectName) throws Exception {
		super(objectName);
	}
	
	/**
	 * Offsets are the running sum of counts: Ether covers 0 to 2, Adsl 3 to 50, and RS232 sits at
	 * 51. Any exception stops the remaining steps and propagates.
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
		adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "AdslPhysicalAdapter" );
		adapter.autoGenerate(conn, data, transId, "Adsl_PhysicalTemplate", "Adsl2A Physical Default", 
												offset, count);	

		offset = offset + count;
		count = 1;
		adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "RS232PhysicalAdapter" );
		adapter.autoGenerate(conn, data, transId, "RS232_PhysicalTemplate", "RS232 Physical Default", 
												offset, count);	
		offset = offset + count;
		count = 1;
		// This call takes no offset; its only trailing argument is 1.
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
	
	protected void setAutoGenObjAttrs(BaseData data, BaseData parentData,int id )
	{
		data.getHandle().setHandleId(id);
		CSCardData card = (CSCardData)data;

		// check if splitter
		String subType = ((CSDeviceData)parentData).getDeviceSubType().getCurrentValue();
		// 5205 is applied only if "Splt" appears somewhere after index 0 of the parent's sub type.
		if (subType.indexOf("Splt") > 0) {
			card.setCardInterfaceType( 5205 );
		}
		
		// Set the line type from the device sub type suffix
		int lineType = card.getCardLineType().getCurrentValue();

		// The suffixes are mutually exclusive: "…E1Ima_Device" gives 4 and "…T1_Device" gives 3,
		// and any other sub type leaves the current line type unchanged.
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
	    // The parent must carry a DeviceHandle. Its group is used both for the new shelf parent
	    // handle and as the card's group id.
	    ShelfHandle shelfHandle = new ShelfHandle(group, 1, devHandle);
	    
	    handle.setParentHandle(shelfHandle);
	    handle.setGroupId(group);
	}
}
