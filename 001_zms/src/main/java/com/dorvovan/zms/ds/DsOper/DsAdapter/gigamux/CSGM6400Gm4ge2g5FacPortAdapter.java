/*
 * Sets the name of each GM6400Gm4ge2g5Fac_Port record once the shared port attributes are filled
 * in. The name is built from the parent card's location, the shelf handle id, the card's handle id
 * and the port id. Both constructors point the delete table, the table and the view at one
 * converted type name.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.gigamux.GM6400Gm4ge2g5CardHandle;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gm4ge2g5FacPortData;

public class CSGM6400Gm4ge2g5FacPortAdapter extends CSGM6400PortAdapter {

	public CSGM6400Gm4ge2g5FacPortAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("GM6400Gm4ge2g5Fac_Port"));
	}
	
	public CSGM6400Gm4ge2g5FacPortAdapter(String name) throws Exception {
		super(name);
		
		// All three table fields take the fixed type name, not the name argument, so a
		// caller-supplied name only reaches the superclass.
		deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gm4ge2g5Fac_Port");
		tableName = deleteTableName;
		viewName = deleteTableName;
	}	
	
	protected void setDataAttrs(BaseData data, long baseTableId) {
		super.setDataAttrs(data, baseTableId);
		
		CSGM6400Gm4ge2g5FacPortData facilityPortData = (CSGM6400Gm4ge2g5FacPortData)data;
		GM6400Gm4ge2g5CardHandle card = (GM6400Gm4ge2g5CardHandle)facilityPortData.getEntityHandle().getHandle("Card");
		int gigaMux = card.getLocation();
		int shelf = facilityPortData.getEntityHandle().getHandle("Shelf").getHandleId();
		int slot = card.getHandleId();
		int port = facilityPortData.getPortId().getCurrentValue();
		
        StringBuffer name = new StringBuffer();
        name.append(gigaMux).append("-");
        name.append(shelf).append("-");
        name.append(slot).append("-");
        // Any port of 4 or below, including 0 or a negative value, gets a Ch prefix. Port 5
        // becomes Line and higher ports stay numeric. For location 1, shelf 2 and slot 3, port 2
        // gives 1-2-3-Ch2, port 5 gives 1-2-3-Line and port 6 gives 1-2-3-6.
        if (port <= 4)
        	name.append(new StringBuffer().append("Ch").append(port).toString());
        else if (port == 5)
        	name.append("Line");
        else
        	name.append(port);
        
		facilityPortData.setName(name.toString());
	}
}
