/*
 * Card adapter for one type. Its setDataAttrs fills the base card attributes first and then marks
 * the card as needing two slots.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmvoa40CardData;

public class CSGM6400Gmvoa40CardAdapter extends CSGM6400CardAdapter {

	public CSGM6400Gmvoa40CardAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("GM6400Gmvoa40_Card"));
	}

	public CSGM6400Gmvoa40CardAdapter(String objectTypeName) throws Exception {
		super(objectTypeName);
		deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gmvoa40_Card");
		tableName = deleteTableName;
		viewName = deleteTableName;
	}
  
  protected void setDataAttrs(BaseData baseData, long transId)
  {
  	//Set the default entity data attributes
    super.setDataAttrs(baseData,transId);
    
    CSGM6400Gmvoa40CardData cardData = (CSGM6400Gmvoa40CardData)baseData;
    // This is set after super, so it replaces any slot count the base step left on the data. The
    // cast above throws if baseData is of another class.
    cardData.setSlotsRequired(2);
  }
}
