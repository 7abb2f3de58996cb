/*
 * Maps Voadm_Card to the VOADMCARD table and view, and marks each card as filling two slots.
 * Inserting one generates placeholder cards through a new placeholder adapter for this type.
 * Deleting one runs the base delete first and then removes the placeholders through the adapter
 * registered under "GigaMuxPlaceHolderCardAdapter". Both calls pass 1, one less than the slot
 * count.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter;

import java.sql.Connection;

public class CSVoadmCardAdapter extends CSGigaMuxCardAdapter
{	
	
	public CSVoadmCardAdapter () throws Exception {
		// The table names are assigned after super returns, so they replace any the parent set.
		super(ZMSObjectTypes.convertTypeToName("Voadm_Card"));
		deleteTableName = "VOADMCARD";
		viewName = "VOADMCARD";
		tableName = "VOADMCARD";
	}
	
	public CSVoadmCardAdapter (String objectName) throws Exception {
		super(objectName);
		deleteTableName = "VOADMCARD";
		viewName = "VOADMCARD";
		tableName = "VOADMCARD";
	}
	
	protected void setDataAttrs(BaseData data, long shelfId)
	{
		super.setDataAttrs(data, shelfId);
		((CSCardData) data).setSlotsRequired(2);
	}
	
	public void postInsert(Connection theConnection, BaseData data, long transactionId) throws Exception
	{
		// Unlike postDelete, this method does not call the parent's postInsert first.
		BaseAdapter adapter 
			= new CSGigaMuxPlaceHolderCardAdapter("Voadm_Card");
		adapter.autoGenerate(theConnection, data,transactionId,
				"GigaMuxPlaceHolder_CardTemplate","GigaMux Place Holder Card", 1);
	}
	
	protected void postDelete(Connection theConnection, BaseData data,long transactionId) throws Exception
	{		
		super.postDelete(theConnection, data, transactionId);
		CSGigaMuxPlaceHolderCardAdapter adapter = (CSGigaMuxPlaceHolderCardAdapter) DSMetaOper.getAdapter("GigaMuxPlaceHolderCardAdapter");
		adapter.deleteFromPrimaryCard(theConnection, data, transactionId, 1);
	}
}
