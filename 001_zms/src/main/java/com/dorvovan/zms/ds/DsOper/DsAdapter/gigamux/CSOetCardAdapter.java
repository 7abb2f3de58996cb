/*
 * Maps the Oet_Card object type to the OETCARD table and view, and marks each card as filling
 * three slots. After an insert it creates placeholder cards through a new placeholder adapter
 * built for this type. On delete it runs the base delete first, then removes the placeholders
 * through the registered placeholder adapter.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter;

import java.sql.Connection;

public class CSOetCardAdapter extends CSGigaMuxCardAdapter
{	
		
	public CSOetCardAdapter () throws Exception {
		// Both constructors set the three table names after super returns, so these values replace
		// any the parent set.
		super(ZMSObjectTypes.convertTypeToName("Oet_Card"));
		deleteTableName = "OETCARD";
		viewName = "OETCARD";
		tableName = "OETCARD";
	}
	
	public CSOetCardAdapter (String objectName) throws Exception {
		super(objectName);
		deleteTableName = "OETCARD";
		viewName = "OETCARD";
		tableName = "OETCARD";
	}

	protected void setDataAttrs(BaseData data, long shelfId)
	{
		super.setDataAttrs(data, shelfId);
		((CSCardData)data).setSlotsRequired(3);
	}
	
	public void postInsert(Connection theConnection, BaseData data, long transactionId) throws Exception
	{
		BaseAdapter adapter 
			= new CSGigaMuxPlaceHolderCardAdapter("Oet_Card");
		// The final argument 2 is one less than the three slots required, and postDelete passes
		// the same value.
		adapter.autoGenerate(theConnection, data,transactionId,
				"GigaMuxPlaceHolder_CardTemplate","GigaMux Place Holder Card", 2);
	}
	
	protected void postDelete(Connection theConnection, BaseData data,long transactionId) throws Exception
	{
		super.postDelete(theConnection, data, transactionId);
		CSGigaMuxPlaceHolderCardAdapter adapter = (CSGigaMuxPlaceHolderCardAdapter) DSMetaOper.getAdapter("GigaMuxPlaceHolderCardAdapter");
		adapter.deleteFromPrimaryCard(theConnection, data, transactionId, 2);
	}

}
