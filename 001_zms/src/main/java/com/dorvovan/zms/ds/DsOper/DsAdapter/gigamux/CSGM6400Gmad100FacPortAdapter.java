/*
 * Names each GM6400Gmad100Fac_Port record after the superclass has set the shared port attributes.
 * The name joins the card location, the shelf handle id, the card handle id and the port id with
 * dashes. Both constructors bind all three table fields to the fixed converted type name.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gmad100CardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmad100FacPortData;

public class CSGM6400Gmad100FacPortAdapter extends CSGM6400PortAdapter {

	public CSGM6400Gmad100FacPortAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("GM6400Gmad100Fac_Port"));
	}
	
	public CSGM6400Gmad100FacPortAdapter(String name) throws Exception {
		super(name);
		
		// The name argument only reaches super; the tables always use the fixed type name.
		deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gmad100Fac_Port");
		tableName = deleteTableName;
		viewName = deleteTableName;
	}	
	
	protected void setDataAttrs(BaseData data, long baseTableId) {
		super.setDataAttrs(data, baseTableId);
		
		CSGM6400Gmad100FacPortData facilityPortData = (CSGM6400Gmad100FacPortData)data;
		GM6400Gmad100CardHandle card = (GM6400Gmad100CardHandle)facilityPortData.getEntityHandle().getHandle("Card");
		int gigaMux = card.getLocation();
		int shelf = facilityPortData.getEntityHandle().getHandle("Shelf").getHandleId();
		int slot = card.getHandleId();
		int port = facilityPortData.getPortId().getCurrentValue();
		
        StringBuffer name = new StringBuffer();
        name.append(gigaMux).append("-");
        name.append(shelf).append("-");
        name.append(slot).append("-");
        // The port stays numeric in every case, with no Ch or Line labels, so location 1, shelf 2,
        // slot 3 and port 4 give 1-2-3-4.
        name.append(port);
        
		facilityPortData.setName(name.toString());		
	}
}
