/*
 * Adapts GM6400Gmad_Card records by binding the delete table, the table and the view to that
 * converted type name. After the superclass fills the shared card attributes, it sets the slot
 * count to one.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400GmadCardData;

public class CSGM6400GmadCardAdapter extends CSGM6400CardAdapter {

	public CSGM6400GmadCardAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("GM6400Gmad_Card"));
	}
	
	public CSGM6400GmadCardAdapter(String name) throws Exception {
		super(name);
		
		deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gmad_Card");
		tableName = deleteTableName;
		viewName = deleteTableName;
	}
	
	protected void setDataAttrs(BaseData data, long baseTableId) {
		super.setDataAttrs(data, baseTableId);
		
		// Set the allotted slots to 1.
		CSGM6400GmadCardData cardData = (CSGM6400GmadCardData)data;
		// The cast above throws ClassCastException when data is not a CSGM6400GmadCardData.
		cardData.setSlotsRequired(1);
	}	
}
