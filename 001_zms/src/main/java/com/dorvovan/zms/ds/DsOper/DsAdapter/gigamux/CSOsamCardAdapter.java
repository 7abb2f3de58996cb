/*
 * Maps Osam_Card to the OSAMCARD table and view, and marks each card as filling two slots. After
 * an insert it generates placeholder cards through a placeholder adapter made for this type. On
 * delete it first runs the base delete and then clears the placeholders through the registered
 * placeholder adapter. Both calls take the int 1, which is one less than the slot count.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;
import com.dorvovan.zms.ds.DsOper.DsAdapter.BaseAdapter;

import java.sql.Connection;

public class CSOsamCardAdapter extends CSGigaMuxCardAdapter
{	
	
	public CSOsamCardAdapter () throws Exception {
		// The two constructors differ only in the object name passed up. The table names set
		// afterwards override the parent's.
		super(ZMSObjectTypes.convertTypeToName("Osam_Card"));
		deleteTableName = "OSAMCARD";
		viewName = "OSAMCARD";
		tableName = "OSAMCARD";
	}
	
	public CSOsamCardAdapter (String objectName) throws Exception {
		super(objectName);
		deleteTableName = "OSAMCARD";
		viewName = "OSAMCARD";
		tableName = "OSAMCARD";
	}
		
	protected void setDataAttrs(BaseData data, long shelfId)
	{
		super.setDataAttrs(data, shelfId);
		((CSCardData) data).setSlotsRequired(2);
	}
	
	public void postInsert(Connection theConnection, BaseData data, long transactionId) throws Exception
	{
		BaseAdapter adapter 
			= new CSGigaMuxPlaceHolderCardAdapter("Osam_Card");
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
