/*
 * Adapter for Xdsl17a cards whose post-insert step fills a new card with default VDSL physical
 * ports.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/**************************************************************
 *
 * Custom adapter for Xdsl17a card object
 * 
 *************************************************************/

public class CSXdsl17aCardAdapter extends CSCardAdapter
{

	public CSXdsl17aCardAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName(
				"Xdsl17a_Card"));
	}
	
	public CSXdsl17aCardAdapter(String objectName) 
		throws Exception
	{
		super(objectName);
	}

	public void postInsert(Connection conn, BaseData data, 
		long transId) throws Exception
	{
		// Create default XDSL physicals
		CSPhysicalAdapter adapter = (CSPhysicalAdapter) 
			DSMetaOper.getAdapter("VdslPhysicalAdapter");
		// Twenty-four ports are created from the "Vdsl Physical CO Default" template, all through
		// the VdslPhysicalAdapter.
		adapter.autoGenerate(conn, data, transId, 
				"Vdsl_PhysicalTemplate",
				"Vdsl Physical CO Default", 
				24);
	}
}
