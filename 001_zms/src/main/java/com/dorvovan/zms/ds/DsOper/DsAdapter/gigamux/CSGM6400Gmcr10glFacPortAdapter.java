/*
 * Names each GM6400Gmcr10glFac_Port record after the superclass has set the shared port
 * attributes. The name joins the card location, the shelf handle id and the card handle id with
 * dashes, followed by a port label. Both constructors bind all three table fields to the fixed
 * converted type name.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmcr10glCardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmcr10glFacPortData;

public class CSGM6400Gmcr10glFacPortAdapter extends CSGM6400PortAdapter {

	public CSGM6400Gmcr10glFacPortAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("GM6400Gmcr10glFac_Port"));
	}
	
	public CSGM6400Gmcr10glFacPortAdapter(String name) throws Exception {
		super(name);
		
		// The name argument only reaches super; the tables always use the fixed type name.
		deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gmcr10glFac_Port");
		tableName = deleteTableName;
		viewName = deleteTableName;
	}	
	
	protected void setDataAttrs(BaseData data, long baseTableId) {
		super.setDataAttrs(data, baseTableId);
		
		CSGM6400Gmcr10glFacPortData facilityPortData = (CSGM6400Gmcr10glFacPortData)data;
		GM6400Gmcr10glCardHandle card = (GM6400Gmcr10glCardHandle)facilityPortData.getEntityHandle().getHandle("Card");
		int gigaMux = card.getLocation();
		int shelf = facilityPortData.getEntityHandle().getHandle("Shelf").getHandleId();
		int slot = card.getHandleId();
		int port = facilityPortData.getPortId().getCurrentValue();
		
		StringBuffer name = new StringBuffer();
		name.append(gigaMux).append("-");
		name.append(shelf).append("-");
		name.append(slot).append("-");
		// Port 1 maps to CPE and port 2 to Line. Any other value stays numeric. For location 1,
		// shelf 2 and slot 3, this gives 1-2-3-CPE, 1-2-3-Line or 1-2-3-4 for port 4.
		if (port == 1)
		name.append("CPE");
		else if (port == 2)
		name.append("Line");
		else
		name.append(port);
		
		facilityPortData.setName(name.toString());		
	}	
}
