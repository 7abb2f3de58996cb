/*
 * Adapts GM6400Gmbp_Card records by binding the delete table, the table and the view to that
 * converted type name. After the superclass fills the shared card attributes, it sets the slot
 * count to one.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmbpCardData;

public class CSGM6400GmbpCardAdapter extends CSGM6400CardAdapter {

	public CSGM6400GmbpCardAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("GM6400Gmbp_Card"));
	}
	
	public CSGM6400GmbpCardAdapter(String name) throws Exception {
		super(name);
		
		deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gmbp_Card");
		tableName = deleteTableName;
		viewName = deleteTableName;
	}
	
	protected void setDataAttrs(BaseData data, long baseTableId) {
		super.setDataAttrs(data, baseTableId);
		
		// Set the allotted slots to 1.
		CSGM6400GmbpCardData cardData = (CSGM6400GmbpCardData)data;
		// The cast above throws ClassCastException when data is not a CSGM6400GmbpCardData.
		cardData.setSlotsRequired(1);
	}	
}
