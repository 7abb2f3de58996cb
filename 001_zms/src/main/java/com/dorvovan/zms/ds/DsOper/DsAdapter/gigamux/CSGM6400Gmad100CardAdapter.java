/*
 * Adapts GM6400Gmad100_Card records by binding the delete table, the table and the view to that
 * converted type name. After the superclass fills the shared card attributes, it records that each
 * card takes one slot.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmad100CardData;

public class CSGM6400Gmad100CardAdapter extends CSGM6400CardAdapter {

	public CSGM6400Gmad100CardAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("GM6400Gmad100_Card"));
	}
	
	public CSGM6400Gmad100CardAdapter(String name) throws Exception {
		super(name);
		
		deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gmad100_Card");
		tableName = deleteTableName;
		viewName = deleteTableName;
	}
	
	protected void setDataAttrs(BaseData data, long baseTableId) {
		super.setDataAttrs(data, baseTableId);
		
		// Set the allotted slots to 1.
		CSGM6400Gmad100CardData cardData = (CSGM6400Gmad100CardData)data;
		// The cast above throws ClassCastException when data is not a CSGM6400Gmad100CardData.
		cardData.setSlotsRequired(1);
	}	
}
