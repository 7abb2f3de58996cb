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

public class CSMALC100T1ImaCardAdapter extends CSCardAdapter {
	
	/**
	 * Resolves this card type's object name via ZMSObjectTypes and delegates to the named
	 * constructor.
	 */
	public CSMALC100T1ImaCardAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("MALC100T1Ima_Card"));
	}
	
	public CSMALC100T1ImaCardAdapter(String objectName) throws Exception {
		super(objectName);
	}
	
	/**
	 * The data must be both a CSCardData and a CSImaCardData for the casts below; an exception
	 * from any step stops the rest.
	 */
	public void postInsert( Connection conn, BaseData data, long transId ) throws Exception {
		int offset = 0;
		int count = 0;

		int lineType = ((CSCardData)data).getCardLineType().getCurrentValue();
		
		CSPhysicalAdapter adapter = null;
		
		// Add the Ds1Ima card data
		count = 4;
		// Only line types that TypeUtils reports as E1 mode get E1 templates; all others get T1.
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
		// The IMA group count comes from the card, so later offsets vary. With 2 groups they sit
		// at 4 and 5, Adsl takes 6 to 29, Ether 30 and RS232 31.
		count = ((CSImaCardData)data).getNumImaGroups();
		ImaCreator.create(conn, data, transId, offset, count);
		
		offset += count;
		count = 24;
		adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "AdslPhysicalAdapter" );
		adapter.autoGenerate(conn, data, transId, "Adsl_PhysicalTemplate", "Adsl Physical Default", 
												offset, count);	

		offset += count;
		count = 1;
		adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "EtherPhysicalAdapter" );
		adapter.autoGenerate(conn, data, transId, "Ether_PhysicalTemplate", "Ether Physical Default", 
												offset, count);
		
		offset += count;
		count = 1;
		adapter = (CSPhysicalAdapter)DSMetaOper.getAdapter( "RS232PhysicalAdapter" );
		adapter.autoGenerate(conn, data, transId, "RS232_PhysicalTemplate", "RS232 Physical Default", 
												offset, count);		
	}
	
	protected void setAutoGenObjAttrs(BaseData data, BaseData parentData,int id )
	{
		data.getHandle().setHandleId(id);
		CSCardData card = (CSCardData)data;

		// Determine if splitter
		String subType = ((CSDeviceData)parentData).getDeviceSubType().getCurrentValue();
		// 5205 is applied only when "Splt" is found after index 0 of the parent's sub type.
		if (subType.indexOf("Splt") > 0) {
			card.setCardInterfaceType( 5205 );
		}
		
		// Set the line type from the device sub type suffix
		int lineType = card.getCardLineType().getCurrentValue();

		// The four suffixes cannot overlap: "…T1Ima_Device" gives 5 and "…E1Ima_Device" gives 4. A
		// sub type matching none leaves the existing line type.
		if (subType.endsWith("E1_Device")) {
			lineType = 2;
		} else if (subType.endsWith("E1Ima_Device")) {
			lineType = 4;
		} else if (subType.endsWith("T1_Device")) {
			lineType = 3;
		} else if (subType.endsWith("T1Ima_Device")) {
			lineType = 5;
		}
		
		card.setCardLineType( lineType );
		
	}
	
	protected void setAutoGenObjHandle(BaseData data, BaseData parentData)
	{
		EntityHandle handle = (EntityHandle)data.getHandle();
		DeviceHandle devHandle = (DeviceHandle)parentData.getHandle();
		
		// Construct handle based on parent
		int group = devHandle.getGroup();
	    // The card's parent becomes a shelf handle in the device's group, and the card is given
	    // the same group id.
	    ShelfHandle shelfHandle = new ShelfHandle(group, 1, devHandle);
	    
	    handle.setParentHandle(shelfHandle);
	    handle.setGroupId(group);
	}
}
