/*
 * Adapter for GM6400 trap configuration rows, stored in GM6400_TRAP_CONFIG with ids from its own
 * sequence. list runs the base query, then sets each result's parent to the query handle and
 * copies its group.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter.gigamux;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSEntityAdapter;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;

public class CSGM6400TrapConfigAdapter extends CSEntityAdapter {

	public CSGM6400TrapConfigAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("GM6400TrapConfig"));
	}
	
	public CSGM6400TrapConfigAdapter(String objectName)
	throws Exception
	{
		super(objectName);
		
		deleteTableName = "GM6400_TRAP_CONFIG"; 
		tableName = "GM6400_TRAP_CONFIG";
		viewName = "GM6400_TRAP_CONFIG";
		sequenceName = "GM6400_TRAP_CONFIG_SEQ";
	}
	public CommonResponse list(Connection conn, BaseFilter filter,
			BaseHandle queryHandle) throws SQLException 
	{
		// queryHandle must be an EntityHandle, because the loop below casts it to one.
		CommonResponse rsp = super.list(conn, filter, queryHandle);
		Iterator iter = rsp.getKeys();
		Integer key = null;
		CommonResponseElement rspElement = null;
		// An empty response passes through unchanged. Otherwise every element gets the same
		// queryHandle object as its parent, not a copy.
		while(iter.hasNext())
		{
			key = (Integer)iter.next();
			rspElement = (CommonResponseElement)rsp.getResponseElement(key);
			EntityHandle handle = (EntityHandle)rspElement.getData().getHandle();
			handle.setParentHandle((EntityHandle)queryHandle);
			handle.setGroupId(queryHandle.getGroup());
		}
			
		return rsp;
	}
}
