/*
 * Maps GM6400 ports to the GM6400_Port table, view and sequence. setDataAttrs lets the base class
 * fill the data first, then builds the port's name from the card, shelf and port number.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.gigamux.GM6400CardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400PortData;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSEntityAdapter;

/**
 * This class is used for the data retrieval for the table
 * GM6400_Port.
 */
public class CSGM6400PortAdapter extends CSEntityAdapter {

	//Constructors
	public CSGM6400PortAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("GM6400_Port"));
	}

	public CSGM6400PortAdapter(String objectName) throws Exception {
		super(objectName);
		deleteTableName = "GM6400_Port";  
		tableName = "GM6400_Port";
		viewName = "GM6400_Port";
		sequenceName = "GM6400_PORT_SEQ";
	}

	/**
	 * Sets the attributes of the data object.
	 * @param data
	 * @param transId
	 */
	protected void setDataAttrs(BaseData data, long transId) {
		super.setDataAttrs(data, transId);
				
		CSGM6400PortData portData = ((CSGM6400PortData)data);
		
		// The Card handle supplies both the location and the slot number, since the slot is that
		// card's handle id.
		GM6400CardHandle cardHandle = (GM6400CardHandle)portData.getEntityHandle().getHandle("Card");
		int location = cardHandle.getLocation();
		int shelfId = portData.getEntityHandle().getHandle("Shelf").getHandleId();
		int slotId = cardHandle.getHandleId();
		int portId = portData.getPortId().getCurrentValue();
		
		StringBuffer name = new StringBuffer();
		// The name joins location, shelf, slot and port with dashes: location 1, shelf 2, slot 3
		// and port 4 give "1-2-3-4".
		name.append(location).append("-");
		name.append(shelfId).append("-");
		name.append(slotId).append("-");
		name.append(portId);
		portData.setName(name.toString());
	}

}
