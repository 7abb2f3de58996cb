/*
 * Card adapter for the GM6400Scf_Card type that stores data under that type's converted name.
 * After the base class fills a card, it marks the card as taking one slot.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400ScfCardData;

/**
 * This class is used for the data retrieval for the
 * GM6400Scf_Card object type.
 */
public class CSGM6400ScfCardAdapter extends CSGM6400CardAdapter {

	//Constructor
	public CSGM6400ScfCardAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("GM6400Scf_Card"));
	}

	public CSGM6400ScfCardAdapter(String objectName) throws Exception
	{
		super(objectName);
		// All three table names come from the fixed type name, whatever objectName the caller
		// passed.
		String tmpName = ZMSObjectTypes.convertTypeToName("GM6400Scf_Card");
		deleteTableName = tmpName;
		tableName = tmpName;
		viewName = tmpName;
	}
	
	protected void setDataAttrs(BaseData data, long transId) {
		// The base attributes are set first, so this slot count replaces any value they set.
		super.setDataAttrs(data, transId);
		((CSGM6400ScfCardData)data).setSlotsRequired(1);
	}

}
