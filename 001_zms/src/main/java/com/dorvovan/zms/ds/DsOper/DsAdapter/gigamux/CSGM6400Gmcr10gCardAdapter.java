/*
 * Adapts GM6400Gmcr10g_Card records, which take two slots, and keeps a place-holder card in step
 * with each one. After an insert, a CSGM6400PlaceHolderCardAdapter auto-generates a card from the
 * GM6400PlaceHolder_CardTemplate template for the inserted data. After the superclass's delete
 * work, the place-holder adapter registered in DSMetaOper removes what belongs to this primary
 * card.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400Gmcr10gCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter;

import java.sql.Connection;

public class CSGM6400Gmcr10gCardAdapter extends CSGM6400CardAdapter {

	public CSGM6400Gmcr10gCardAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("GM6400Gmcr10g_Card"));
	}
	
	public CSGM6400Gmcr10gCardAdapter(String name) throws Exception {
		super(name);
		
		deleteTableName = ZMSObjectTypes.convertTypeToName("GM6400Gmcr10g_Card");
		tableName = deleteTableName;
		viewName = deleteTableName;
	}
	
	public void postInsert(Connection con, BaseData data, long transactionId) throws Exception {
		// A fresh place-holder adapter is built for each insert and is given this card's type name
		// instead of being looked up in DSMetaOper.
		BaseAdapter adapter = new CSGM6400PlaceHolderCardAdapter(ZMSObjectTypes.convertTypeToName("GM6400Gmcr10g_Card"));
		adapter.autoGenerate(con, data, transactionId, "GM6400PlaceHolder_CardTemplate", "GM6400 Place Holder Card", 1);
	}
	
	protected void postDelete(Connection connection, BaseData baseData, long transactionId) throws Exception {
		super.postDelete(connection, baseData, transactionId);
		
		// The cast throws ClassCastException if the adapter registered as
		// GM6400PlaceHolderCardAdapter is of another class.
		CSGM6400PlaceHolderCardAdapter genericAdapter = (CSGM6400PlaceHolderCardAdapter)DSMetaOper.getAdapter("GM6400PlaceHolderCardAdapter");
		genericAdapter.deleteFromPrimaryCard(connection, baseData, transactionId, 1);				
	}	

	protected void setDataAttrs(BaseData data, long baseTableId) {
		super.setDataAttrs(data, baseTableId);
		
		CSGM6400Gmcr10gCardData cardData = (CSGM6400Gmcr10gCardData)data;
		// The count is two here, where the Gmad, Gmad100, Gmbp and Gmcr2g5 card adapters set one.
		cardData.setSlotsRequired(2);
	}	
}
