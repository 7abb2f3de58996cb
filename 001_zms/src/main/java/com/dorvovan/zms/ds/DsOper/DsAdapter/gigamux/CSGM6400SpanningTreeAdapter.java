/*
 * Binds spanning tree entities to the GM6400_SPANNING_TREE table, view and delete target. New ids
 * come from GM6400_SPANNING_TREE_SEQ; all other behaviour comes from the base class.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSEntityAdapter;

/*
 * This class handles Spanning Tree Info
 */
public class CSGM6400SpanningTreeAdapter extends CSEntityAdapter {
	
	public CSGM6400SpanningTreeAdapter() throws Exception
	{
			this(ZMSObjectTypes.convertTypeToName("GM6400_SpanningTree"));
	}
	
	public CSGM6400SpanningTreeAdapter(String objectName)
	throws Exception 
	{
		super(objectName);
		deleteTableName = "GM6400_SPANNING_TREE"; 
		tableName = "GM6400_SPANNING_TREE";
		viewName = "GM6400_SPANNING_TREE";
		sequenceName = "GM6400_SPANNING_TREE_SEQ";
	}
}
