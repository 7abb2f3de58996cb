/*
 * Names each GM6400GmbpFac_Port record after the superclass has set the shared port attributes.
 * The name joins the card location, the shelf handle id, the card handle id and the port id with
 * dashes. Both constructors bind all three table fields to the fixed converted type name.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.gigamux.GM6400GmbpCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmbpFacPortData;

public class CSGM6400GmbpFacPortAdapter extends CSGM6400PortAdapter {

	public CSGM6400GmbpFacPortAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("GM6400GmbpFac_Port"));
	}
	
	public CSGM6400GmbpFacPortAdapter(String name) throws Exception {
		super(name);
		
		// The name argument only reaches super; the tables always use the fixed type name.
		deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400GmbpFac_Port");
		tableName = deleteTableName;
		viewName = deleteTableName;
	}	
	
	protected void setDataAttrs(BaseData data, long baseTableId) {
		super.setDataAttrs(data, baseTableId);
		
		CSGM6400GmbpFacPortData facilityPortData = (CSGM6400GmbpFacPortData)data;
		GM6400GmbpCardHandle card = (GM6400GmbpCardHandle)facilityPortData.getEntityHandle().getHandle("Card");
		int gigaMux = card.getLocation();
		int shelf = facilityPortData.getEntityHandle().getHandle("Shelf").getHandleId();
		int slot = card.getHandleId();
		int port = facilityPortData.getPortId().getCurrentValue();
		
        StringBuffer name = new StringBuffer();
        name.append(gigaMux).append("-");
        name.append(shelf).append("-");
        name.append(slot).append("-");
        // The port stays a plain number, so location 1, shelf 2, slot 3 and port 7 give 1-2-3-7.
        name.append(port);
        
		facilityPortData.setName(name.toString());		
	}
}
